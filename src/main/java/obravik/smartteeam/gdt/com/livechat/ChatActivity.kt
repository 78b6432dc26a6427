package obravik.smartteeam.gdt.com.livechat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.LocaleActivity
import zendesk.classic.messaging.ChatService

/** The chat screen for one account key. */
class ChatActivity : LocaleActivity() {
    companion object {
        const val EXTRA_ACCOUNT_KEY = "account_key"

        @JvmStatic
        fun startActivity(context: Context, accountKey: String) {
            context.startActivity(Intent(context, ChatActivity::class.java).putExtra(EXTRA_ACCOUNT_KEY, accountKey))
        }
    }

    private lateinit var conversation: ChatService.Conversation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        conversation = ChatService.conversation(intent.getStringExtra(EXTRA_ACCOUNT_KEY) ?: "")
    }

    override fun loadContent() {
        conversation.connect(ChatService.visitorId(this))
    }
}
