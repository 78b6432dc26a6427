package obravik.smartteeam.gdt.com.livechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LocaleActivity
import app.chat.messaging.CameraAttachmentClickListener
import app.chat.messaging.ConnectionLostView
import app.chat.messaging.ResponseOptionsCallback
import app.chat.messaging.ResponseOptionsHandler
import app.chat.messaging.ResponseOptionsState
import zendesk.classic.messaging.ChatService
import zendesk.classic.messaging.j_2.h_2
import zendesk.classic.messaging.ui.ResponseOptionsView

/**
 * The chat of one account key: its messages, the connection-lost banner, the agent's response
 * options and the input box. The chat connects when a network is up.
 */
class ChatActivity : LocaleActivity() {
    companion object {
        const val EXTRA_ACCOUNT_KEY = "account_key"

        @JvmStatic
        fun startActivity(context: Context, accountKey: String) {
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra(EXTRA_ACCOUNT_KEY, accountKey))
        }
    }

    private lateinit var conversation: ChatService.Conversation
    private lateinit var connectionLostView: ConnectionLostView
    private lateinit var responseOptionsView: ResponseOptionsView
    private val messagesAdapter = MessagesAdapter()
    private val attachments = l8.e_2()
    private var bannerHidden = true
    private var bannerWaits = false
    private var shownOptions: List<h_2>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        conversation = ChatService.conversation(intent.getStringExtra(EXTRA_ACCOUNT_KEY) ?: "")

        val messages = findViewById<RecyclerView>(R.id.chat_messages)
        messages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        messages.adapter = messagesAdapter
        connectionLostView = ConnectionLostView(
            findViewById(R.id.chat_container), messages, findViewById(R.id.chat_input_box),
            findViewById(R.id.zui_lost_connection_view)
        )
        connectionLostView.retryListener = View.OnClickListener { loadContent() }
        responseOptionsView = findViewById(R.id.chat_response_options)

        val input = findViewById<EditText>(R.id.input_box_input)
        findViewById<View>(R.id.input_box_send_btn).setOnClickListener {
            if (input.text.isNotBlank() && conversation.sendFromVisitor(input.text.toString())) input.text.clear()
        }
        findViewById<View>(R.id.input_box_attachments_indicator).setOnClickListener(
            CameraAttachmentClickListener(this, zendesk.belvedere.c.a(this), attachments)
        )
        conversation.observer = ::render
        render()
    }

    override fun onDestroy() {
        super.onDestroy()
        conversation.observer = null
    }

    override fun loadContent() {
        conversation.connect(ChatService.visitorId(this))
    }

    private fun render() {
        messagesAdapter.submit(conversation.messages)
        updateBanner()
        if (conversation.options !== shownOptions) {
            shownOptions = conversation.options
            responseOptionsView.update(
                ResponseOptionsState(conversation.options, ResponseOptionsHandler(conversation), object : ResponseOptionsCallback {})
            )
        }
    }

    /**
     * Shows the banner while the chat is disconnected and hides it when connected. Its show
     * transition runs only in a laid-out container, and a hide before that transition has started
     * would be lost, so such a change waits for the next frame.
     */
    private fun updateBanner() {
        val connected = conversation.state == l8.h_2.CONNECTED
        if (bannerWaits || connected == bannerHidden) return
        val showStarting = !bannerHidden && connectionLostView.connectionState == 4
        if (ViewCompat.isLaidOut(connectionLostView.container) && !showStarting) {
            bannerHidden = connected
            if (connected) connectionLostView.hide() else connectionLostView.show()
            return
        }
        bannerWaits = true
        connectionLostView.container.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                connectionLostView.container.viewTreeObserver.removeOnPreDrawListener(this)
                bannerWaits = false
                updateBanner()
                return true
            }
        })
    }

    /** The conversation's text messages: the visitor's at the end of the row, the agent's at its start. */
    private class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<ChatService.Message> = emptyList()

        fun submit(list: List<ChatService.Message>) {
            messages = ArrayList(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.setPadding(32, 16, 32, 16)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val text = holder.itemView as TextView
            text.text = messages[position].text
            text.gravity = if (messages[position].fromVisitor) Gravity.END else Gravity.START
        }
    }
}
