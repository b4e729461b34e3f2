/*
 * Parcelable map of search adjustments keyed by string, stored in SharedPreferences as JSON
 * through EnumLookup and parcelled as a plain map. The desiredDatetimeIs entry chooses between
 * departing and arriving searches: isDeparting reads it, setDesiredDatetime and
 * removeDesiredDatetime change it, and save forces it to departing in what it writes.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public final class SearchAdjustments implements Parcelable {
   public static final Parcelable.Creator<SearchAdjustments> CREATOR = new Parcelable.Creator() {
      @Override
      public SearchAdjustments createFromParcel(android.os.Parcel parcel) {
         return new SearchAdjustments(parcel);
      }

      @Override
      public SearchAdjustments[] newArray(int size) {
         return new SearchAdjustments[size];
      }
   };
   private HashMap<String, Object> adjustments;

   public SearchAdjustments() {
      this(new HashMap<String, Object>());
   }

   public SearchAdjustments(HashMap<String, Object> adjustments) {
      this.adjustments = adjustments;
   }

   public SearchAdjustments(android.os.Parcel parcel) {
      HashMap map = parcel.readHashMap(SearchAdjustments.class.getClassLoader());
      this.adjustments = map;
   }

   /**
    * Leaves adjustments null, and save uses this constructor and assigns the map right after.
    */
   public SearchAdjustments(int unused) {
   }

   public static SearchAdjustments load(SharedPreferences preferences, String key) {
      String str = preferences.getString(key, null);
      // A missing key and JSON that fails with JsonParseException both fall back to a new instance
      // with an empty map.
      if (str != null) {
         try {
            Object obj = (SearchAdjustments)EnumLookup.INSTANCE.fromJson(SearchAdjustments.class, str);
            return (SearchAdjustments)obj;
         } catch (com.google.gson.JsonParseException nt) {
         }
      }

      return new SearchAdjustments();
   }

   public static void save(SharedPreferences.Editor editor, String key, SearchAdjustments adjustments) {
      if (adjustments != null) {
         // Writes a copy, so the caller's map keeps its own desiredDatetimeIs. For example, saving
         // a map whose desiredDatetimeIs is arriving stores departing, while the caller still
         // reads arriving.
         SearchAdjustments out = new SearchAdjustments(0);
         HashMap<String, Object> adjustmentsMap = new HashMap<>();
         adjustmentsMap.putAll(adjustments.adjustments);
         out.adjustments = adjustmentsMap;
         out.setDesiredDatetime("departing");
         editor.putString(key, EnumLookup.INSTANCE.toJson(out));
      } else {
         // A null argument deletes the stored entry instead of writing null.
         editor.remove(key);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public HashMap<String, Object> getAdjustments() {
      return this.adjustments;
   }

   public boolean hasAdjustments() {
      HashMap<String, Object> adjustments = this.adjustments;
      boolean result;
      // A null map and an empty map both count as having no adjustments.
      if (adjustments != null && adjustments.size() > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      HashMap<String, Object> adjustments = this.adjustments;
      // A null map and an empty map both hash to 589.
      return 589 + (adjustments == null ? 0 : adjustments.hashCode());
   }

   public boolean isDeparting() {
      boolean departing;
      // Any value other than the exact string arriving counts as departing, and that includes a
      // missing entry.
      if (!"arriving".equals(this.adjustments.get("desiredDatetimeIs"))) {
         departing = true;
      } else {
         departing = false;
      }

      return departing;
   }

   public void removeDesiredDatetime() {
      if (this.adjustments != null) {
         this.adjustments.remove("desiredDatetimeIs");
      }

   }

   public void setDesiredDatetime(String desiredDatetime) {
      if (this.adjustments != null) {
         this.adjustments.put("desiredDatetimeIs", desiredDatetime);
      }

   }

   @Override
   public String toString() {
      return String.valueOf(this.adjustments);
   }

   @Override
   public void writeToParcel(android.os.Parcel parcel, int flags) {
      parcel.writeMap(this.adjustments);
   }
}
