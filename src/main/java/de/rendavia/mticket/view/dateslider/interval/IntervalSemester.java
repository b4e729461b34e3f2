/*
 * Lets the user choose a ticket start from the begins of the slider's semesters. refreshSemesters
 * keeps the semesters whose begin lies within the slider's validity limits and sets
 * mSelectedSemester, which getSelectedTime turns into a time and isSelectable checks.
 * refreshLabels formats one label per kept semester for the dialog list. In getView, a tap on an
 * item or OK reports the selected begin to the slider, Cancel resets the slider to its chosen
 * time, and each of the three closes the dialog.
 */
package de.rendavia.mticket.view.dateslider.interval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.core.Semester;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.view.dateslider.ValidationDateSlider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * "semester": the ticket starts with a semester; the begins of the semesters inside the validity
 * limits are listed, and a tap on one chooses it.
 */
public class IntervalSemester extends Interval {
    /**
     * Index-parallel with mLabels: list position i shows mLabels i and stands for mSemesters i.
     */
    private final List<Semester> mSemesters = new ArrayList<>();
    private final List<String> mLabels = new ArrayList<>();
    /**
     * Holds mLabels itself, so the labels are cleared and refilled in place rather than replaced
     * by a new list.
     */
    private ArrayAdapter<String> mAdapter;
    private Semester mSelectedSemester;

    public IntervalSemester(ValidationDateSlider slider) {
        super(slider);
    }

    /**
     * Keeps the semesters that begin inside the limits, in begin order, and selects the one that
     * begins at the selected time, else the first.
     */
    private void refreshSemesters(Calendar selected) {
        mSemesters.clear();
        // Cleared first so that, when no semester lies within the limits, nothing stays selected
        // and isSelectable returns false.
        mSelectedSemester = null;
        final Calendar begin = Calendar.getInstance();
        for (Semester semester : mSlider.getSemesterList()) {
            begin.setTimeInMillis(semester.getBeginMillis());
            if (!begin.before(mSlider.getLowerValidityLimit()) && !begin.after(mSlider.getUpperValidityLimit())) {
                mSemesters.add(semester);
                // The first kept semester is the default; a later one replaces it only when its
                // begin equals the selected time to the millisecond. With A, B and C kept and the
                // selected time at B's begin, B is selected; with a null time, A is.
                if (mSelectedSemester == null || (selected != null && selected.getTimeInMillis() == begin.getTimeInMillis())) {
                    mSelectedSemester = semester;
                }
            }
        }
    }

    /**
     * Builds labels from mSemesters, so it must run after refreshSemesters to keep the two lists
     * in step.
     */
    private void refreshLabels(Context context) {
        mLabels.clear();
        for (Semester semester : mSemesters) {
            mLabels.add(formatDateTime(context, new Date(semester.getBeginMillis())));
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Calendar getSelectedTime() {
        final Calendar selected = super.getSelectedTime();
        if (mSelectedSemester != null) {
            // Only the time is replaced; without a selected semester, Interval's time is returned
            // as it is.
            selected.setTimeInMillis(mSelectedSemester.getBeginMillis());
        }
        return selected;
    }

    @Override
    public void setSelectedTime(Calendar time) {
        super.setSelectedTime(time);
        // Derives the selected semester again from the new time.
        refreshSemesters(time);
    }

    @Override
    public void onSemesterTypeChanged() {
        refreshSemesters(getSelectedTime());
        // Labels need a context, so they are refreshed only while the dialog exists; getView
        // builds them itself when it opens.
        if (getDialog() != null) {
            refreshLabels(getDialog().getContext());
        }
    }

    @Override
    protected boolean isSelectable(Calendar time) {
        // The time argument is not read; any time counts as selectable as long as some semester is
        // selected.
        return mSelectedSemester != null;
    }

    @Override
    public View getView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.eos_ms_tickeos_dialog_semester, null);
        final ListView listView = view.findViewById(R.id.listview);
        // Runs before the adapter is created so that refreshLabels below fills it from the current
        // semesters.
        refreshSemesters(getSelectedTime());
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mLabels);
        refreshLabels(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The position indexes mSemesters directly, which holds because labels are built in
            // the same order.
            mSelectedSemester = mSemesters.get(position);
            mSlider.notifyDateSet(getSelectedTime());
            getDialog().dismiss();
        });
        view.findViewById(R.id.tickeos_dateSliderCancelButton).setOnClickListener(v -> {
            mSlider.resetToChosenTime();
            getDialog().dismiss();
        });
        view.findViewById(R.id.tickeos_dateSliderOkButton).setOnClickListener(v -> {
            // With no semester selected, OK only closes the dialog and reports nothing.
            if (mSelectedSemester != null) {
                mSlider.notifyDateSet(getSelectedTime());
            }
            getDialog().dismiss();
        });
        return view;
    }
}
