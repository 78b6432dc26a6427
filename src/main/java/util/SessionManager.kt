package util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's session values, in a preferences file of their own: the messaging token, whether this
 * is the first launch, and the info dialogs' first-time flag (stored by the info listeners).
 */
class SessionManager(context: Context) {
    @JvmField
    val preferences: SharedPreferences =
        context.getSharedPreferences("livechat_session", Context.MODE_PRIVATE)

    fun getFcmToken(): String = preferences.getString("fcm_token", "") ?: ""

    fun setFcmToken(token: String) = preferences.edit().putString("fcm_token", token).apply()

    fun isFirstLaunch(): Boolean = preferences.getBoolean("first_launch", true)

    fun setFirstLaunch(firstLaunch: Boolean) =
        preferences.edit().putBoolean("first_launch", firstLaunch).apply()
}
