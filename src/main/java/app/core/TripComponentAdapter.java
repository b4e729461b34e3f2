/*
 * Renders trip legs as list rows, each with a header, a start stop, a destination stop and a line
 * about the change to the next leg. getView reuses the row's tagged ViewHolder, creates its
 * sub-holders lazily on first use, and calls bindRow for the start (0) and destination (-1) views.
 * One SpannableStringBuilder serves every text of every row and is emptied before each use. Header
 * clicks reach ViewHolder.onClick, which opens either a route map or a detail tab through the
 * listener.
 */
package app.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;

public final class TripComponentAdapter extends ArrayAdapter<TripLeg> {
	public interface Callback {
	}

	/**
	 * Per-row cache stored as the row view's tag; item is set to the current leg on every getView,
	 * so onClick acts on the leg the row shows now.
	 */
	public final class ViewHolder implements View.OnClickListener {
		/**
		 * Acts only on header clicks and only when a listener is set. The listener must also be a
		 * AbstractTabFragment, or the cast throws.
		 */
		@Override
		public final void onClick(View v) {
			if (v.getId() == R.id.group_header) {
				final Callback callback = listener;
				if (callback != null) {
					final TripLeg leg = item;
					final AbstractTabFragment host = (AbstractTabFragment) callback;
					final String argKey = TripDetailFragment.ARG_COMPONENT;
					// Without any entries there is nothing to open a detail page for
					if (leg.getReports().size() <= 0 && leg.getSegment().getIntermediateEvents().size() <= 0) {
						host.showRouteMap(leg, host.getParentFragment());
					} else {
						// The detail fragment gets its refresh task before it is shown and
						// receives the leg as a Parcelable under ARG_COMPONENT.
						final TripDetailFragment fragment = new TripDetailFragment(0);
						fragment.refreshTask = new RefreshTask(fragment);
						final Bundle args = new Bundle();
						args.putParcelable(argKey, leg);
						fragment.setArguments(args);
						host.showAsTabOf(fragment);
					}
				}
			}
		}

		public GroupHeaderView headerHolder;

		public TripLeg item;
		public ComponentViews fromHolder;
		public ComponentViews toHolder;

		public ChangeInfoHolder changeInfoHolder;
		public View rowView;
	}
	
	public final class ChangeInfoHolder {
		public TextView text;
	}
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		final TripLeg trip = getItem(position);

		ViewHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(rowLayoutId, parent, false);

		} else {
			final Object tag = convertView.getTag();

			// A recycled view whose tag is not a ViewHolder gets a fresh holder below, so such
			// views are still reusable.
			holder = tag instanceof ViewHolder ? (ViewHolder) tag : null;
		}
		if (holder == null) {

			convertView.setTag(holder = new ViewHolder());

			holder.rowView = convertView;
		}

		// The result is unused; the call throws NullPointerException here if the leg has no
		// segment.
		trip.getSegment().getClass();

		GroupHeaderView headerHolder = holder.headerHolder;

		if (headerHolder == null)
			headerHolder = holder.headerHolder = new GroupHeaderView(
					(ViewGroup) holder.rowView.findViewById(R.id.group_header));
		
		holder.item = trip;
		
		headerHolder.bind(trip, sectionHelper, holder);

		// 0 binds the start views and -1 the destination views.
		bindRow(holder, trip, 0);
		bindRow(holder, trip, -1);

		ChangeInfoHolder changeInfoHolder = holder.changeInfoHolder;
		
		if (changeInfoHolder == null) {
			changeInfoHolder = holder.changeInfoHolder = new ChangeInfoHolder();
			changeInfoHolder.text = (TextView) holder.rowView.findViewById(R.id.tv_changeinfo);
		}

		final TextView infoTextView = changeInfoHolder.text;
		final int count = getCount();

		// The last row has no following leg, so its change line is hidden; with 3 legs rows 0 and
		// 1 show it and row 2 does not.
		if (position < count - 1) {
			final TripLeg first = getItem(position);

			// A hidden leg on either side of the change hides the line too.
			if (first.isHidden() || getItem(position + 1).isHidden())

				infoTextView.setVisibility(View.GONE);
			
			else {
				infoTextView.setVisibility(View.VISIBLE);

				final SpannableStringBuilder sb = spanBuilder;

				SpanStyles.reset(sb);

				// The secured-changeover note comes first and ends in a newline, so the no-change
				// text or the change time follows on its own line.
				if (first.isSecuredChangeover()) {
					sb.append(getContext().getText(R.string.PersonalTimetable_detail_text_securedchangeover))
					  .append("\n");
				}

				if (first.isDontChange()) {
					sb.append(getContext().getText(R.string.PersonalTimetable_detail_text_dontchange));
				} else {
					final long changetime;

					final long secondDepartureTimeMs = getItem(position + 1)
											   	   		.getStop(0)
											   	   		.getScheduledDatetime()
											   	   		.getMillis();

					// The gap runs from this leg's stop -1 to the next leg's stop 0, using
					// scheduled times only.
					final long firstArrivalTimeMs = first.getStop(-1)
												   		 .getScheduledDatetime()
												   		 .getMillis();

					// Change time in minutes
					changetime = (secondDepartureTimeMs - firstArrivalTimeMs) / 60000;

					// Integer division truncates: a gap of 479000 ms (7 min 59 s) shows as 7, and
					// a next departure before the arrival gives a negative number.
					sb.append(getContext().getString(R.string.PersonalTimetable_detail_text_changetime, 
							String.valueOf(changetime)));
				}
				
				infoTextView.setText(sb);
			}
		} else
			infoTextView.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Fills the stop views for eventType 0 (labelled from) or -1 (labelled to), creating and
	 * caching them in the holder on first use. Any other value finds no cached views, so each call
	 * builds new ones from the destination container and stores them in toHolder; its label is
	 * hidden and all its text gets the small span.
	 */
	public final void bindRow(ViewHolder holder, TripLeg trip, int eventType) {
		final DepartureInfo event = trip.getStop(eventType);

		ComponentViews eventViews = eventType == -1 ? holder.toHolder : eventType == 0 ? holder.fromHolder : null;

		if (eventViews == null) {

			ViewGroup views = (ViewGroup) holder.rowView.findViewById(eventType == 0 ? R.id.event_start : R.id.event_dest);

			eventViews = new ComponentViews(views);

			if (eventType == 0)
				holder.fromHolder = eventViews;
			else
				holder.toHolder = eventViews;
		}

		final SpannableStringBuilder spanBuilder = this.spanBuilder;

		{
			final View.OnClickListener clickListener_ = clickListener;
			final LocationPoint eventLocation = event.getPoint();
			final TextView nameView = eventViews.nameView;

			final View rootView = eventViews.rootView;

			// Only a ClickableTrip point becomes clickable, and only while clickListener is set;
			// the view tag then carries that point.
			if (clickListener_ != null && eventLocation instanceof ClickableTrip) {
				rootView.setOnClickListener(clickListener_);
				rootView.setTag(eventLocation);
				rootView.setBackgroundResource(R.drawable.list_selector_colored);
				nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_info, 0);
			} else {
				// Listener, clickability, tag, background and icon are all reset because the row
				// may be a recycled one that was clickable before.
				rootView.setOnClickListener(null);
				rootView.setClickable(false);
				rootView.setTag(null);
				rootView.setBackgroundColor(rootView.getResources().getColor(R.color.filter_base));
				nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			boolean eventLabelHidden = true;

			switch (eventType) {
			case 0:
				eventViews.labelView.setText(R.string.PersonalTimetable_detail_label_from);

				eventLabelHidden = false;
				break;

			case -1:
				eventViews.labelView.setText(R.string.PersonalTimetable_detail_label_to);

				eventLabelHidden = false;
				break;

			default:
				eventViews.labelView.setVisibility(View.GONE);
				break;
			}

			final RelativeSizeSpan smallSizeText = SpanStyles.relativeSizeSpan;
			final SpannableStringBuilder sb = spanBuilder;

			// The shared builder is emptied of spans and text before this row's name is built.
			sb.clearSpans();
			sb.clear();

			int len, mlen;

			sb.append(eventLocation.getNameOrEmpty());

			final String regionName = event.getPoint().getRegion();

			// len marks the end of the name; the styles start at len + 1 to skip the newline. A
			// name "Abc" (len 3) followed by "\nXyz" gives mlen 7 and styles positions 4 to 7.
			len = sb.length();

			if (ReportFormatter.hasText(regionName)) {

				sb.append("\n")
				  .append(regionName);
			}

			final String modeName = event.getDefaultMode().getDescription();

			if (ReportFormatter.hasText(modeName)) {

				sb.append("\n")
				  .append(modeName);
			}

			// Region and mode lines are styled differently from the name
			if ((mlen = sb.length()) > len) {
				// Runs only when a region or mode line was added, and each begins with the newline
				// at len, so len + 1 is in range.
				sb.setSpan(SpanStyles.secondary, len + 1, mlen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb.setSpan(SpanStyles.BOLD, len + 1, mlen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			// Without a label the whole name block is shrunk, and the time below is shrunk the
			// same way.
			if (eventLabelHidden)

				sb.setSpan(ComponentViews.smallText, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			nameView.setText(sb);

			final TextView timestamp = eventViews.detailView;

			final StopTime time = event.getScheduledDatetimeOrEmpty();

			// An Unset time hides the timestamp with INVISIBLE rather than GONE, so the view keeps
			// its layout space.
			if (!(time instanceof StopTime.Unset)) {

				sb.clearSpans();
				sb.clear();

				DepartureTimeFormat.appendTime(rootView.getContext(), sb, event);

				if (eventLabelHidden)

					sb.setSpan(ComponentViews.smallText, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

				timestamp.setText(sb);
				timestamp.setVisibility(View.VISIBLE);

			} else {
				timestamp.setVisibility(View.INVISIBLE);
				timestamp.setText("");
			}
		}
	}

	/**
	 * One builder for all rows and both methods; each use clears it first, so a text must be
	 * handed to its view before the next use.
	 */
	public final SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
	public final int rowLayoutId;
	
	public final LayoutInflater inflater;
	/**
	 * Null from construction; while it stays null no stop view is clickable.
	 */
	public View.OnClickListener clickListener;

	public final SectionHelper sectionHelper;

	/**
	 * The layout given to super is the same one getView inflates through rowLayoutId.
	 */
	public TripComponentAdapter(ToolbarHost context, List<TripLeg> listOfComponents) {
		super(context, R.layout.row_tripcomponent, listOfComponents);
		rowLayoutId = R.layout.row_tripcomponent;
		inflater = LayoutInflater.from(context);
		clickListener = null;

		sectionHelper = new SectionHelper(context);
	}

	/**
	 * Set from outside; while null, header clicks do nothing.
	 */
	public Callback listener;
}
