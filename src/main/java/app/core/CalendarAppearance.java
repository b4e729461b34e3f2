/*
 * Reads the attributes listed in StyleableIds2.attrsR under the style id found in the data of
 * xm5.c's result for R.attr.materialCalendarStyle. From these it builds final CalendarItemStyle
 * objects for plain, selected, today and range day cells and for plain, selected and today year
 * cells. It also builds a Paint colored with the default color of the color list at index 7. The
 * object only holds these results and reads nothing after construction.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import eos.uptrade.ui_components.R;
import com.google.android.material.datepicker.CalendarItemStyle;
import com.google.android.material.resources.MaterialResources;

public final class CalendarAppearance {
  public final CalendarItemStyle dayStyle;
  public final CalendarItemStyle yearStyle;
  public final CalendarItemStyle selectedDayStyle;
  public final CalendarItemStyle selectedYearStyle;
  public final CalendarItemStyle todayDayStyle;
  public final CalendarItemStyle rangeDayStyle;
  public final CalendarItemStyle todayYearStyle;
  public final Paint rangeFillPaint;

  public CalendarAppearance(Context context) {
    TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(xm5.c(R.attr.materialCalendarStyle, context,
        com.google.android.material.datepicker.d.class.getCanonicalName()).data, StyleableIds2.attrsR);

    // Each style comes from a resource id at a fixed index. A missing attribute yields id 0, which
    // goes to CalendarItemStyle.create unchanged.
    this.dayStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(4, 0));
    this.yearStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(2, 0));
    this.selectedDayStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(3, 0));
    this.selectedYearStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(5, 0));
    ColorStateList colorStateList = MaterialResources.getColorStateList(context, obtainStyledAttributes2, 7);
    this.todayDayStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(9, 0));
    this.rangeDayStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(8, 0));
    this.todayYearStyle = CalendarItemStyle.create(context, obtainStyledAttributes2.getResourceId(10, 0));

    Paint paint = new Paint();
    this.rangeFillPaint = paint;

    // The Paint takes only the list's default color, so any state-specific colors in it are not
    // used.
    this.rangeFillPaint.setColor(colorStateList.getDefaultColor());

    // recycle comes after every read, including the color list at index 7, and the TypedArray must
    // not be touched after it.
    obtainStyledAttributes2.recycle();
  }
}
