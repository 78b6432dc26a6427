/*
 * Renders each option with one of two layouts, chosen by whether it is selectedOption, and wires
 * every bound row to an OptionClickListener. That listener and submitList share the clickEnabled
 * and selectedOption fields.
 */
package app.chat.messaging;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import obravik.smartteeam.gdt.com.livechat.R;

import zendesk.classic.messaging.j_2.h_2;

/**
 * Shows response options and forwards at most one click to selectionListener until submitList is
 * called with a new list.
 */
public final class ResponseOptionsAdapter extends ListAdapter<h_2, RecyclerView.ViewHolder> {

    public ResponseOptionsListener selectionListener;
    public boolean clickEnabled = true;
    /**
     * Compared by reference in getItemViewType; it is set from outside, as
     * StackedResponseOptionsSelectionListener does.
     */
    public h_2 selectedOption = null;

    public ResponseOptionsAdapter() {
        super(new DiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout id itself, so onCreateViewHolder can inflate it directly.
        // Only the exact selectedOption object, not an equal one, gets the selected layout.
        h_2 item = getCurrentList().get(position);
        if(item == selectedOption) {
            return R.layout.zui_response_options_selected_option;
        }
        else return R.layout.zui_response_options_option;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView optionLabel = holder.itemView.findViewById(R.id.zui_response_option_text);
        final h_2 option = getCurrentList().get(position);

        optionLabel.setText(option.b);
        // A new listener is attached on every bind, so it always holds the option now at this
        // position.
        holder.itemView.setOnClickListener(new OptionClickListener(this, holder, option));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);
        return new OptionViewHolder(childView);
    }

    @Override
    public void submitList(List<h_2> list) {
        super.submitList(list);
        // Reset after every submit, even of the same list, so one new click can go through and no
        // option shows as selected.
        clickEnabled = true;
        selectedOption = null;
    }

    public final class OptionClickListener implements View.OnClickListener {

        final ResponseOptionsAdapter adapter;
        private final RecyclerView.ViewHolder viewHolder;
        private final h_2 option;

        public OptionClickListener(ResponseOptionsAdapter adapter, RecyclerView.ViewHolder viewHolder, h_2 option) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
            this.option = option;
        }

        @Override
        public void onClick(View v) {
            // clickEnabled is cleared on the first click even when no listener is set, so later
            // clicks are ignored until submitList runs again.
            if (adapter.clickEnabled) {
                if (adapter.selectionListener != null) {
                    // Posting to the row's view defers the callback until the current click
                    // handling returns.
                    viewHolder.itemView.post(new PostSelectRunnable(this));
                }

                adapter.clickEnabled = false;
            }
        }

        public final class PostSelectRunnable implements Runnable {

            private final OptionClickListener optionClickListener;

            public PostSelectRunnable(OptionClickListener optionClickListener) {
                this.optionClickListener = optionClickListener;
            }

            @Override
            public void run() {
                optionClickListener.adapter.selectionListener.onResponseOptionSelected(optionClickListener.option);
            }
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<h_2> {

        @Override
        public boolean areItemsTheSame(h_2 oldItem, h_2 newItem) {
            // Identity and contents both use equals, so an option whose fields change is treated
            // as a removal plus an insertion, not an update.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(h_2 oldItem, h_2 newItem) {
            return oldItem.equals(newItem);
        }
    }
}
