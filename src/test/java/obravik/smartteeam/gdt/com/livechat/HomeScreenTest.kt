/*
 * Robolectric tests of MainActivity as the home screen: its Khmer title and language icon, the
 * chain of info dialogs on first use, the language switch that restarts the activity, the one-time
 * reset of the chat visitor, and the cards and FormActivity that open ChatActivity with a
 * section's account key. Each test builds the activity through home, which runs the full setup and
 * can take the intent a restart carried. The helpers read the latest dialog through ShadowDialog.
 * Work that a click posts runs only once the main looper is idled, so pressDialogButton idles
 * before the test checks the next dialog.
 */
package obravik.smartteeam.gdt.com.livechat

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.SessionManager
import zendesk.classic.messaging.ChatService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * setup() takes the activity through create, start and resume, so its views exist and are
     * shown before any assertion.
     */
    private fun home(intent: Intent? = null) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun dialogMessage(): String {
        // The cast fails the test for any dialog that is not an appcompat AlertDialog, and the
        // assertion ensures the message comes from a dialog still on screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The message is looked up by tv_message, so a dialog without that view throws at the !!
        // instead of returning text.
        return dialog.findViewById<TextView>(R.id.tv_message)!!.text.toString()
    }

    private fun pressDialogButton() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Idling runs what the click posted to the main looper, such as showing the next dialog,
        // before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeShowsTitleIconAndCards() {
        val home = home()
        // Newlines become spaces so the comparison holds even when the title resource breaks over
        // two lines.
        assertEquals("ការជជែកផ្ទាល់ អគ្គនាយកដ្ឋានពន្ធដារ", text(home, R.id.tv_app_title).replace('\n', ' '))
        val icon = home.findViewById<ImageView>(R.id.iv_language)
        // createdFromResId names the drawable the icon was built from: with the default Khmer
        // language the icon is us_switch.
        assertEquals(R.drawable.us_switch, shadowOf(icon.drawable).createdFromResId)
        assertTrue(home.findViewById<View>(R.id.cv_general).isShown && home.findViewById<View>(R.id.cv_etax).isShown)
    }

    @Test
    fun infoButtonsRunTheFirstTimeChainThenThePlainDialog() {
        val home = home()
        val general = home.findViewById<View>(R.id.img_info_general)
        val etax = home.findViewById<View>(R.id.img_info_etax)
        // On first use the general dialog hides its own info button while open, and closing it
        // restores the button and opens the e-tax dialog, which does the same; after the chain the
        // session preferences hold false under language_key.
        general.performClick()
        assertEquals(home.getString(R.string.info_general), dialogMessage())
        assertEquals(View.INVISIBLE, general.visibility)
        pressDialogButton()
        assertEquals(View.VISIBLE, general.visibility)
        assertEquals(home.getString(R.string.info_etax), dialogMessage())
        assertEquals(View.INVISIBLE, etax.visibility)
        pressDialogButton()
        assertEquals(View.VISIBLE, etax.visibility)
        assertFalse(home.sessionManager.preferences.getBoolean("language_key", true))

        // Once the chain has run, the same click shows only the general dialog, leaves the button
        // visible, and closing it opens nothing further.
        general.performClick()
        assertEquals(home.getString(R.string.info_general), dialogMessage())
        assertEquals(View.VISIBLE, general.visibility)
        pressDialogButton()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun languageIconSwitchesKhmerAndEnglish() {
        var home = home()
        home.findViewById<View>(R.id.iv_language).performClick()
        // A language switch restarts MainActivity, and the started intent is passed back to home
        // so the new screen is built as the system would build it.
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        home = home(restart)
        assertEquals("Live Chat General Department of Taxation", text(home, R.id.tv_app_title).replace('\n', ' '))
        assertEquals(R.drawable.kh_switch, shadowOf(home.findViewById<ImageView>(R.id.iv_language).drawable).createdFromResId)

        // A second click switches back: the default shared preferences then hold km under
        // language_key, and the strings resolve in Khmer again.
        home.findViewById<View>(R.id.iv_language).performClick()
        home = home(shadowOf(home).nextStartedActivity)
        assertEquals("km", PreferenceManager.getDefaultSharedPreferences(home).getString("language_key", null))
        assertEquals("ទូទៅ", home.getString(R.string.section_general))
    }

    @Test
    fun firstLaunchInvalidatesTheChatVisitorOnce() {
        val context = RuntimeEnvironment.getApplication()
        val visitor = ChatService.visitorId(context)
        home()
        // The 300 ms idle lets delayed start-up work run, after which the session no longer counts
        // as a first launch and visitorId gives a new value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(SessionManager(context).isFirstLaunch())
        val newVisitor = ChatService.visitorId(context)
        assertNotEquals(visitor, newVisitor)

        // A second launch in the same run keeps that id, because the first-launch flag is already
        // cleared.
        home()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(newVisitor, ChatService.visitorId(context))
    }

    @Test
    fun cardsOpenTheSectionChats() {
        val home = home()
        home.findViewById<View>(R.id.cv_general).performClick()
        // Each card starts an activity carrying its own section's account key under
        // EXTRA_ACCOUNT_KEY.
        assertEquals("sdk-test-general", shadowOf(home).nextStartedActivity.getStringExtra(ChatActivity.EXTRA_ACCOUNT_KEY))
        home.findViewById<View>(R.id.cv_etax).performClick()
        assertEquals("sdk-test-etax", shadowOf(home).nextStartedActivity.getStringExtra(ChatActivity.EXTRA_ACCOUNT_KEY))
    }

    @Test
    fun formActivityReachesTheSectionChat() {
        // FormActivity reads the section from the ModuleType extra, starts ChatActivity with that
        // section's key during setup and finishes itself.
        for ((section, key) in listOf(MainActivity.Section.GENERAL to "sdk-test-general", MainActivity.Section.ETAX to "sdk-test-etax")) {
            val form = Robolectric.buildActivity(FormActivity::class.java,
                Intent().putExtra("ModuleType", section)).setup().get()
            val chat = shadowOf(form).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, chat.component!!.className)
            assertEquals(key, chat.getStringExtra(ChatActivity.EXTRA_ACCOUNT_KEY))
            assertTrue(form.isFinishing)
        }
    }
}
