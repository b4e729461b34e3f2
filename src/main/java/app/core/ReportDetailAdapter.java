/*
 * RecyclerView adapter that shows a product report as plain text rows, each inflated from
 * row_report with its icons hidden. Rows come in this order: an optional summary first, then the
 * entries, then the comment for every later position. The row count is not derived from these
 * lists, so callers set itemCount together with the public fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class ReportDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ProductReport report;
    public List<String> entries;
    public CharSequence summary;
    public String comment;
    /**
     * Must agree with summary, entries and comment; every position past the entries shows comment.
     */
    public int itemCount;

    public static final class TextRowHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public TextRowHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.tv_text);
            // Hidden here once per holder, so binding never has to touch the icons.
            view.findViewById(R.id.icons).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharSequence text;
        int index = position;
        if (this.summary != null) {
            if (index == 0) {
                ((TextRowHolder) holder).textView.setText(this.summary);
                return;
            }
            // Shifts past the summary row so index 0 is the first entry; for example, position 3
            // with a summary shows entries.get(2).
            index--;
        }
        if (index < this.entries.size()) {
            text = this.entries.get(index);
        } else {
            text = this.comment;
        }
        ((TextRowHolder) holder).textView.setText(text);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report, parent, false));
    }
}
