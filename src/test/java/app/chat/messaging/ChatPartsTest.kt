package app.chat.messaging

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.squareup.picasso.Picasso
import obravik.smartteeam.gdt.com.livechat.ChatActivity
import obravik.smartteeam.gdt.com.livechat.ChatScreenTest
import obravik.smartteeam.gdt.com.livechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zendesk.classic.messaging.ChatService
import zendesk.classic.messaging.b_2
import zendesk.classic.messaging.c
import zendesk.classic.messaging.j_2.h_2
import zendesk.classic.messaging.ui.StackedResponseOptionsView
import java.io.File
import java.time.Duration
import java.util.Date
import zendesk.classic.messaging.a_2.b_2 as MessageItem
import zendesk.classic.messaging.j_2.a_2 as MessageAction_

/** The chat parts, each called as its message cell calls it. */
@RunWith(RobolectricTestRunner::class)
class ChatPartsTest {
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun chatScreen() = Robolectric.buildActivity(
        ChatActivity::class.java, Intent().putExtra(ChatActivity.EXTRA_ACCOUNT_KEY, "sdk-parts")
    ).setup().get()

    private fun mediaFile(name: String) = File(File(context.cacheDir, "media").apply { mkdirs() }, name)

    @Test
    fun actionAndEventClicksCarryWhatWasClickedAndTheClickTime() {
        val events = ArrayList<b_2>()
        var now = 1_700_000_000_000
        val config = c(object : a6.d_2() {
            override fun now() = now
        })
        val action = MessageAction_()
        val item = MessageItem()
        val cell = View(context)
        cell.setOnClickListener(ActionClickListener({ events.add(it) }, config, action))
        cell.performClick()
        now += 5000
        cell.setOnClickListener(EventClickListener({ events.add(it) }, config, item))
        cell.performClick()
        assertSame(action, (events[0] as b_2.a_2).action)
        assertEquals(Date(1_700_000_000_000), events[0].time)
        assertSame(item, (events[1] as b_2.f_2).item)
        assertEquals(Date(1_700_000_005_000), events[1].time)
    }

    @Test
    fun attachmentIconIsTheViewersOrTheFallbackOrNullForAnUnknownUrl() {
        ChatScreenTest.forgetFileProviderRoots()
        mediaFile("report.pdf").writeText("%PDF-1.4")
        val url = "https://chat.example/attachments/report.pdf"
        val fallback = ColorDrawable(Color.GRAY)
        assertSame(fallback, AttachmentUtils.getAttachmentIcon(context, url, fallback))
        assertNull(AttachmentUtils.getAttachmentIcon(context, "https://chat.example/attachments/missing.pdf", fallback))

        val uri = k8.a_2.a(context).b(url).l
        val viewer = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = context.packageName; name = "Viewer"; applicationInfo = context.applicationInfo }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW).setData(uri), viewer)
        val icon = AttachmentUtils.getAttachmentIcon(context, url, fallback) as BitmapDrawable
        assertTrue(icon.bitmap.sameAs((viewer.loadIcon(context.packageManager) as BitmapDrawable).bitmap))
    }

    @Test
    fun attachmentsOpenImagesByTypeAndOtherFilesWhereAnAppViewsThem() {
        val chat = chatScreen()
        val cell = chat.findViewById<View>(R.id.chat_messages)
        AttachmentUtils.openAttachment(cell, "https://chat.example/attachments/photo.jpg")
        val image = shadowOf(chat).nextStartedActivity
        assertEquals("image/jpeg", image.type)
        assertEquals("https://chat.example/attachments/photo.jpg", image.dataString)

        val pdf = "https://chat.example/attachments/report.pdf"
        AttachmentUtils.openAttachment(cell, pdf)
        assertNull(shadowOf(chat).nextStartedActivity)
        val bar = chat.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup) }
        looper.idleFor(Duration.ofMillis(300))
        val content = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<android.view.ViewGroup>()
            .mapNotNull { it.getChildAt(0) as? SnackbarContentLayout }.single()
        assertEquals(chat.getString(R.string.zui_unable_open_file), content.messageView.text.toString())

        val viewer = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "pdf.viewer"; name = "Viewer" } }
        shadowOf(chat.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(pdf)), viewer)
        AttachmentUtils.openAttachment(cell, pdf)
        assertEquals(pdf, shadowOf(chat).nextStartedActivity.dataString)
    }

    @Test
    fun fileSizesUse1024BasedUnits() {
        assertEquals("1.00 MB", AttachmentUtils.formatFileSize(context, 1_048_576).replace('\u00a0', ' '))
    }

    @Test
    fun imageUrlsAndFilesLoadWithRoundedCorners() {
        val file = mediaFile("photo.png")
        val source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picasso = Picasso.Builder(context).build()
        for (load in listOf<(ImageView) -> Runnable>(
            { ImageLoaderRunnable(12, ColorDrawable(Color.GRAY), it, picasso, file.toURI().toString()) },
            { FileImageLoaderRunnable(12, GradientDrawable(), it, picasso, file) }
        )) {
            val view = ImageView(context)
            view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
            load(view).run()
            ChatScreenTest.idleUntil { view.drawable is BitmapDrawable }
            val shown = (view.drawable as BitmapDrawable).bitmap
            assertEquals(0, Color.alpha(shown.getPixel(0, 0)))
            assertEquals(Color.RED, shown.getPixel(20, 20))
        }
    }

    @Test
    fun menuItemsReachTheListenerAsTheirActions() {
        val chosen = ArrayList<Pair<MessageAction, String>>()
        val menu = PopupMenu(context, View(context))
        menu.inflate(R.menu.zui_message_options_menu)
        menu.setOnMenuItemClickListener(MenuItemClickListener({ action, message -> chosen.add(action to message) }, "Hello"))
        for (id in listOf(R.id.zui_message_copy, R.id.zui_message_retry, R.id.zui_message_delete)) {
            menu.menu.performIdentifierAction(id, 0)
        }
        assertEquals(MessageAction.values().map { it to "Hello" }, chosen)
    }

    @Test
    fun stackedOptionTapMarksItSelectedRefreshesItsRowAndAnswers() {
        val conversation = ChatService.conversation("sdk-stacked").apply { connect("visitor") }
        val chat = chatScreen()
        val view = StackedResponseOptionsView(chat, null)
        chat.addContentView(view, android.view.ViewGroup.LayoutParams(-1, -1))
        val options = listOf(h_2("Yes"), h_2("No"))
        view.update(ResponseOptionsState(options, ResponseOptionsHandler(conversation), object : ResponseOptionsCallback {}))
        looper.idleFor(Duration.ofMillis(100))
        val refreshed = ArrayList<Int>()
        view.k.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) {
                refreshed.add(start)
            }
        })
        view.getChildAt(1).performClick()
        looper.idle()
        assertSame(options[1], view.k.selectedOption)
        assertEquals(R.layout.zui_response_options_selected_option, view.k.getItemViewType(1))
        assertEquals(listOf(1), refreshed)
        assertEquals("No", conversation.messages.single().text)
    }
}
