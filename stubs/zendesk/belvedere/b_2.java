// Stand-in for the Belvedere media picker (absent here): what a picker request ends in: b shows the picker with the
// intents that can run, a tells that none can.
package zendesk.belvedere;

import java.util.List;

public final class b_2 {
    private final d_2 ui;

    public b_2(c.a_2 request, d_2 ui) {
        this.ui = ui;
    }

    public void b(List<k8.r_2> intents) {
        if (intents.isEmpty()) {
            a();
            return;
        }
        ui.i0 = new n_2(ui, intents);
        ui.i0.show();
    }

    public void a() {
        k8.q_2.c("No media source can be opened");
    }
}
