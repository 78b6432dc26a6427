// Stand-in for the Zendesk messaging SDK (absent here): the response options, shown in a stack;
// k is their adapter.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.messaging.ResponseOptionsState;
import app.chat.messaging.StackedResponseOptionsSelectionListener;

public class StackedResponseOptionsView extends ResponseOptionsView {
    public StackedResponseOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void update(ResponseOptionsState state) {
        k.selectionListener = new StackedResponseOptionsSelectionListener(this, state);
        k.submitList(state.options);
    }
}
