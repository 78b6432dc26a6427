/*
 * Keeps the whole list and marks the choice instead. view.k.selectedOption is set, the first row
 * equal to the option is notified as changed, and then state.listener receives the option.
 */
package app.chat.messaging;

import zendesk.classic.messaging.j_2.h_2;
import zendesk.classic.messaging.ui.StackedResponseOptionsView;

public final class StackedResponseOptionsSelectionListener implements ResponseOptionsListener {

    public final StackedResponseOptionsView view;
    public final ResponseOptionsState state;

    public StackedResponseOptionsSelectionListener(StackedResponseOptionsView view, ResponseOptionsState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void onResponseOptionSelected(h_2 option) {
        view.k.selectedOption = option;
        // If no row equals the option, nothing is notified, but the listener is still called.
        for(int i = 0 ; i < view.k.getItemCount() ; i++) {
            if (view.k.getCurrentList().get(i).equals(option)) {
                view.k.notifyItemRangeChanged(i, 1, null);
                break;
            }
        }
        state.listener.onResponseOptionSelected(option);
    }
}
