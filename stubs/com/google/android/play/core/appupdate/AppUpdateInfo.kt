// Stand-in for the Play in-app update client: its host, the Play Store, is absent here.
package com.google.android.play.core.appupdate

/**
 * Holds only the availability, while Play's class also reports version codes and install status.
 */
data class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability
}
