/*
 * Home screen that reads the saved language (default "km"), shows a language-switch icon and an
 * HTML-formatted title, and wires two cards that open ChatActivity with a "sdk-" prefixed key from
 * the native Config. On first launch, as reported by SessionManager, it posts a ZendeskInvalidate
 * call 300 ms later and removes it in onDestroy if it has not run yet. loadContent fetches an FCM
 * token only while the stored one is empty, and saves it through the same SessionManager.
 */
package obravik.smartteeam.gdt.com.livechat

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.Html
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.base.LocaleActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import obravik.smartteeam.gdt.com.livechat.native_.Config
import livechat.info.InfoEtaxClickListener
import livechat.info.InfoGeneralClickListener
import livechat.info.MainActivityClickListener
import util.SessionManager

class MainActivity : LocaleActivity() {
    companion object {
        private const val UPDATE_REQUEST_CODE = 0
    }

    enum class Section {
        GENERAL,
        ETAX
    }

    /**
     * Set in onCreate from the "language_key" preference; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var originalLang: String

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Held lazily as one instance so the Runnable given to postDelayed is the same one
     * removeCallbacks matches in onDestroy.
     */
    private val visitorPath by lazy {
        Runnable { ZendeskInvalidate(this@MainActivity).invalidate() }
    }
    lateinit var sessionManager: SessionManager

    override fun loadContent() {
        // Reads sessionManager, so this must run after onCreate has assigned it. A failed task
        // leaves the token empty, so a later call fetches again.
        if (sessionManager.getFcmToken() == "") {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                sessionManager.setFcmToken(task.result)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val pref = PreferenceManager.getDefaultSharedPreferences(this)
        originalLang = pref.getString("language_key", "km")!!

        //Add top bar from resources
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.tv_app_title).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.app_title), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getString(R.string.app_title))
            }

        //Localization icon display.
        if (originalLang == "en") {
            findViewById<ImageView>(R.id.iv_language).setImageResource(R.drawable.kh_switch)
        } else {
            findViewById<ImageView>(R.id.iv_language).setImageResource(R.drawable.us_switch)
        }
        findViewById<ImageView>(R.id.iv_language).setOnClickListener(MainActivityClickListener(this, 0))

        sessionManager = SessionManager(this@MainActivity)
        if (sessionManager.isFirstLaunch()) mainHandler.postDelayed(
            visitorPath, 300
        )

        findViewById<ImageButton>(R.id.img_info_general).setOnClickListener(InfoGeneralClickListener(this, 0))

        findViewById<ImageButton>(R.id.img_info_etax).setOnClickListener(InfoEtaxClickListener(0, this))

        findViewById<CardView>(R.id.cv_general).setOnClickListener {
            // A new Config is built on each click, and its key comes from native code.
            ChatActivity.startActivity(this, "sdk-" + Config().generalKey())
        }

        findViewById<CardView>(R.id.cv_etax).setOnClickListener {
            ChatActivity.startActivity(this, "sdk-" + Config().etaxKey())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacks(visitorPath)
    }
}
