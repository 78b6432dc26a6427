package util

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import livechat.info.InfoEtaxClickListener
import obravik.smartteeam.gdt.com.livechat.MainActivity
import obravik.smartteeam.gdt.com.livechat.R

/** The home screen's info dialogs, on the custom_alert_dialog layout with one button. */
object InfoDialog {
    /** The plain dialog: its button only closes it. */
    @JvmStatic
    fun show(activity: MainActivity, view: View, title: String, message: String, section: MainActivity.Section) {
        open(activity, title, message) { dialog -> InfoEtaxClickListener(1, dialog) }
    }

    /** Its button closes the dialog and then runs [action]. */
    @JvmStatic
    fun showWithAction(
        activity: MainActivity, view: View, title: String, message: String, section: MainActivity.Section,
        action: View.OnClickListener
    ) {
        open(activity, title, message) { dialog ->
            View.OnClickListener {
                dialog.dismiss()
                action.onClick(view)
            }
        }
    }

    private fun open(
        activity: MainActivity, title: String, message: String, button: (AlertDialog) -> View.OnClickListener
    ) {
        val layout = LayoutInflater.from(activity).inflate(R.layout.custom_alert_dialog, null, false)
        layout.findViewById<TextView>(R.id.tv_title).text = title
        layout.findViewById<TextView>(R.id.tv_message).text = message
        layout.findViewById<View>(R.id.btn_negative).visibility = View.GONE
        val positive = layout.findViewById<TextView>(R.id.btn_positive)
        positive.text = activity.getString(R.string.confirm)
        val dialog = AlertDialog.Builder(activity).setView(layout).create()
        positive.setOnClickListener(button(dialog))
        dialog.show()
    }
}
