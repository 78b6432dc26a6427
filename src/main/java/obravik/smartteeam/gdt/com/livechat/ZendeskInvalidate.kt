package obravik.smartteeam.gdt.com.livechat

import android.app.Activity
import util.SessionManager
import zendesk.classic.messaging.ChatService

/** Run once after the first launch: starts the chat with a new visitor and ends the first launch. */
class ZendeskInvalidate(private val activity: Activity) {
    fun invalidate() {
        ChatService.resetVisitor(activity)
        SessionManager(activity).setFirstLaunch(false)
    }
}
