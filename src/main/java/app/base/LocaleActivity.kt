/*
 * Serves resources in the language saved under "language_key" (default "km") and pins text scale
 * to display density, so the system font size is ignored.
 */
package app.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.WindowManager
import util.LocaleContextWrapper

abstract class LocaleActivity : BaseNetworkActivity() {

    final override fun getResources(): Resources {
        // Rebuilt on every call, so a changed language preference applies to later lookups.
        val lang =
            PreferenceManager.getDefaultSharedPreferences(baseContext).getString("language_key", "km")
        val context = LocaleContextWrapper.wrap(baseContext, lang)

        return context.resources ?: super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base context's own configuration: getResources builds new resources from it.
        val conf = baseContext.resources.configuration
        conf.fontScale = 1.0f
        val metrics = resources.displayMetrics
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        // With density 2.0, scaledDensity becomes 2.0, so sp text sizes match dp.
        metrics.scaledDensity = conf.fontScale * metrics.density
        baseContext.resources.displayMetrics.setTo(metrics)
    }

}
