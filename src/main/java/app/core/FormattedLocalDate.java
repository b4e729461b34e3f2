/*
 * Wraps a LocalDate and a FormatStyle as display text that can also be sent in a Parcel.
 * formatText returns the date formatted by a localized date formatter for the style, and
 * applyFormatted appends the same output to a SpannableStringBuilder. applyTo and getDisplayText
 * pass the work to Spannable2.SpannableDefaults. Equality, hashing and parceling all use both
 * fields, and Creator rebuilds an instance by reading them in the order writeToParcel wrote them.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import kotlin.jvm.internal.Intrinsics;

public final class FormattedLocalDate implements Spannable2, ParcelableItem2 {
  public static final Parcelable.Creator<FormattedLocalDate> CREATOR = new Creator();
  public final LocalDate date;
  public final FormatStyle formatStyle;

  public FormattedLocalDate(LocalDate date, FormatStyle formatStyle) {
    Intrinsics.checkNotNullParameter(date, "date");
    Intrinsics.checkNotNullParameter(formatStyle, "formatStyle");
    this.date = date;
    this.formatStyle = formatStyle;
  }

  @Override
  public void applyFormatted(SpannableStringBuilder spannableStringBuilder, Context context, Object... addFormatArgs) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
    // Appends at the builder's end through formatTo; context and the format arguments are checked
    // for null but not otherwise used.
    DateTimeFormatter.ofLocalizedDate(this.formatStyle).formatTo(this.date, spannableStringBuilder);
  }

  @Override
  public void applyTo(SpannableStringBuilder spannableStringBuilder, Context context) {
    Spannable2.SpannableDefaults.applyDefault(this, spannableStringBuilder, context);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FormattedLocalDate)) {
      return false;
    }
    FormattedLocalDate formattedLocalDate = (FormattedLocalDate) obj;
    return Intrinsics.areEqual(this.date, formattedLocalDate.date) && this.formatStyle == formattedLocalDate.formatStyle;
  }

  @Override
  public CharSequence formatText(Context context, Object... addFormatArgs) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(addFormatArgs, "addFormatArgs");
    // ofLocalizedDate takes its pattern from the style and the formatter's default locale, so the
    // same date can print differently in different locales.
    String format = DateTimeFormatter.ofLocalizedDate(this.formatStyle).format(this.date);
    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
    return format;
  }

  @Override
  public CharSequence getDisplayText(Context context) {
    return Spannable2.SpannableDefaults.getDefaultText(this, context);
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes with the usual 31 multiplier, which stays consistent with
    // equals.
    return (this.date.hashCode() * 31) + this.formatStyle.hashCode();
  }

  @Override
  public String toString() {
    return "FormattedLocalDate(date=" + this.date + ", formatStyle=" + this.formatStyle + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeSerializable(this.date);
    // The style is written as its enum name and read back through FormatStyle.valueOf, which
    // throws if the name is unknown.
    parcel.writeString(this.formatStyle.name());
  }

  static public final class Creator implements Parcelable.Creator<FormattedLocalDate> {
    
    @Override
    public FormattedLocalDate createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads the date and then the style, matching the write order; reading in any other order
      // would misread the parcel.
      return new FormattedLocalDate((LocalDate) parcel.readSerializable(), FormatStyle.valueOf(parcel.readString()));
    }

    @Override
    public FormattedLocalDate[] newArray(int i) {
      return new FormattedLocalDate[i];
    }
  }

}
