/*
 * Builds SplashActivity from an ACTION_MAIN launcher intent and idles the main looper 300 ms so
 * that its delayed start fires. It then builds whatever activity was started, resolving its class
 * from the intent's component name. Finally it walks that screen's window view tree for visible
 * text and draws the decor view into a bitmap that it writes as a PNG.
 */
package obravik.smartteeam.gdt.com.livechat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The README's start: launches the app from its launcher activity as a phone does, follows it to
 * the screen it reaches, prints what that screen shows and saves it as target/screen.png.
 * Not part of the test run (pom.xml excludes it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val launcher = packageLauncher()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("Started: ${splash.javaClass.simpleName}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Without a started intent the run ends after a note, so only a splash that moved on is
        // followed.
        val next = shadowOf(splash).nextStartedActivity ?: return println("Stayed on the splash screen")
        // Class.forName with asSubclass lets any activity class named in the intent be built, and
        // it throws if the name is not an Activity.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        println("Screen reached: ${screen.javaClass.simpleName}")
        val root = screen.window.decorView
        texts(root).forEach { println("  shows: $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing on a zero width or height, which a
        // decor view has when it has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and opening the stream throws if the
        // target folder does not exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved: target/screen.png")
    }

    private fun packageLauncher() = android.content.Intent(android.content.Intent.ACTION_MAIN)
        .addCategory(android.content.Intent.CATEGORY_LAUNCHER)

    /**
     * Depth-first in child order: a shown TextView with non-empty text gives that text with
     * newlines as spaces, and a ViewGroup gives its children's texts. Since Button is a TextView,
     * button labels are listed too.
     */
    private fun texts(view: View): List<String> = when {
        view is TextView && view.isShown && view.text.isNotEmpty() -> listOf(view.text.toString().replace('\n', ' '))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
