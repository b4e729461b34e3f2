/*
 * DatePickerDialogBase is a date dialog controller built around a SliderPickerLayout. createView
 * inflates the base view, pushes the picker's min and max, disabled days and current selection
 * into the slider, and wires the OK and cancel buttons and the time-change callback. Slider
 * changes retitle the dialog. OK reports the selection to the CalendarPicker listener, and cancel
 * restores the picker's current calendar. selectedCalendar and timeSet are shared with
 * DateCalculator.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.Calendar;

public abstract class DatePickerDialogBase extends DateCalculator implements View.OnClickListener, SliderPickerLayout.OnTimeChangeListener {
	public SliderPickerLayout timePicker;

	public DatePickerDialogBase(CalendarPicker calendarPicker) {
		super(calendarPicker);
	}

	/**
	 * This hook runs in createView after the range, blacklist and time are applied and before the
	 * columns are prepared. A subclass can change the slider here before it first shows.
	 */
	public void configureTimePicker(SliderPickerLayout picker) {
	}

	@Override
	public final void onTimeChanged() {
		CalendarPicker picker = calendarPicker;
		final DateCalculator controller = picker.controller;
		if (controller != null) {
			final Calendar selected = controller.getSelectedTime();
			DateCalculator controller2 = picker.controller;
			// The title is rebuilt on every slider change from the controller's selected time, so
			// it tracks the slider live.
			controller2.dialog.setTitle(controller2.formatTitle(selected));
		}
	}

	@Override
	public Calendar getSelectedTime() {
		// The slider's time is passed through adjustTime before it is returned. OK and the title
		// therefore see the adjusted value.
		final Calendar time = timePicker.getTime();
		adjustTime(time);
		return time;
	}

	@Override
	public View createView(Context context) {
		final View view = super.createView(context);
		timePicker = (SliderPickerLayout) view.findViewById(167);
		CalendarPicker picker = calendarPicker;
		final Calendar minCalendar = picker.getMinCalendar();
		// A null min or max calendar leaves that bound unset on the slider.
		final SliderPickerLayout timePicker = this.timePicker;
		if (minCalendar != null) {
			timePicker.setMinTime(minCalendar);
		}
		final Calendar maxCalendar = picker.getMaxCalendar();
		final SliderPickerLayout timePicker2 = this.timePicker;
		if (maxCalendar != null) {
			timePicker2.setMaxTime(maxCalendar);
		}
		timePicker2.setBlackList(picker.disabledDays);
		timePicker2.setTime(selectedCalendar);
		configureTimePicker(this.timePicker);
		final SliderPickerLayout timePicker3 = this.timePicker;
		final ViewGroup viewGroup = (ViewGroup) timePicker3;
		final int childCount = viewGroup.getChildCount();
		// Each SliderColumn child is prepared only after all settings and the hook have run, so it
		// sees the final configuration.
		for (int i = 0; i < childCount; ++i) {
			final View child = viewGroup.getChildAt(i);
			if (child instanceof SliderColumn) {
				((SliderColumn) child).prepare();
			}
		}
		view.findViewById(R.id.tickeos_dateSliderOkButton).setOnClickListener((View.OnClickListener) this);
		view.findViewById(R.id.tickeos_dateSliderCancelButton).setOnClickListener((View.OnClickListener) this);
		timePicker3.setOnTimeChangeListener((SliderPickerLayout.OnTimeChangeListener) this);
		return view;
	}

	@Override
	public void clampToRange() {
		final CalendarPicker picker = this.calendarPicker;
		final Calendar minCalendar = picker.getMinCalendar();
		final Calendar selected = this.selectedCalendar;
		// Calendar.before and after return false for a null argument, so a missing bound never
		// triggers a clamp.
		if (selected.before(minCalendar)) {
			updateTime(picker.getMinCalendar());
		}
		if (selected.after(picker.getMaxCalendar())) {
			updateTime(picker.getMaxCalendar());
		}
	}

	@Override
	public final void onClick(View view) {
		final int id = view.getId();
		boolean isCancel = true;
		final CalendarPicker picker = this.calendarPicker;
		if (id != R.id.tickeos_dateSliderCancelButton) {
			isCancel = false;
		}
		// Cancel pushes the picker's current calendar back through the controller and then
		// dismisses. Clicks from any other view id besides OK are ignored.
		if (isCancel) {
			picker.controller.setTime(picker.currentCalendar);
			dialog.dismiss();
		} else if (id == R.id.tickeos_dateSliderOkButton) {
			final Calendar selected = this.getSelectedTime();
			final CalendarPicker.Listener listener = picker.listener;
			if (listener != null) {
				// The listener receives an Instant and may be null, in which case OK only
				// dismisses.
				listener.onChange(selected.toInstant());
			}
			dialog.dismiss();
		}
	}

	@Override
	public boolean isRangeAdjustable() {
		CalendarPicker picker = calendarPicker;
		final Calendar minCalendar = picker.getMinCalendar();
		final Calendar maxCalendar = picker.getMaxCalendar();
		boolean adjustable;
		// The bounds must differ in at least one of three calendar fields. Then the range is
		// adjustable only if setTime has run and one of the offsets is non-zero. For example, min
		// and max in the same field values always give false.
		if (minCalendar.get(5) != maxCalendar.get(5) || minCalendar.get(2) != maxCalendar.get(2) || minCalendar.get(1) != maxCalendar.get(1)) {
			final boolean timeSet = this.timeSet;
			if (timeSet && (picker.maxOffsetDays != 0 || picker.minOffsetDays != 0)) {
				adjustable = true;
			} else {
				adjustable = false;
			}
			return adjustable;
		}
		return false;
	}

	@Override
	public final void setTime(Calendar calendar) {
		final SliderPickerLayout timePicker = this.timePicker;
		if (timePicker != null) {
			timePicker.setTime(calendar);
		}
		timeSet = true;
		// The millis are copied into selectedCalendar, so later changes to the caller's Calendar
		// do not reach it. timePicker is null before createView, so only the stored time is
		// updated then.
		selectedCalendar.setTimeInMillis(calendar.getTimeInMillis());
	}
}
