package livechat.info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;

import app.base.BaseNetworkActivity;

import util.LocaleContextWrapper;
import util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import obravik.smartteeam.gdt.com.livechat.FormActivity;
import obravik.smartteeam.gdt.com.livechat.MainActivity;
import obravik.smartteeam.gdt.com.livechat.R;

/**
 * action picks the behaviour. 0 toggles the language, 1 opens the GENERAL form, 2 re-shows the
 * e-tax info button and stores false, and any other value opens system settings. Actions 0 to 2
 * need host to be a MainActivity, or the cast throws ClassCastException.
 */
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
                final MainActivity this$ = (MainActivity) host;
                Intrinsics.checkNotNullParameter(this$, "this$0");

                // Only "en" switches to "km". Every other original language switches to "en".
                String str = this$.originalLang;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalLang");
                    throw null;
                } else {
                    if (Intrinsics.areEqual(str, "en")) {
                        PreferenceManager.getDefaultSharedPreferences(this$).edit().putString("language_key", "km").apply();

                        // Change locale settings in the app.
                        LocaleContextWrapper.setLocale(this$, "km");
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(this$).edit().putString("language_key", "en").apply();

                        // Change locale settings in the app.
                        LocaleContextWrapper.setLocale(this$, "en");
                    }
                }
                String str2 = this$.originalLang;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalLang");
                    throw null;
                } else {

                    // apply() updates the in-memory value at once, so this read sees the toggle,
                    // and the check always passes after it. 268468224 is FLAG_ACTIVITY_NEW_TASK |
                    // FLAG_ACTIVITY_CLEAR_TASK.
                    if (!Intrinsics.areEqual(str2, PreferenceManager.getDefaultSharedPreferences(this$).getString("language_key", "km"))) {
                        this$.startActivity(this$.getIntent().addFlags(268468224));
                    }
                }
                return;
            }
            case 1: {
                MainActivity this$ = (MainActivity) host;
                Intrinsics.checkNotNullParameter(this$, "this$0");
                Intent intent = new Intent(this$, FormActivity.class);
                intent.putExtra("ModuleType", MainActivity.Section.GENERAL);

                this$.startActivity(intent);
                return;
            }
            case  2: {
                MainActivity this$ = (MainActivity) host;
                Intrinsics.checkNotNullParameter(this$, "this$0");
                ImageButton imgInfoEtax = (ImageButton) this$.findCachedViewById(R.id.img_info_etax);
                imgInfoEtax.setVisibility(View.VISIBLE);

                SessionManager sessionManager1 = this$.sessionManager;
                if (sessionManager1 != null) {
                    SharedPreferences preferences = sessionManager1.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // The info listeners read this flag under the same "language_key" name. Once
                    // it is false, they show the plain dialog instead of the one with an action.
                    preferences.edit().putBoolean("language_key", false).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                return;
            }
            default: {
                final Context this$0 = (Context) host;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The string is Settings.ACTION_SETTINGS. Only this branch accepts any
                // BaseNetworkActivity.
                Intent intent = new Intent("android.settings.SETTINGS");

                this$0.startActivity(intent);
                return;
            }
        }
    }
}
