/*
 * Each test builds a ChatActivity with an account key and calls AttachmentUtils.openAttachment on
 * a file URL. It finds the bar as a SnackbarContentLayout that is the first child of a direct
 * child of the content frame. It then advances the main looper's clock to check the fade-in and
 * the timed removal, the accessibility dismiss action, and the margins taken from window insets.
 */
package snackbar.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.chat.messaging.AttachmentUtils
import com.google.android.material.snackbar.SnackbarContentLayout
import obravik.smartteeam.gdt.com.livechat.ChatActivity
import obravik.smartteeam.gdt.com.livechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The bar that AttachmentUtils shows when no app opens a file, run through the snackbar.ui parts. */
@RunWith(RobolectricTestRunner::class)
class SnackbarTest {
    /**
     * A getter, so each use fetches the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Built once per test, since JUnit creates a new instance of the class for each test method.
     */
    private val chat = Robolectric.buildActivity(
        ChatActivity::class.java, Intent().putExtra(ChatActivity.EXTRA_ACCOUNT_KEY, "sdk-snackbar")
    ).setup().get()
    private val root = chat.findViewById<ViewGroup>(android.R.id.content)

    /** Opens a file that no app opens; gives the bar's content, before the bar is laid out. */
    private fun showBar(): SnackbarContentLayout {
        AttachmentUtils.openAttachment(chat.findViewById(R.id.chat_messages), "https://chat.example/files/report.pdf")
        // The !! fails the test when no bar, or more than one, sits in the content frame.
        return barContent()!!
    }

    /**
     * singleOrNull gives null both when no bar is present and when there are several.
     */
    private fun barContent() = (0 until root.childCount).map { root.getChildAt(it) }
        .filterIsInstance<ViewGroup>().mapNotNull { it.getChildAt(0) as? SnackbarContentLayout }.singleOrNull()

    @Test
    fun barFadesItsContentInAndIsRemovedAfterItsDuration() {
        val content = showBar()
        assertEquals(chat.getString(R.string.zui_unable_open_file), content.messageView.text.toString())
        // Alpha is lowered first, so a value of 1 at 400 ms shows that the content was faded in
        // and not simply left as it was.
        content.messageView.alpha = 0.5f
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(1f, content.messageView.alpha)
        assertEquals(0f, (content.parent as View).translationY)
        // At 1400 ms the content is still attached, and by 3400 ms the bar is gone, which places
        // the timed dismiss and its hide animation between those two points.
        looper.idleFor(Duration.ofMillis(1000))
        assertTrue(content.isAttachedToWindow)
        looper.idleFor(Duration.ofMillis(2000))
        assertNull(barContent())
    }

    @Test
    fun accessibilityDismissActionDismissesTheBar() {
        val bar = showBar().parent as View
        looper.idleFor(Duration.ofMillis(400))
        val info = AccessibilityNodeInfoCompat.obtain()
        // The bar's node must be marked dismissable, ACTION_DISMISS must report that it was
        // handled, and 400 ms later the bar must be gone.
        ViewCompat.onInitializeAccessibilityNodeInfo(bar, info)
        assertTrue(info.isDismissable)
        assertTrue(ViewCompat.performAccessibilityAction(bar, AccessibilityNodeInfoCompat.ACTION_DISMISS, null))
        looper.idleFor(Duration.ofMillis(400))
        assertNull(barContent())
    }

    @Test
    fun windowInsetsSetTheBarsMargins() {
        val bar = showBar().parent as View
        // Insets of 10 left, 0 top, 20 right and 30 bottom must become the left, right and bottom
        // margins; the top inset is given no margin.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 0, 20, 30)).build()
        ViewCompat.dispatchApplyWindowInsets(bar, insets)
        val margins = bar.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(10, 20, 30), listOf(margins.leftMargin, margins.rightMargin, margins.bottomMargin))
    }
}
