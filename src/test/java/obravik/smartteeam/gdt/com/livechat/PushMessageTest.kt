/*
 * Robolectric tests of push handling. deliver finds the service that the manifest registers for
 * Firebase's messaging event and checks that it is MyFirebaseMessagingService. It then starts that
 * service once with the given extras and returns every notification the app has posted. A data
 * extra holding JSON of type zd.chat.msg gives a notification on channel 124 whose text is the
 * message, any other type gives a fixed text, and no data gives no notification.
 */
package obravik.smartteeam.gdt.com.livechat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val application = RuntimeEnvironment.getApplication()

    /** Hands the message to the service that the manifest registers for the messaging event. */
    private fun deliver(vararg data: Pair<String, String>): List<Notification> {
        val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(application.packageName)
        // single() fails the test if the manifest registers no service, or more than one, for this
        // action.
        val service = application.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, service)
        data.forEach { intent.putExtra(it.first, it.second) }
        // create() followed by startCommand with start id 1 runs the service once for this intent.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // The list holds all notifications of the app's manager, so each test relies on starting
        // with none posted.
        return shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    }

    /**
     * A notification without text gives the string null here, because Kotlin's toString on null
     * returns null as a string.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun chatMessageShowsItsText() {
        val shown = deliver("data" to """{"type":"zd.chat.msg","author":"Agent","message":"Your return is filed"}""")
        assertEquals("124", shown.single().channelId)
        assertEquals("Your return is filed", shown.single().text())
    }

    @Test
    fun otherTypeShowsTheFixedKhmerText() {
        val shown = deliver("data" to """{"type":"zd.chat.file","author":"Agent","message":"report.pdf"}""")
        assertEquals("\u179f\u17bc\u1798\u17a2\u179a\u1782\u17bb\u178e\u1785\u17d2\u179a\u17be\u1793!\u200b", shown.single().text())
    }

    @Test
    fun messageWithoutDataPostsNothing() {
        assertTrue(deliver().isEmpty())
    }
}
