/*
 * Value object holding three nullable strings, ref, path and service, that can be sent through an
 * Android Parcel and compared by value. The Parcel constructor and writeToParcel use the same
 * order, ref then path then service, so a new field must be written and read at the same position
 * in both. equals and hashCode both cover all three fields and treat null as a value, so equal
 * instances always get equal hashes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class ExternalProductIdentifier implements StateMarker3, Parcelable {
   /**
    * CREATOR is the static field Android reads to rebuild instances from a Parcel; it passes the
    * Parcel to the reading constructor and builds plain arrays of the requested size.
    */
   public static final Parcelable.Creator<ExternalProductIdentifier> CREATOR = new Parcelable.Creator<ExternalProductIdentifier>() {
      public ExternalProductIdentifier createFromParcel(Parcel parcel) {
         return new ExternalProductIdentifier(parcel);
      }

      public ExternalProductIdentifier[] newArray(int size) {
         return new ExternalProductIdentifier[size];
      }
   };
   private String path;
   private String ref;
   private String service;

   public ExternalProductIdentifier() {
   }

   /**
    * Reads strings in the same order writeToParcel writes them; swapping two reads would silently
    * swap field values.
    */
   public ExternalProductIdentifier(Parcel parcel) {
      this.ref = parcel.readString();
      this.path = parcel.readString();
      this.service = parcel.readString();
   }

   public ExternalProductIdentifier(String ref, String path, String service) {
      this.ref = ref;
      this.path = path;
      this.service = service;
   }

   public final int describeContents() {
      return 0;
   }

   /**
    * Requires the exact same runtime class, so a subclass instance never equals a base instance;
    * two null fields count as equal, while null against non-null does not.
    */
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && this.getClass() == other.getClass()) {
         ExternalProductIdentifier identifier = (ExternalProductIdentifier)other;
         if(this.ref != null) {
            if(!this.ref.equals(identifier.ref)) {
               return false;
            }
         } else if(identifier.ref != null) {
            return false;
         }

         if(this.service != null) {
            if(!this.service.equals(identifier.service)) {
               return false;
            }
         } else if(identifier.service != null) {
            return false;
         }

         boolean samePath;
         if(this.path != null) {
            samePath = this.path.equals(identifier.path);
         } else if(identifier.path == null) {
            samePath = true;
         } else {
            samePath = false;
         }

         return samePath;
      } else {
         return false;
      }
   }

   public final int hashCode() {
      int refHash;
      if(this.ref != null) {
         refHash = this.ref.hashCode();
      } else {
         refHash = 0;
      }

      int pathHash;
      if(this.path != null) {
         pathHash = this.path.hashCode();
      } else {
         pathHash = 0;
      }

      int serviceHash;
      if(this.service != null) {
         serviceHash = this.service.hashCode();
      } else {
         serviceHash = 0;
      }

      // Combines the three hashes with factor 31, and a null field counts as 0; all-null gives 0,
      // and ref a (hash 97) with the others null gives 97 * 31 * 31 = 93217.
      return (refHash * 31 + pathHash) * 31 + serviceHash;
   }

   public final String toString() {
      return (new StringBuilder()).append("ExternalProductIdentifier{ref=").append(this.ref).append(" path=").append(this.path).append(" service=").append(this.service).append("}").toString();
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.ref);
      parcel.writeString(this.path);
      parcel.writeString(this.service);
   }
}
