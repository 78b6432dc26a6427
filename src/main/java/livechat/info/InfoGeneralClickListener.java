package livechat.info;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;

import util.InfoDialog;
import util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import obravik.smartteeam.gdt.com.livechat.FormActivity;
import obravik.smartteeam.gdt.com.livechat.MainActivity;
import obravik.smartteeam.gdt.com.livechat.R;

/**
 * Action 0 shows the GENERAL info dialog and action 1 opens the ETAX form. Any other value makes
 * the general button visible again and clicks the e-tax button.
 */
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
                MainActivity this$0 = activity;
                MainActivity.Section s = MainActivity.Section.GENERAL;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                SessionManager sessionManager2 = this$0.sessionManager;
                if (sessionManager2 != null) {
                    SharedPreferences preferences = sessionManager2.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // The flag defaults to true, so until false is stored the button is hidden and
                    // the dialog gets an action.
                    if (preferences.getBoolean("language_key", true)) {
                        ImageButton imgInfoGeneral = (ImageButton) this$0.findCachedViewById(R.id.img_info_general);
                        imgInfoGeneral.setVisibility(View.INVISIBLE);
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String string = this$0.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.info_note)");
                        String string2 = this$0.getString(R.string.info_general);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.info_general)");
                        // The action is this class with action 2, which restores this button and
                        // moves on to the e-tax button.
                        InfoDialog.showWithAction(this$0, v, string, string2, s, new InfoGeneralClickListener(this$0, 2));
                    } else {
                        Intrinsics.checkNotNullExpressionValue(v, "view");
                        String string3 = this$0.getString(R.string.info_note);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.info_note)");
                        String string4 = this$0.getString(R.string.info_general);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.info_general)");
                        InfoDialog.show(this$0, v, string3, string4, s);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                    throw null;
                }
                return;
            }
            case  1: {
                Context this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, FormActivity.class);
                intent.putExtra("ModuleType", MainActivity.Section.ETAX);

                this$0.startActivity(intent);
                return;
            }
            default: {
                MainActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ImageButton imgInfoGeneral = (ImageButton) this$0.findCachedViewById(R.id.img_info_general);
                imgInfoGeneral.setVisibility(View.VISIBLE);
                ImageButton imgInfoEtax = (ImageButton) this$0.findCachedViewById(R.id.img_info_etax);

                // performClick runs whatever click listener the e-tax button has.
                imgInfoEtax.performClick();
                return;
            }
        }
    }
}
