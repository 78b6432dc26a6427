/*
 * Checks Google Play for an update when the owner reaches ON_CREATE. It then either starts an
 * immediate update flow, which reports back to the activity under
 * SplashActivity.UPDATE_REQUEST_CODE, or runs callback. The result travels through liveData, whose
 * observer is bound to the owner's lifecycle; other events are ignored.
 */
package obravik.smartteeam.gdt.com.livechat.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import obravik.smartteeam.gdt.com.livechat.SplashActivity

class AppUpdateObserver(
    private val activity: AppCompatActivity, private val callback: () -> Unit
) : LifecycleEventObserver {

    private val updateManager by lazy { AppUpdateManagerFactory.create(activity) }
    /**
     * Carries the fetched AppUpdateInfo to the observer; LiveData dispatches it only while the
     * owner is at least STARTED.
     */
    private val liveData = MutableLiveData<AppUpdateInfo>()

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                liveData.observe(owner) {
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        updateManager.startUpdateFlowForResult(
                            it,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            SplashActivity.UPDATE_REQUEST_CODE
                        )
                    } else callback()
                }
                // If this request fails, callback runs as when no update is available.
                updateManager.appUpdateInfo.addOnSuccessListener {
                    // Setting an equal value again would rerun the observer, so a repeated result
                    // is dropped.
                    if (liveData.value == it) return@addOnSuccessListener
                    liveData.value = it
                }.addOnFailureListener { callback() }
            }
            else -> {}
        }
    }
}
