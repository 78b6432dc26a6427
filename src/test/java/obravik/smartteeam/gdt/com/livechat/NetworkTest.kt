/*
 * Robolectric tests of how MainActivity reacts to connectivity. With no active network it shows a
 * dialog whose negative button only closes it and whose positive button opens the system settings.
 * It registers one network callback. Its first onAvailable loads the FCM token into the session,
 * and later calls leave the stored value, even an empty one. Its onLost shows the dialog once no
 * active network remains. The fields keep the shadow ConnectivityManager and its default network
 * and info, so a test can remove the active network and later put the same info back.
 */
package obravik.smartteeam.gdt.com.livechat

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.SessionManager
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val manager =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connectivity = shadowOf(manager)
    /**
     * Captured before any test clears the active network, so networkInfo can restore the default
     * state later in the same test.
     */
    private val network = manager.activeNetwork!!
    private val networkInfo = manager.activeNetworkInfo

    private fun noConnectionDialogShows(home: MainActivity): Boolean {
        // No dialog ever shown gives null, which counts as the dialog not showing.
        val dialog = ShadowDialog.getLatestDialog() ?: return false
        return dialog.isShowing &&
            dialog.findViewById<TextView>(R.id.tv_message).text == home.getString(R.string.desc_connection_setting)
    }

    @Test
    fun offlineStartShowsTheDialogWhoseButtonsCloseItOrOpenSettings() {
        // Clearing the active network info before setup makes the activity see no connection when
        // it starts.
        connectivity.setActiveNetworkInfo(null)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(noConnectionDialogShows(home))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_negative).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(home).nextStartedActivity)

        // Showing the dialog again directly lets the positive button be checked without rebuilding
        // the activity.
        home.showNoConnectionDialog()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // This is the action of Settings.ACTION_SETTINGS, the main system settings screen.
        assertEquals("android.settings.SETTINGS", shadowOf(home).nextStartedActivity.action)
    }

    @Test
    fun losingTheLastNetworkShowsTheDialogAndANetworkLoadsTheTokenOnce() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertFalse(noConnectionDialogShows(home))
        // single() also asserts that exactly one callback was registered.
        val callback = connectivity.networkCallbacks.single()
        val session = SessionManager(home)

        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        val token = session.getFcmToken()
        assertNotEquals("", token)

        // After the token is emptied, a second onAvailable leaves it empty, which shows the load
        // runs only once.
        session.setFcmToken("")
        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", session.getFcmToken())

        connectivity.setActiveNetworkInfo(null)
        // onLost runs on a separate thread and join waits for it; the dialog is checked only after
        // the main looper has been idled.
        thread { callback.onLost(network) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(noConnectionDialogShows(home))

        connectivity.setActiveNetworkInfo(networkInfo)
        // With the network back and a token stored, onAvailable keeps the stored value rather than
        // loading a new one.
        session.setFcmToken("stored")
        callback.onAvailable(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("stored", session.getFcmToken())
    }
}
