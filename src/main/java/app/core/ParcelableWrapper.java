/*
 * Parcelable that holds an int value and a nested payload and writes them as numbered fields of
 * one object.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends SafeParcelableBase
{
   /* "Class constants" */
   
   public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableWrapperCreator();
   
   /* "Attributes" */
   
   public final WrappedPayload payload;
   public final int value;
   
   /* Methods */
      
   /**
    * Constructor.
    * 
    * @param value
    * @param payload
    */
   public ParcelableWrapper(final int value, final WrappedPayload payload)
   {
      super();
      
      this.value = value;
      this.payload = payload;
   }
   
   @Override
   public final void writeToParcel(final Parcel out, final int flags)
   {
      // The position returned here is what finishObject needs to close the object, so the two
      // calls must enclose every field write.
      final int beginning = EmptyArrays.beginObject(20293, out);
      // The header for field 1 must come before the raw int; field 2 carries the payload along
      // with the caller's flags.
      EmptyArrays.writeHeader(1, 4, out);
      out.writeInt(value);
      EmptyArrays.writeParcelableField(out, 2, payload, flags);
      EmptyArrays.finishObject(beginning, out);
   }
}
