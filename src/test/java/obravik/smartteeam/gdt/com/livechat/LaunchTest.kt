/*
 * Robolectric tests of SplashActivity's start-up path. It opens MainActivity after exactly 300 ms
 * of main-looper time and finishes, and it does the same when the update-info request fails. When
 * an update is available it starts the update flow for a result and finishes once that result
 * arrives. makeStoreReachable and makeUpdateAvailable set static state shared by all tests, so
 * each test that changes one restores it in finally to keep later tests on the default path.
 */
package obravik.smartteeam.gdt.com.livechat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensHomeAfter300Ms() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling 299 ms and then 1 ms pins the delay to 300 ms exactly: nothing is started before
        // that point, and MainActivity is started at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensHomeWhenTheStoreCannotBeReached() {
        AppUpdateManager.makeStoreReachable(false)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            AppUpdateManager.makeStoreReachable(true)
        }
    }

    @Test
    fun availableUpdateStartsTheFlowAndItsResultClosesTheApp() {
        AppUpdateManager.makeUpdateAvailable(true)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // One second covers both the 300 ms delay and the update check, so everything the
            // splash started is recorded before the assertions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val flow = shadowOf(splash).nextStartedActivityForResult
            assertEquals(Intent.ACTION_VIEW, flow.intent.action)
            assertEquals(SplashActivity.UPDATE_REQUEST_CODE, flow.requestCode)
            // The for-result start is also recorded as an ordinary started activity, so popping it
            // here and then finding nothing else shows that home was never opened.
            assertEquals(flow.intent, shadowOf(splash).nextStartedActivity)
            assertNull(shadowOf(splash).nextStartedActivity)
            // A cancelled result for the update request is enough to make the splash finish.
            shadowOf(splash).receiveResult(flow.intent, Activity.RESULT_CANCELED, null)
            assertTrue(splash.isFinishing)
        } finally {
            AppUpdateManager.makeUpdateAvailable(false)
        }
    }
}
