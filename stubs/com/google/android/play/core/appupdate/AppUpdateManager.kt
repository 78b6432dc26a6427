// Stand-in for the Play in-app update client: its host, the Play Store, is absent here. It
// answers "no update available" unless a test's own call to makeUpdateAvailable or
// makeStoreReachable says otherwise.
package com.google.android.play.core.appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Here it is a class built from a context, whereas in Play it is an interface obtained from
 * AppUpdateManagerFactory.
 */
class AppUpdateManager internal constructor(private val context: Context) {
    companion object {
        private var updateAvailable = false
        private var storeReachable = true

        /** For tests only: the store then reports an update for this app. */
        @JvmStatic
        fun makeUpdateAvailable(available: Boolean) {
            updateAvailable = available
        }

        /** For tests only: when false, update info requests fail, as without the store. */
        @JvmStatic
        fun makeStoreReachable(reachable: Boolean) {
            storeReachable = reachable
        }
    }

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = if (!storeReachable) Tasks.forException(IllegalStateException("The store cannot be reached"))
        else Tasks.forResult(
            AppUpdateInfo(
                if (updateAvailable) UpdateAvailability.UPDATE_AVAILABLE
                else UpdateAvailability.UPDATE_NOT_AVAILABLE
            )
        )

    /** Starts the store's update screen for this app, whose result goes to [activity]. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || type != AppUpdateType.IMMEDIATE) {
            return false
        }
        // Opens the store's page with a plain view intent, whereas Play launches its own update
        // screen through an IntentSender.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        activity.startActivityForResult(store, requestCode)
        return true
    }
}
