/*
 * Parcelable value holding an int array of days and an array of AnnotatedSpan parts, with getters
 * that return empty arrays instead of null. Fields are written and read in the same order, days
 * then parts; the Empty subclass writes nothing, and its CREATOR hands back the shared EMPTY
 * instance without reading.
 */
package app.core;

public class DaySchedule implements Validatable2, android.os.Parcelable {

	public static final DaySchedule[] EMPTY_ARRAY = {};

	private int[] days;
	private AnnotatedSpan[] parts;

	public DaySchedule() {
		super();
	}

	public final int[] getDays() {
		// Returns a new empty array on each call when days is null, unlike getParts, which returns
		// the shared AnnotatedSpan.EMPTY_ARRAY.
		return days == null ? new int[0] : days;
	}

	public final AnnotatedSpan[] getParts() {
		return parts == null ? AnnotatedSpan.EMPTY_ARRAY : parts;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel dest, int flags) {

		// This order must match the Parcel constructor, which reads days first.
		dest.writeIntArray(days);
		dest.writeTypedArray(parts, flags);
	}

	public DaySchedule(android.os.Parcel in) {
		days = in.createIntArray();
		parts = in.createTypedArray(AnnotatedSpan.CREATOR);
	}

	public static final android.os.Parcelable.Creator<DaySchedule> CREATOR = new android.os.Parcelable.Creator<DaySchedule>() {

		public DaySchedule createFromParcel(android.os.Parcel in) {

			return new DaySchedule(in);
		}

		public DaySchedule[] newArray(int size) {

			return new DaySchedule[size];
		}
	};

	public static final Empty EMPTY = new Empty();

	public static final class Empty extends DaySchedule {

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(android.os.Parcel dest, int flags) {
		}

		public static final android.os.Parcelable.Creator<DaySchedule> CREATOR = new android.os.Parcelable.Creator<DaySchedule>() {

			public DaySchedule createFromParcel(android.os.Parcel source) {
				return DaySchedule.EMPTY;
			}

			public DaySchedule[] newArray(int size) {
				return new DaySchedule[size];
			}
		};
	}
}
