/*
 * Shows the DepartureInfo rows of one trip leg in a RecyclerView, each with a line-progress strip,
 * a multi-line description and a time. events and tripLeg are static, shared by every adapter and
 * holder, and must be set before binding. spanBuffer is one builder reused for all text.
 * updateProgress turns referenceTime and departureTimes into scrollOffset, a fractional row
 * position. onBindViewHolder gives each holder scrollOffset minus its position, which becomes the
 * fill of its progress drawable.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class TripEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class EventViewHolder extends RecyclerView.ViewHolder implements EventBinder {
        public final View itemView;
        public final View lineView;
        public final TextView timeView;
        public final TextView fromToView;
        public final TextView descView;
        public LineProgressDrawable progressDrawable;
        public DepartureInfo event;
        /**
         * This value is not clamped. It may fall outside 0..1 and is clamped only when applied to
         * the drawable.
         */
        public float fraction = 0;

        public EventViewHolder(View view) {
            super(view);
            this.itemView = view;
            View content = view.findViewById(R.id.row_event);

            lineView = view.findViewById(R.id.line_progress);
            timeView = (TextView) content.findViewById(R.id.tv_time);
            fromToView = (TextView) content.findViewById(R.id.tv_fromto);
            descView = (TextView) content.findViewById(R.id.tv_desc);
        }

        @Override
        public final void bind(DepartureInfo event, int position) {
            Context ctx;
            int line_color;
            LineProgressDrawable lineDrawable;

            this.event = event;

            ctx = this.itemView.getContext();

            // The drawable is created once per holder with the color of the static tripLeg's line
            // and reused by later binds. With no line view or no line, it is skipped.
            if (this.lineView != null && tripLeg.getSegment().getLine() != null) {
                lineDrawable = this.progressDrawable;
                if (lineDrawable == null) {
                    line_color = tripLeg.getSegment().getLine().getLineColor();
                    lineDrawable = new LineProgressDrawable(this.itemView.getResources(), line_color);
                    this.progressDrawable = lineDrawable;
                }

                // Example: scrollOffset 2.5 gives row 2 a fraction of 0.5 (half filled), row 1 a
                // fraction of 1.5 (clamped to 1) and row 3 a fraction of -0.5 (clamped to 0). The
                // drawable is invalidated only when its progress actually changes.
                float progress = Math.min(1.0f, Math.max(0.0f, this.fraction));
                if (progress != lineDrawable.progress) {
                    lineDrawable.progress = progress;
                    lineDrawable.invalidateSelf();
                }
                this.lineView.setBackgroundDrawable(lineDrawable);
            }

            this.itemView.setBackgroundColor(
                this.itemView.getResources().getColor(R.color.filter_base));
            this.descView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            this.fromToView.setVisibility(View.VISIBLE);
            // The first row gets the "from" label, the last row gets "to" and rows in between hide
            // it. A one-event list shows "from".
            if (position == 0) {
                this.fromToView.setText(R.string.PersonalTimetable_detail_label_from);
            } else if (position == TripEventAdapter.events.size() - 1) {
                this.fromToView.setText(R.string.PersonalTimetable_detail_label_to);
            } else {
                this.fromToView.setVisibility(View.GONE);
            }
            // The shared builder is reset, cleared of spans and emptied before every use, so no
            // text or styling from a previous row carries over.
            SpannableStringBuilder ssb = spanBuffer;
            SpanStyles.reset(ssb);
            ssb.clearSpans();
            ssb.clear();
            String line_name = this.event.getPoint().getNameOrEmpty();
            String towards = this.event.getPoint().getRegion();
            String cancellation = this.event.getDefaultMode().getDescription();
            ssb.append(line_name);
            // start marks the end of the name. The spans begin at start + 1 to skip the newline,
            // so only the appended region and description lines are styled.
            int start = ssb.length();
            if (ReportFormatter.hasText(towards)) {
                ssb.append("\n");
                ssb.append(towards);
            }
            if (ReportFormatter.hasText(cancellation)) {
                ssb.append("\n");
                ssb.append(cancellation);
            }
            int end = ssb.length();
            // Everything after the first line is shown in the secondary style
            if (end > start) {
                ssb.setSpan(SpanStyles.secondary, start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(SpanStyles.BOLD, start + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.descView.setText(ssb);
            // The time is shown only when a scheduled time is set. Otherwise the view is made
            // INVISIBLE, which keeps its space in the row, and its text is emptied.
            if (!(this.event.getScheduledDatetimeOrEmpty() instanceof StopTime.Unset)) {
                ssb.clearSpans();
                ssb.clear();
                DepartureTimeFormat.appendTime(ctx, ssb, this.event);
                this.timeView.setText(ssb);
                this.timeView.setVisibility(View.VISIBLE);
                return;
            }
            this.timeView.setVisibility(View.INVISIBLE);
            this.timeView.setText("");
        }
    }

    public static final SpannableStringBuilder spanBuffer = new SpannableStringBuilder();
    /**
     * Static, so every adapter instance and holder reads the same leg.
     */
    public static TripLeg tripLeg;
    public long nextChangeTime;
    public static List<DepartureInfo> events;
    public long referenceTime;
    /**
     * Must be non-null when updateProgress runs. The first entry not earlier than referenceTime
     * selects the row.
     */
    public long[] departureTimes;
    public float scrollOffset;

    @Override
    public final int getItemCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DepartureInfo tripEvent;

        // The event is fetched from the static list by position before the holder type is checked.
        tripEvent = events.get(position);
        if (holder instanceof EventViewHolder) {
            ((EventViewHolder) holder).fraction = this.scrollOffset - ((float) position);
        }
        if (holder instanceof EventBinder) {
            ((EventBinder) holder).bind(tripEvent, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_event_intermediate, parent, false);
        EventViewHolder vh = new EventViewHolder(view);
        view.setTag(vh);
        // The fraction set here is recomputed in onBindViewHolder with the bound position.
        int position = vh.getAdapterPosition();
        float fraction = this.scrollOffset - ((float) position);
        vh.fraction = fraction;
        LineProgressDrawable p = vh.progressDrawable;
        if (p != null) {
            fraction = Math.min(1.0f, Math.max(0.0f, fraction));
            if (fraction != p.progress) {
                p.progress = fraction;
                p.invalidateSelf();
            }
        }
        return vh;
    }

    // Maps the reference time onto a fractional row offset between the departure times
    public final void updateProgress() {
        // At each departure time i, the offset is exactly i + 1/3, so the pieces below join
        // without jumps. Results: nextChangeTime is -1 for an empty array.
        long[] dts = this.departureTimes;
        if (dts.length <= 0) {
            this.nextChangeTime = -1L;
            return;
        }
        long time = this.referenceTime;
        long pdt = 0L;
        int i = 0;
        while (true) {
            if (i >= dts.length) {
                // After the last departure, the offset grows by 2/3 of a row every 30 s. Example:
                // 3 departures, 15 s after the last one, gives 2 + 1/3 + 1/3 ≈ 2.67.
                // nextChangeTime becomes -1 once more than 30 s have passed, and -2 before that.
                this.scrollOffset = (((float) (time - pdt)) / 30000.0f) * 0.6666666f + ((float) (dts.length - 1)) + 0.33333334f;
                this.nextChangeTime = time > 30000 + pdt ? -1 : -2;
                return;
            }
            long dt = dts[i];
            if (dt >= time) {
                if (i == 0) {
                    // Before or at the first departure, the offset runs from 0 at 30 s before it
                    // to 1/3 at the departure time. Example: 15 s before gives 0.17.
                    // nextChangeTime is set to 30 s before the departure.
                    this.scrollOffset = (((float) (time - dt)) / 30000.0f + 1.0f) * 0.33333334f + ((float) i);
                    this.nextChangeTime = dt - 30000;
                    return;
                } else {
                    if (pdt < time) {
                        // Between two departures, the offset moves linearly from (i-1) + 1/3 to i
                        // + 1/3. Example: departures at 1000 and 3000 ms with time 2000 give 0.83.
                        this.scrollOffset = (0.33333334f + ((float) (time - pdt)) / ((float) (dt - pdt))) + ((float) i) - 1.0f;
                        this.nextChangeTime = -2L;
                        return;
                    }

                }
            }
            pdt = dt;
            i++;
        }
    }

    /**
     * onBindViewHolder calls bind on any holder implementing this, passing the event and its
     * adapter position.
     */
    public interface EventBinder {
        void bind(DepartureInfo event, int position);
    }
}
