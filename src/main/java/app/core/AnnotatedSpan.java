/*
 * Holds a span given by begin and end offsets plus a list of annotation indices, and moves it
 * across Android Parcels. The Parcel constructor reads the fields in the order writeToParcel
 * writes them: begin, end, then the int array. EmptySpan is a subclass that writes nothing. Its
 * creator returns the shared EMPTY instance, so unparcelling it always yields that one object.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnotatedSpan implements Validatable2, Parcelable {
  public static final AnnotatedSpan[] EMPTY_ARRAY = new AnnotatedSpan[0];
  public static final EmptySpan EMPTY = new EmptySpan();
  public static final Parcelable.Creator<AnnotatedSpan> CREATOR =
      new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
          return new AnnotatedSpan(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
          return new AnnotatedSpan[i];
        }
      };
  private int begin;
  private int end;
  private int[] annotationIndices;

  public AnnotatedSpan(Parcel parcel) {
    this.begin = parcel.readInt();
    this.end = parcel.readInt();
    // createIntArray gives null when a null array was written; getAnnotationIndices handles that
    // case.
    this.annotationIndices = parcel.createIntArray();
  }

  public AnnotatedSpan() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(this.begin);
    parcel.writeInt(this.end);
    parcel.writeIntArray(this.annotationIndices);
  }

  public final int[] getAnnotationIndices() {
    int[] annotationIndices = this.annotationIndices;
    // Null indices, as on a span built with the no-argument constructor, come back as a fresh
    // empty array instead of null.
    return annotationIndices == null ? new int[0] : annotationIndices;
  }

  public final int getBegin() {
    return this.begin;
  }

  public final int getEnd() {
    return this.end;
  }

  public static final class EmptySpan extends AnnotatedSpan {
    public static final Parcelable.Creator<AnnotatedSpan> CREATOR =
        new Parcelable.Creator() {
          @Override
          public final Object createFromParcel(Parcel parcel) {
            return AnnotatedSpan.EMPTY;
          }

          @Override
          public final Object[] newArray(int i) {
            return new AnnotatedSpan[i];
          }
        };

    @Override
    public final int describeContents() {
      return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {}
  }
}
