package app.chat.messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A response option's row. */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
