/*
 * Shows a list of ProductReport items in a RecyclerView, one row_reportlist row per item. Each row
 * holder formats its report into one static SpannableStringBuilder via ReportFormatter, adds the
 * subtitle in bold on a following line, and sets the result on its title TextView. A null item
 * list counts as empty.
 */
package app.core;

import android.view.ViewGroup;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class ReportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every row; each bind clears it before writing, so it only ever holds the text of
     * the row bound most recently.
     */
    public static final SpannableStringBuilder sharedText = new SpannableStringBuilder();
    public List<ProductReport> items;

    public interface ReportRowBinder {
        void bind(ProductReport productReport);
    }

    public static final class ReportRowHolder extends RecyclerView.ViewHolder implements ReportRowBinder {
        public ProductReport boundItem;
        public final TextView titleView;

        public ReportRowHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        public final void bind(final ProductReport report) {
            // Compares by reference: binding the same report object again leaves the row as it is,
            // while an equal but distinct object is formatted again.
            if (this.boundItem != report) {
                this.boundItem = report;
                SpannableStringBuilder spannableStringBuilder = ReportListAdapter.sharedText;
                SpanStyles.clear(spannableStringBuilder);
                ReportFormatter.appendReport(report, false, spannableStringBuilder);
                final String subtitle = report.getSubtitle();
                if (ReportFormatter.hasText(subtitle)) {
                    // The newline goes in only when report text precedes it, and start moves past
                    // it so the bold span covers just the subtitle. For example, with 12
                    // characters already present the span runs from 13 to the end.
                    int start = spannableStringBuilder.length();
                    if (start > 0) {
                        spannableStringBuilder.append("\n");
                        start++;
                    }
                    spannableStringBuilder.append(subtitle);
                    spannableStringBuilder.setSpan(SpanStyles.BOLD, start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                this.titleView.setText(spannableStringBuilder);
            }
        }
    }

    @Override
    public final int getItemCount() {
        List<ProductReport> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // items can be null only when the count is 0, in which case no position is bound.
        ProductReport productReport = this.items.get(position);
        if (holder instanceof ReportRowBinder) {
            ((ReportRowBinder) holder).bind(productReport);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reportlist, parent, false));
    }
}
