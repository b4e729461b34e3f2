/*
 * Rebuilds a ProductResult from a parcel written as a tagged block of fields. createFromParcel
 * gets the block's end offset from ParcelUtils2.validateHeader and reads field headers until that
 * offset, handing each one to a ParcelUtils2 reader. It then fills a fresh ProductResult, and
 * fields never seen stay 0 or null.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ProductCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtils2.validateHeader(parcel);

    int number = 0;
    ParcelImage parcelImage = null;
    NamedVersion[] versions = null;
    Bundle bundle = null;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The cast keeps the header's low 16 bits as the field id. Ids 1 to 4 are read, any other
      // goes to skipField, and a repeated id overwrites the earlier value.
      char code = (char) header;
      switch (code) {
        case 1: {
          bundle = ParcelUtils2.readBundle(header, parcel);
          break;
        }
      
        case 2: {
          versions = ParcelUtils2.readTypedArray(parcel, header, NamedVersion.CREATOR);
          break;
        }
      
        case 3: {
          number = ParcelUtils2.readInt(header, parcel);
          break;
        }
      
        case 4: {
          parcelImage = ParcelUtils2.readParcelable(parcel, header, ParcelImage.CREATOR);
          break;
        }
      
        default:
          ParcelUtils2.skipField(header, parcel);
          break;
      }
    }

    ParcelUtils2.ensureAtEnd(end, parcel);
    ProductResult result = new ProductResult(0);
    result.bundle = bundle;
    result.versions = versions;
    result.number = number;
    result.parcelImage = parcelImage;
    return result;
  }

  @Override
  public final Object[] newArray(int size) {
    return new ProductResult[size];
  }
}
