// Stand-in for the Zendesk messaging SDK (absent here): the response options, shown in a stack; k is their adapter.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.messaging.ResponseOptionsAdapter;
import app.chat.messaging.ResponseOptionsState;
import app.chat.messaging.StackedResponseOptionsSelectionListener;
import app.chat.messaging.Updater;

public class StackedResponseOptionsView extends RecyclerView implements Updater<ResponseOptionsState> {
    public final ResponseOptionsAdapter k = new ResponseOptionsAdapter();

    public StackedResponseOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(k);
    }

    @Override
    public void update(ResponseOptionsState state) {
        k.selectionListener = new StackedResponseOptionsSelectionListener(this, state);
        k.submitList(state.options);
    }
}
