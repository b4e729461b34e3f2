/*
 * RecyclerView adapter that shows product reports, each row with formatted text and a strip of
 * line icons. onCreateViewHolder inflates row_report into a ReportViewHolder. onBindViewHolder
 * passes the adapter and the row's ProductRowResult to bind. A row click goes back through the
 * adapter's listener and opens a detail view. Each holder reuses its text builder, icon map and
 * IconHelper across binds, so every bind resets them before filling.
 */
package app.core;

import android.view.ViewGroup;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.allavan.uptrade.android.fahrinfo.view.MultiDrawableLineView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ContactMarker {
    public final OnReportClickListener listener;
    public final List<ProductRowResult> reports;

    public interface OnReportClickListener {
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder implements ReportRowBinder {
        /**
         * Records which icons one bind has already added, so two lines that map to the same
         * LineKey produce a single drawable.
         */
        public final ArrayMap<LineKey, Boolean> addedIcons = new ArrayMap();
        public final SpannableStringBuilder textBuilder = new SpannableStringBuilder();
        public final TextView textView;
        public final MultiDrawableLineView iconsView;
        public final IconHelper presenter;

        public ReportViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.tv_text);
            this.iconsView = (MultiDrawableLineView) view.findViewById(R.id.icons);
            this.presenter = new IconHelper(textView.getContext());
        }

        @Override
        public final void bind(ContactMarker contactMarker, final ProductRowResult productRowResult) {
            ProductReport productReport = productRowResult.report;
            SpannableStringBuilder spannableStringBuilder = textBuilder;
            SpanStyles.reset(spannableStringBuilder);
            // The read flag is taken at bind time; setting it on click does not change this text
            // until the row is bound again.
            ReportFormatter.appendReport(productReport, productRowResult.read, spannableStringBuilder);
            textView.setText(spannableStringBuilder);
            MultiDrawableLineView multiDrawableLineView = iconsView;
            multiDrawableLineView.drawables.clear();
            multiDrawableLineView.removeAllViews();
            List uniqueLines;
            List lines = productReport.getInvolvedLines();
            if (lines.size() > 0) {
                // keep only the first line of each name
                uniqueLines = new ArrayList();
                List seenNames = new ArrayList();
                Iterator it = lines.iterator();
                while (it.hasNext()) {
                    TransitLine transitLine = (TransitLine) it.next();
                    if (!seenNames.contains(transitLine.getName())) {
                        uniqueLines.add(transitLine);
                        seenNames.add(transitLine.getName());
                    }
                }
            } else {
                uniqueLines = Collections.emptyList();
            }
            ArrayMap<LineKey, Boolean> shownIcons;
            if (uniqueLines.size() > 0) {
                shownIcons = this.addedIcons;
                shownIcons.clear();
                int size = uniqueLines.size();
                for (int i = 0; i < size; i++) {
                    TransitLine line = (TransitLine) uniqueLines.get(i);
                    IconHelper presenter = this.presenter;
                    // The IconHelper is shared across lines; setting its key to the current line
                    // before getValue makes it produce that line's icon.
                    presenter.key.station = line;
                    LineKey icon = (LineKey) presenter.getValue();
                    // Icons of type 0 are skipped. put returns null only the first time a key is
                    // added, so a repeated icon is drawn once.
                    if (icon.type != 0 && shownIcons.put(icon, Boolean.TRUE) == null) {
                        multiDrawableLineView.drawables.add(icon.drawable);
                        multiDrawableLineView.invalidate();
                    }
                }
                // The strip is visible whenever there is at least one line, even if every icon was
                // skipped for type 0.
                multiDrawableLineView.setVisibility(View.VISIBLE);
            } else {
                multiDrawableLineView.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The marker passed to bind must be a ReportAdapter whose listener is a
                    // ReportsFragment, or these casts throw ClassCastException.
                    ReportsFragment reportsFragment = (ReportsFragment) ((ReportAdapter) contactMarker).listener;
                    reportsFragment.getClass();
                    ProductReport productReport = productRowResult.report;
                    ReportDetailFragment reportDetailFragment = new ReportDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(ReportDetailFragment.REPORT_EXTRA, productReport);
                    reportDetailFragment.setArguments(bundle);
                    // The detail fragment receives the report as a parcelable argument and has
                    // inheritCache set before the reports fragment shows it. Only then is the row
                    // marked read and the report published to StatsStore.
                    reportDetailFragment.inheritCache = true;
                    reportsFragment.showAsTabOf(reportDetailFragment);
                    productRowResult.read = true;
                    StatsStore.getInstance().publish(productReport);
                }
            });
        }
    }

    public interface ReportRowBinder {
        void bind(ContactMarker contactMarker, ProductRowResult productRowResult);
    }

    public ReportAdapter(ArrayList reports, OnReportClickListener onReportClickListener) {
        if (onReportClickListener == null) {
            // listener is required. reports may be null, in which case getItemCount returns 0.
            throw new NullPointerException("listener");
        }
        this.listener = onReportClickListener;
        this.reports = reports;
    }

    @Override
    public final int getItemCount() {
        List list = this.reports;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ProductRowResult productRowResult = this.reports.get(position);
        if (holder instanceof ReportRowBinder) {
            ((ReportRowBinder) holder).bind(this, productRowResult);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_report, recyclerView, false));
    }
}
