package util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Gives the app's strings in the stored language ("km" or "en"). */
object LocaleContextWrapper {
    /** A context whose resources use [language]; "km" when none is given. */
    @JvmStatic
    fun wrap(context: Context, language: String?): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language ?: "km"))
        return context.createConfigurationContext(configuration)
    }

    /** Applies [language] as the default locale and to the application's resources. */
    @JvmStatic
    fun setLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
