package app.base

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import core.CoreActivity
import livechat.info.MainActivityClickListener
import obravik.smartteeam.gdt.com.livechat.R

abstract class BaseNetworkActivity : CoreActivity() {
    private var connectivityManager: ConnectivityManager? = null
    private var networkHandled = false

    private var alertDialog: AlertDialog? = null

    /**
     * Final so a subclass cannot skip the exit animation that pairs with the enter animation in
     * onCreate.
     */
    final override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // Called on the UI thread once a network becomes available
    abstract fun loadContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so a recreation after a configuration change or restore does not
        // replay the slide-in.
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkRequest = NetworkRequest.Builder()
            .build()

        // Registered here and unregistered in onDestroy; the empty request matches any network, so
        // onAvailable can fire once per network.
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)

        // Callbacks only report changes, so the starting offline state is checked here to show the
        // dialog at once.
        if (connectivityManager?.activeNetwork == null || connectivityManager?.activeNetworkInfo == null) {
          showNoConnectionDialog()
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Ensures loadContent runs once per connected period even when several networks come
            // up; onLost resets the flag.
            if (!networkHandled) {
                // Network callbacks are not delivered on the main thread, so the load is posted to
                // it.
                runOnUiThread {
                    loadContent()
                }
                networkHandled = true
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // onLost fires for each network, so the dialog is shown only when no active network
            // remains.
            if (connectivityManager?.activeNetwork == null || connectivityManager?.activeNetworkInfo == null) {
                // Showing a dialog on a finishing activity would fail to attach its window.
                if (!isFinishing) {
                    // Posted to the main thread like the load above, as the dialog must be made there.
                    runOnUiThread {
                        showNoConnectionDialog()
                    }
                    networkHandled = false
                }
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d("===unavai","unavai")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        alertDialog?.dismiss()
    }

    fun showNoConnectionDialog(){
        val message = getString(R.string.desc_connection_setting)
        val positiveButtonText = getString(R.string.confirm)
        val negativeButtonText = getString(R.string.no)

        // Action run when the positive button is confirmed
        val positiveButtonClickListener = MainActivityClickListener(this, 3)

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)

        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_alert_dialog,null,false)
        // Find the views in the custom layout
        val titleTextView = dialogLayout.findViewById<AppCompatTextView>(R.id.tv_title)
        val messageTextView = dialogLayout.findViewById<AppCompatTextView>(R.id.tv_message)
        val positiveButton = dialogLayout.findViewById<AppCompatButton>(R.id.btn_positive)
        val negativeButton = dialogLayout.findViewById<AppCompatButton>(R.id.btn_negative)


        // Set the message and button text
        messageTextView.text = message
        messageTextView.gravity = Gravity.START
        positiveButton.text = positiveButtonText
        negativeButton.text = negativeButtonText

        // Set the custom layout as the dialog view
        builder.setView(dialogLayout)

        val dialog = builder.create()

        // Change the background of the dialog
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set the click listener for the negative button
        negativeButton.setOnClickListener {
            // Handle the negative button click
            dialog.dismiss()
        }

        // Set the click listener for the positive button
        positiveButton.setOnClickListener {
            // Dismissed before the listener runs, so the action never works behind an open dialog.
            dialog.dismiss()
            positiveButtonClickListener.onClick(it)
        }

        // A dialog from an earlier loss is closed, so only one shows.
        alertDialog?.dismiss()
        alertDialog = dialog
        // Overrides the builder's cancelable flag, so only the two buttons close this dialog.
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }
}
