/*
 * Dispatches clicks for MainActivity controls by action code, casting the host to MainActivity in
 * codes 0 to 2. Code 0 flips the language between "en" and "km" and stores the choice under
 * "language_key" in the default shared preferences. It then applies the locale and restarts the
 * activity in a fresh task if the stored language no longer matches the one on screen. Code 1
 * opens FormActivity for the general section, and code 2 shows the e-tax info icon and stores
 * false as the session flag, so the info dialogs stop adding their extra listener. Any other code
 * opens the system settings screen.
 */
package livechat.info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import app.base.BaseNetworkActivity;

import util.LocaleContextWrapper;
import util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import obravik.smartteeam.gdt.com.livechat.FormActivity;
import obravik.smartteeam.gdt.com.livechat.MainActivity;
import obravik.smartteeam.gdt.com.livechat.R;

public final class MainActivityClickListener implements View.OnClickListener {

    public final BaseNetworkActivity host;
    public final int action;

    public MainActivityClickListener(BaseNetworkActivity host , int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0: {
                final MainActivity activity = (MainActivity) host;
                Intrinsics.checkNotNullParameter(activity, "activity");

                // Any value other than "en" toggles to "en", so an unexpected language code also
                // lands on English.
                String originalLang = activity.originalLang;
                if (originalLang == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalLang");
                    throw null;
                } else {
                    if (Intrinsics.areEqual(originalLang, "en")) {
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", "km").apply();

                        // Change locale settings in the app.
                        LocaleContextWrapper.setLocale(activity, "km");
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("language_key", "en").apply();

                        // Change locale settings in the app.
                        LocaleContextWrapper.setLocale(activity, "en");
                    }
                }
                String langOnScreen = activity.originalLang;
                if (langOnScreen == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalLang");
                    throw null;
                } else {

                    // apply() updates the in-memory value at once, so this read sees the toggle,
                    // and the check always passes after it.
                    if (!Intrinsics.areEqual(langOnScreen, PreferenceManager.getDefaultSharedPreferences(activity).getString("language_key", "km"))) {
                        // NEW_TASK together with CLEAR_TASK finishes the existing task and
                        // relaunches the activity's own intent, so it is recreated from scratch
                        // under the new locale.
                        activity.startActivity(activity.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) host;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent(activity, FormActivity.class);
                intent.putExtra("ModuleType", MainActivity.Section.GENERAL);

                activity.startActivity(intent);
                return;
            }
            case  2: {
                MainActivity activity = (MainActivity) host;
                Intrinsics.checkNotNullParameter(activity, "activity");
                View imgInfoEtax = activity.findCachedViewById(R.id.img_info_etax);
                imgInfoEtax.setVisibility(View.VISIBLE);

                SessionManager sessionManager = activity.sessionManager;
                if (sessionManager != null) {
                    SharedPreferences preferences = sessionManager.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // Storing false makes the next info click take the plain dialog branch, which
                    // neither hides the icon nor adds this listener.
                    preferences.edit().putBoolean("language_key", false).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                return;
            }
            default: {
                final Context context = host;
                Intrinsics.checkNotNullParameter(context, "context");

                // Only this branch accepts any BaseNetworkActivity.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);

                // ACTION_SETTINGS opens the device's main settings screen, and starting it from an
                // Activity context needs no NEW_TASK flag.
                context.startActivity(intent);
                return;
            }
        }
    }
}
