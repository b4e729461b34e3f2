package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import eos.uptrade.ui_components.R;

public final class CalendarAppearance {
  public final jn0 dayStyle;
  public final jn0 yearStyle;
  public final jn0 selectedDayStyle;
  public final jn0 selectedYearStyle;
  public final jn0 todayDayStyle;
  public final jn0 rangeDayStyle;
  public final jn0 todayYearStyle;
  public final Paint rangeFillPaint;

  /**
   * Attributes are read by index into StyleableIds2.attrsR, so reordering that array changes every
   * lookup below. A missing style resolves to id 0.
   */
  public CalendarAppearance(Context context) {
    TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(xm5.c(R.attr.materialCalendarStyle, context,
        com.google.android.material.datepicker.d.class.getCanonicalName()).data, StyleableIds2.attrsR);

    this.dayStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(4, 0));
    this.yearStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(2, 0));
    this.selectedDayStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(3, 0));
    this.selectedYearStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(5, 0));
    // Index 7 holds a color list. Only its default color is used, as the range fill.
    ColorStateList colorStateList = ao5.a(context, obtainStyledAttributes2, 7);
    this.todayDayStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(9, 0));
    this.rangeDayStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(8, 0));
    this.todayYearStyle = jn0.a(context, obtainStyledAttributes2.getResourceId(10, 0));

    Paint paint = new Paint();
    this.rangeFillPaint = paint;

    this.rangeFillPaint.setColor(colorStateList.getDefaultColor());

    // Recycled only after every read, since the typed array must not be read once recycled.
    obtainStyledAttributes2.recycle();
  }
}
