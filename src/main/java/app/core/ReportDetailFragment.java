/*
 * Tab fragment that shows one ProductReport passed in its arguments. Entries, an optional
 * formatted summary and an optional comment go into a RecyclerView adapter, and the report's
 * titled links are added below it as clickable text. A missing report ends the fragment through
 * markFinished and yields no view. Tapping a link opens a WebViewFragment as a tab with JavaScript
 * on; URLs containing "pdf" are routed through the Google Docs viewer.
 */
package app.core;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

public class ReportDetailFragment extends AbstractTabFragment {
    /**
     * The argument key is built from the class name, so it is unique to this fragment.
     */
    public static final String REPORT_EXTRA = ReportDetailFragment.class.getName() + ".REPORT";

    @Override
    public final CharSequence getDefaultTitle() {
        return getString(R.string.title_fragment_reports);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getArguments must not be null; a null bundle throws here before the report check.
        final ProductReport report = (ProductReport) getArguments().getParcelable(REPORT_EXTRA);
        if (report == null) {
            // Returning null without inflating leaves the fragment with no content view.
            markFinished();
            return null;
        }

        final View view = inflater.inflate(R.layout.fragment_report_detail, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.listview);

        getActivity();
        ReportDetailAdapter DetailListAdapter = new ReportDetailAdapter();
        DetailListAdapter.report = report;
        DetailListAdapter.entries = report.getEntries();
        final ProductReport current = DetailListAdapter.report;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // The formatter writes the report text into the builder with false as its flag. An empty
        // result leaves summary null, so no summary row is counted.
        ReportFormatter.appendReport(current, false, builder);
        DetailListAdapter.summary = builder.length() <= 0 ? null : builder;
        final String comment = DetailListAdapter.report.getComment();
        // A comment counts only if hasText accepts it; otherwise it stays null and adds no row.
        DetailListAdapter.comment = ReportFormatter.hasText(comment) ? comment : null;
        // one row per entry, plus optional summary and comment rows
        DetailListAdapter.itemCount = DetailListAdapter.entries.size() + (DetailListAdapter.summary != null ? 1 : 0) + (DetailListAdapter.comment != null ? 1 : 0);
        // With 3 entries, a summary and no comment, the adapter reports 4 rows.
        recyclerView.setAdapter(DetailListAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        // Links are not adapter rows. They are stacked in one vertical layout that is added
        // below the list view (a RecyclerView takes no children that are not its rows).
        if (report.getAdditionalLinks() != null) {
            final LinearLayout linearlayout = new LinearLayout(getContext());
            linearlayout.setOrientation(LinearLayout.VERTICAL);
            for (final AdditionalLink link : report.getAdditionalLinks()) {
                // Links whose title fails hasText are skipped entirely, even if they have a URL.
                if (ReportFormatter.hasText(link.getTitle())) {
                    // Builds an anchor from the URL and title; flag 0 selects the legacy parsing
                    // mode of Html.fromHtml.
                    final Spanned html = Html.fromHtml("<a href=\"" + link.getUrl() + "\">" + link.getTitle() + "</a>",0);
                    final TextView tv = new TextView(getContext());
                    // Navigation comes from this click handler, not the anchor span. No movement
                    // method is set on the TextView, so the span only styles the text.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            final androidx.fragment.app.Fragment web = new WebViewFragment();
                            final Bundle b = new Bundle();
                            b.putBoolean(WebViewFragment.ARG_JS, true);
                            // This is a substring test anywhere in the URL, so both
                            // ".../report.pdf" and ".../pdfs/x" go through the viewer, with the
                            // URL appended as is.
                            if (link.getUrl().contains("pdf")) {
                                b.putString(WebViewFragment.ARG_URL, "https://docs.google.com/gview?embedded=true&url="+link.getUrl());
                            } else {
                                b.putString(WebViewFragment.ARG_URL, link.getUrl());
                            }
                            b.putString(WebViewFragment.ARG_TITLE, link.getTitle());
                            web.setArguments(b);
                            showAsTabOf(web);
                        }
                    });
                    tv.setText(html);

                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A 30 px bottom margin separates the stacked links.
                    layoutParams.setMargins(0, 0, 0, 30);
                    tv.setLayoutParams(layoutParams);
                    linearlayout.addView(tv);
                }
            }
            ((ViewGroup) view).addView(linearlayout);
        }
        return view;
    }
}
