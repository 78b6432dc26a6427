/*
 * Handles clicks tied to the general info view of a MainActivity, with the action code choosing
 * one of three branches. Code 0 shows the general info dialog. While the session flag under
 * "language_key" is true (the default), it also hides the general info icon and passes a new
 * instance of this class with code 2 to showWithAction. Code 1 opens FormActivity with the e-tax
 * section. Any other code shows the general icon again and fires a click on the e-tax info icon,
 * which runs whatever listener that view has.
 */
package livechat.info;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import util.InfoDialog;
import util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import obravik.smartteeam.gdt.com.livechat.FormActivity;
import obravik.smartteeam.gdt.com.livechat.MainActivity;
import obravik.smartteeam.gdt.com.livechat.R;

public final class InfoGeneralClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;
    public InfoGeneralClickListener (MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (action){
            case 0: {
                MainActivity.Section section = MainActivity.Section.GENERAL;
                Intrinsics.checkNotNullParameter(activity, "activity");

                SessionManager sessionManager = activity.sessionManager;
                if (sessionManager != null) {
                    SharedPreferences preferences = sessionManager.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // This class never writes the flag, so the general dialog keeps its extra
                    // listener until some other code stores false under the same key.
                    if (preferences.getBoolean("language_key", true)) {
                        View imgInfoGeneral = activity.findCachedViewById(R.id.img_info_general);
                        imgInfoGeneral.setVisibility(View.INVISIBLE);
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String title = activity.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.info_note)");
                        String message = activity.getString(R.string.info_general);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.info_general)");
                        InfoDialog.showWithAction(activity, v, title, message, section, new InfoGeneralClickListener(activity, 2));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String title = activity.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.info_note)");
                        String message = activity.getString(R.string.info_general);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.info_general)");
                        InfoDialog.show(activity, v, title, message, section);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                return;
            }
            case  1: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent(activity, FormActivity.class);
                // The Section value travels as a Serializable extra under "ModuleType", since
                // every Java enum implements Serializable.
                intent.putExtra("ModuleType", MainActivity.Section.ETAX);

                activity.startActivity(intent);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "activity");
                View imgInfoGeneral = activity.findCachedViewById(R.id.img_info_general);
                imgInfoGeneral.setVisibility(View.VISIBLE);
                View imgInfoEtax = activity.findCachedViewById(R.id.img_info_etax);

                // performClick() calls whatever click listener is set on the e-tax view at once,
                // on this thread, before this method returns.
                imgInfoEtax.performClick();
                return;
            }
        }
    }
}
