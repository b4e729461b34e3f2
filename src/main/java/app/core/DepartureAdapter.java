/*
 * RecyclerView adapter that lists departures, one row per TripState, each showing a line icon,
 * terminus text, time text and, where the layout has one, an alarm toggle. The constructor stores
 * the listener, icon loader and icon helper in static fields that every holder reads, so creating
 * another adapter replaces them for all rows. Each bind reuses one static SpannableStringBuilder
 * for both texts and measures remaining time against AppEnvironment's server time.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class DepartureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final List<TripState> departures;
	public static IconLoader iconLoader;
	public static IconHelper iconHelper;
	public static final SpannableStringBuilder sharedBuilder = new SpannableStringBuilder();
	public static DepartureListener listener;

	public static final class DepartureViewHolder extends RecyclerView.ViewHolder implements ItemBinder {

		public final View rootView;
		public final ImageView iconView;
		public final TextView terminusView;
		public final TextView timeView;
		public final ImageView alarmView;
		public TripState departure;
		public AlarmHelper alarmHelper = null;
		public NotificationItem alarmState = null;

		public DepartureViewHolder(final View rootView) {
			super(rootView);
			this.rootView = rootView;
			this.iconView = (ImageView) rootView.findViewById(R.id.img_icon);
			this.terminusView = (TextView) rootView.findViewById(R.id.tv_terminus);
			this.timeView = (TextView) rootView.findViewById(R.id.tv_time);
			this.alarmView = (ImageView) rootView.findViewById(R.id.img_alarm);
			if (this.iconView.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
				this.iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
			// The holder is stored as the alarm view's tag so code holding only the view can reach
			// its row; layouts without an alarm view skip this.
			if (alarmView != null) {
				alarmView.setTag(this);
			}
		}

		@Override
		public void bind(final TripState departure) {
			// Binding is skipped when the holder already shows this exact instance, so changes
			// made inside the same TripState object are not redrawn here.
			if (this.departure == departure) {
				return;
			}
			this.departure = departure;

			final DepartureInfo departureEvent = departure.getVehicleEvent();
			// A departure counts as passed once its schedule is more than 60 s behind server time,
			// e.g. -61000 ms turns grey while -59000 ms stays black.
			final long msToDeparture = departureEvent.getScheduledDatetime().getMillis() - AppEnvironment.instance.getServerTime();
			final boolean passed = msToDeparture < -60 * 1000;
			final int color = rootView.getContext().getResources().getColor(passed || departure.isCancelled() ? R.color.text_grey : R.color.text_black);
			terminusView.setTextColor(color);
			timeView.setTextColor(color);
			timeView.setOnClickListener(new TimeClickListener(this));

			// The shared icon helper's key is overwritten with this route's line on every bind
			// before its value is read.
			iconHelper.key.station = departure.getRoute().getLine();
			final LineKey icon = (LineKey) iconHelper.getValue();
			iconView.setImageDrawable(icon.drawable);

			// The line-name badge is left out when the icon type has bit value 1 set and bit value
			// 4 clear, e.g. types 1 and 3 omit it while 2 and 5 show it.
			final boolean omitLineName = (icon.type & 1) == 1 && (icon.type & 4) != 4;

			final SpannableStringBuilder sb = sharedBuilder;
			SpanStyles.reset(sb);
			final LocationPoint terminus = departure.getRoute().getLine().getTerminus();
			if (!omitLineName) {
				if (alarmHelper == null) {
					alarmHelper = new AlarmHelper(rootView.getContext());
				}
				final TransitLine line = departure.getRoute().getLine();
				alarmHelper.applyDefaults();
				final AlarmHelper.Style style = alarmHelper.style;
				style.text = line.getName();
				style.textColor = line.getLineTextColor();
				style.backgroundColor = line.getLineColor();
				sb.append(line.getName());
				sb.setSpan(alarmHelper.getValue(), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb.append("\n");
			}
			sb.append(terminus.getNameOrEmpty());
			final int endIndexDirection = sb.length();
			// The region line is added unless the listener's hidden set contains it; a null set
			// shows every region.
			if (terminus.hasRegion()) {
				final Set hiddenRegions = (Set) listener.hiddenRegions;
				if (hiddenRegions == null || !hiddenRegions.contains(terminus.getRegion())) {
					sb.append("\n");
					sb.append(terminus.getRegion());
				}
			}

			final String category = departureEvent.getDefaultMode().getDescription();
			if (StringUtils.isNotEmpty(category)) {
				sb.append("\n");
				sb.append(category);
			}
			final int endIndexCategory = sb.length();
			// Region and category text after the terminus name get the secondary style; with
			// neither present the range is empty and no span is set.
			if (endIndexCategory > endIndexDirection) {
				sb.setSpan(SpanStyles.secondarySpan, endIndexDirection, endIndexCategory, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			terminusView.setText(sb);

			sb.clearSpans();
			sb.clear();

			if (departure.isCancelled()) {
				sb.append(DepartureTimeFormat.formatTime(rootView.getContext(), departureEvent));
				sb.append("\n");

				final int startIndex = sb.length();
				sb.append(rootView.getContext().getText(R.string.departure_cancelled));
				sb.setSpan(new ForegroundColorSpan(rootView.getContext().getResources().getColor(R.color.personaltimetable_detail_delay)), startIndex, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				Context context = rootView.getContext();
				// Style 0 shows a countdown only for delayed departures 0 to 60 truncated minutes
				// away, e.g. 5 min gives the "in" label with 5 and 59 s gives the "now" label; all
				// other cases get the formatted time. Style 1 appends its own time text; any other
				// value leaves the time empty.
				switch (SettingsPrefs.getInstance().departureTimeStyle) {
					case 0:
						final long minutesUntil = (departureEvent.getScheduledDatetime().getMillis() - AppEnvironment.instance.getServerTime()) / 1000 / 60; // minutesUntil = timeTable - now
						if (departureEvent.isDelayed() && minutesUntil >= 0 && minutesUntil <= 60) {
							if (minutesUntil == 0) {
								sb.append(context.getText(R.string.StationMonitor_departures_label_now));
							} else {
								sb.append(context.getString(R.string.StationMonitor_departures_label_in, Long.toString(minutesUntil)));
							}
						} else {
							sb.append(DepartureTimeFormat.formatTime(context, departureEvent));
						}
						break;
					case 1:
						DepartureTimeFormat.appendTime(context, sb, departureEvent);
						break;
				}
			}
			timeView.setText(sb);

			if (this.alarmView != null) {
				// The toggle shows only when at least notificationInterval whole minutes remain
				// after a 30 s margin, e.g. with interval 5 a departure 320 s away gives
				// (320-30)/60 = 4 and is hidden.
				final long remainingTime = (departureEvent.getScheduledDatetime().getMillis() - AppEnvironment.instance.getServerTime() - 30 * 1000) / 1000 / 60;
				if (remainingTime >= SettingsPrefs.getInstance().notificationInterval) {
					// Alarms are looked up by the departure's hashCode; a match shows the active
					// icon.
					this.alarmState = iconLoader.alarms.find(departure.hashCode());
					alarmView.setImageResource(alarmState != null ? R.drawable.ic_notification_active : R.drawable.ic_notification_inactive);
					alarmView.setVisibility(View.VISIBLE);
					alarmView.setOnClickListener(new AlarmClickListener(this));
				} else {
					// INVISIBLE rather than GONE keeps the row's layout space, and removing the
					// listener stops taps on the hidden view.
					this.alarmState = null;
					alarmView.setVisibility(View.INVISIBLE);
					alarmView.setOnClickListener(null);
				}
			}
		}
	}

	public interface ItemBinder {

		public void bind(final TripState departure);
	}

	public DepartureAdapter(final Activity activity, final ArrayList<TripState> rows, final DepartureListener l) {
		listener = l;
		iconLoader = IconLoader.getInstance(activity.getApplicationContext());
		iconHelper = new IconHelper(activity);
		this.departures = rows;
	}

	@Override
	public int getItemCount() {
		return departures != null ? departures.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final TripState item = departures.get(position);
		if (holder instanceof ItemBinder) {
			((ItemBinder) holder).bind(item);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_departure, parent, false);
		return new DepartureViewHolder(view);
	}
}
