// Stand-in for the Play in-app update client: its host, the Play Store, is absent here.
package com.google.android.play.core.install.model

object AppUpdateType {
    /**
     * Only IMMEDIATE is defined here; the Play library's AppUpdateType also has FLEXIBLE, which is
     * 0.
     */
    const val IMMEDIATE = 1
}
