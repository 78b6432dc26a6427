/*
 * Shows the splash layout and registers AppUpdateObserver. When no update is available or the
 * check fails, MainActivity starts 300 ms later and the splash finishes. onDestroy cancels a
 * launch that is still pending.
 */
package obravik.smartteeam.gdt.com.livechat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import obravik.smartteeam.gdt.com.livechat.util.AppUpdateObserver

class SplashActivity : AppCompatActivity() {
    companion object {
        const val UPDATE_REQUEST_CODE = 0
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val launchMain by lazy {
        Runnable {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the update flow with this code, whether success or cancel, closes every
        // activity in the task.
        when (requestCode) { UPDATE_REQUEST_CODE -> finishAffinity()}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        lifecycle.addObserver(AppUpdateObserver(this) {
            handler.postDelayed(launchMain, 300)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(launchMain)
    }
}
