/*
 * Handles clicks for the e-tax info view and its dialog; the action code picks the branch and the
 * target is cast to match it. Code 0 expects a MainActivity and opens an info dialog, while any
 * other code expects an AlertDialog and dismisses it. The boolean under "language_key" in the
 * session preferences, true when absent, decides whether the e-tax info icon is hidden and the
 * dialog gets a MainActivityClickListener with code 2. That listener shows the icon again and
 * stores false, so later clicks take the plain dialog branch.
 */
package livechat.info;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import util.InfoDialog;
import util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import obravik.smartteeam.gdt.com.livechat.MainActivity;
import obravik.smartteeam.gdt.com.livechat.R;

public final class InfoEtaxClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public InfoEtaxClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                MainActivity.Section section = MainActivity.Section.ETAX;
                Intrinsics.checkNotNullParameter(activity, "activity");

                SessionManager sessionManager = activity.sessionManager;
                if (sessionManager != null) {
                    SharedPreferences preferences = sessionManager.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // An absent key counts as true, so the first click on a fresh install takes
                    // the branch with the extra listener.
                    if (preferences.getBoolean("language_key", true)) {
                        View imgInfoEtax = activity.findCachedViewById(R.id.img_info_etax);
                        imgInfoEtax.setVisibility(View.INVISIBLE);
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String title = activity.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.info_note)");
                        String message = activity.getString(R.string.info_etax);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.info_etax)");
                        InfoDialog.showWithAction(activity, v, title, message, section, new MainActivityClickListener(activity, 2));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String title = activity.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.info_note)");
                        String message = activity.getString(R.string.info_etax);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.info_etax)");
                        InfoDialog.show(activity, v, title, message, section);
                    }
                } else {
                    // Kotlin's helper always throws, so the throw null only satisfies Java's flow
                    // analysis and never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                return;
            }
            default: {
                // A target that is not an AlertDialog makes this cast throw ClassCastException.
                AppCompatDialog dialog = (AlertDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            }
        }

    }
}
