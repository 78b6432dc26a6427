// Stand-in for the Belvedere media picker (absent here): the picker, a dialog with a button for each media intent that
// starts it for its result.
package zendesk.belvedere;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import obravik.smartteeam.gdt.com.livechat.R;

public final class n_2 extends Dialog {
    n_2(final d_2 ui, List<k8.r_2> intents) {
        super(ui.activity);
        LinearLayout buttons = new LinearLayout(ui.activity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (final k8.r_2 media : intents) {
            Button button = new Button(ui.activity);
            button.setText(media.type == 2 ? R.string.belvedere_camera : R.string.belvedere_gallery);
            button.setOnClickListener(v -> {
                dismiss();
                ui.activity.startActivityForResult(media.intent, media.requestId);
            });
            buttons.addView(button);
        }
        setContentView(buttons);
        setOnDismissListener(dialog -> ui.i0 = null);
    }
}
