/*
 * Turns incoming data messages into a notification. The "data" entry is parsed as JSON: a
 * "zd.chat.msg" type shows its "message" text, and every other type shows one fixed text.
 * showNotification posts on channel "124" with id 0, so each notification replaces the previous
 * one, and tapping it opens MainActivity. onNewToken only logs; the token is stored by
 * MainActivity.loadContent.
 */
package obravik.smartteeam.gdt.com.livechat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import json.JsonConverter
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    init {
        JsonConverter()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Messages with an empty data map produce no notification.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d("MyFirebaseMsgService", "" + remoteMessage.data.getOrDefault("data", null))
            // A "data" value that is not valid JSON makes JSONObject throw, and get throws if
            // "type", "author" or "message" is missing.
            val jsonData = JSONObject("" + remoteMessage.data.getOrDefault("data", null))
            // Matches only when "type" holds exactly the string "zd.chat.msg", since the Any value
            // is compared with equals.
            if (jsonData.get("type") == "zd.chat.msg") {
                val author = jsonData.get("author").toString()
                showNotification(jsonData.get("message").toString())
            } else {
                val author = jsonData.get("author").toString()
                showNotification("\u179f\u17bc\u1798\u17a2\u179a\u1782\u17bb\u178e\u1785\u17d2\u179a\u17be\u1793!\u200b")
            }
        }

    }

    override fun onNewToken(token: String) {
        Log.d("MyFirebaseMsgService", "Refreshed token")
    }

    private fun showNotification(messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE is required by API 31 and later.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = "124"
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_gdt_live_chat_icon)
            .setColor(Color.parseColor("#1776cf"))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist from API 26; creating one with an id that already exists does not add a
        // duplicate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        val notification = notificationBuilder.build()
        notificationManager.notify(0, notification)
    }
}
