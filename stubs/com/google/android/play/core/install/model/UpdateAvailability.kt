// Stand-in for the Play in-app update client: its host, the Play Store, is absent here.
package com.google.android.play.core.install.model

/**
 * The Play library also defines UNKNOWN (0) and DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS (3), which
 * this stub lacks.
 */
object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}
