// Stand-in for the Zendesk chat service, which can't be had here: a plain in-process service. It
// keeps each conversation by account key, with its connection state and what the visitor sends;
// its agent side (agentSays) is driven by a test or a run. It writes no message of its own.
package zendesk.classic.messaging

import android.content.Context
import java.util.UUID
import zendesk.classic.messaging.j_2.h_2

object ChatService {
    class Message(val fromVisitor: Boolean, val text: String)

    class Conversation(val accountKey: String) {
        val messages = ArrayList<Message>()
        var options: List<h_2> = emptyList()
            private set
        var state = l8.h_2.DISCONNECTED
            private set
        var visitorId: String? = null
            private set
        var observer: (() -> Unit)? = null

        fun connect(visitor: String) {
            visitorId = visitor
            state = l8.h_2.CONNECTED
            changed()
        }

        fun disconnect() {
            state = l8.h_2.DISCONNECTED
            changed()
        }

        /** A visitor's message; refused (false) while the conversation is not connected. */
        fun sendFromVisitor(text: String): Boolean {
            if (state != l8.h_2.CONNECTED) return false
            messages.add(Message(true, text))
            changed()
            return true
        }

        /** The agent side: a message, with the response options that the visitor may pick. */
        fun agentSays(text: String, vararg responseOptions: String) {
            messages.add(Message(false, text))
            options = responseOptions.map { h_2(it) }
            changed()
        }

        private fun changed() = observer?.invoke()
    }

    private const val PREFERENCES = "zendesk_chat"
    private const val VISITOR = "visitor_id"
    private val conversations = HashMap<String, Conversation>()

    fun conversation(accountKey: String): Conversation =
        conversations.getOrPut(accountKey) { Conversation(accountKey) }

    /** The visitor saved for this install, made on first use. */
    fun visitorId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return preferences.getString(VISITOR, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(VISITOR, it).apply() }
    }

    /** Forgets the saved visitor and its conversations. */
    fun resetVisitor(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(VISITOR).apply()
        conversations.clear()
    }
}
