package obravik.smartteeam.gdt.com.livechat

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import obravik.smartteeam.gdt.com.livechat.native_.Config

/** A section's way into its chat: opens ChatActivity for the section in "ModuleType". */
class FormActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val key = when (intent.getSerializableExtra("ModuleType")) {
            MainActivity.Section.ETAX -> Config().etaxKey()
            else -> Config().generalKey()
        }
        ChatActivity.startActivity(this, "sdk-$key")
        finish()
    }
}
