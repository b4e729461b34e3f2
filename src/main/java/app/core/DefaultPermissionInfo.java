/*
 * Describes permission groups for display as Android resource ids (title, optional subtitle, icon,
 * description headline and body, illustration) together with the permission strings they cover,
 * and makes each description Parcelable. DefaultPermissionInfo carries arbitrary values and
 * compares by value, while four nested singletons fix the values for activity recognition,
 * Bluetooth, location and notifications. Each type's CREATOR must read exactly what its
 * writeToParcel writes, in the same order. The singletons write one marker int and read back as
 * their INSTANCE; DefaultPermissionInfo writes its fields in constructor order, with a presence
 * flag before the subtitle.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultPermissionInfo implements PermissionItem {

    /**
     * Android finds a Parcelable's creator through this public static CREATOR field;
     * DefaultPermissionInfoCreator reads the fields back in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DefaultPermissionInfo> CREATOR = new DefaultPermissionInfoCreator();

    public final int descriptionBodyRes;
    public final int descriptionHeadlineRes;
    public final int iconRes;
    public final int illustrationRes;
    public final List<String> permissions;
    /**
     * The one optional resource: null means no subtitle, and writeToParcel encodes that as a
     * single 0 instead of a flag followed by a value.
     */
    public final Integer subtitleRes;
    public final int titleRes;

    /**
     * Parameters follow the order in which the creator reads from a Parcel. permissions must be
     * non-null and is kept by reference, so later changes to the passed list show through
     * getPermissions, equals and hashCode.
     */
    public DefaultPermissionInfo(int titleRes, Integer subtitleRes, int iconRes, int descriptionHeadlineRes, int descriptionBodyRes, int illustrationRes, ArrayList permissions) {
       Intrinsics.checkNotNullParameter(permissions, "permissions");
       this.titleRes = titleRes;
       this.subtitleRes = subtitleRes;
       this.iconRes = iconRes;
       this.descriptionHeadlineRes = descriptionHeadlineRes;
       this.descriptionBodyRes = descriptionBodyRes;
       this.illustrationRes = illustrationRes;
       this.permissions = permissions;
    }

    @Override
    public final List<String> getPermissions() {
       return this.permissions;
    }

    @Override
    public final int getIllustrationRes() {
       return this.illustrationRes;
    }

    @Override
    public final int getDescriptionHeadlineRes() {
       return this.descriptionHeadlineRes;
    }

    @Override
    public final Integer getSubtitleRes() {
       return this.subtitleRes;
    }

    @Override
    public final int getDescriptionBodyRes() {
       return this.descriptionBodyRes;
    }

    /**
     * Returns 0 because nothing this object writes to a Parcel is a file descriptor.
     */
    @Override
    public final int describeContents() {
       return 0;
    }

    /**
     * Value equality over all seven fields. subtitleRes is compared null-safely and permissions by
     * List.equals, so the same permissions in a different order make two objects unequal.
     */
    @Override
    public final boolean equals(Object other) {
       if (this == other) {
          return true;
       } else if (!(other instanceof DefaultPermissionInfo)) {
          return false;
       } else {
          DefaultPermissionInfo info = (DefaultPermissionInfo) other;
          if (this.titleRes != info.titleRes) {
             return false;
          } else if (!Intrinsics.areEqual(this.subtitleRes, info.subtitleRes)) {
             return false;
          } else if (this.iconRes != info.iconRes) {
             return false;
          } else if (this.descriptionHeadlineRes != info.descriptionHeadlineRes) {
             return false;
          } else if (this.descriptionBodyRes != info.descriptionBodyRes) {
             return false;
          } else if (this.illustrationRes != info.illustrationRes) {
             return false;
          } else {
             return Intrinsics.areEqual(this.permissions, info.permissions);
          }
       }
    }

    @Override
    public final int getIcon() {
       return this.iconRes;
    }

    @Override
    public final int getTitle() {
       return this.titleRes;
    }

    /**
     * Uses the same seven fields as equals, so equal objects hash alike. It takes titleRes*31,
     * adds the subtitle hash (0 when null) and multiplies by 31, lets HashCombiner.mix fold in
     * icon, headline, body and illustration, and adds the permissions hash last. For titleRes 1
     * and no subtitle, the first two steps give (1*31 + 0)*31 = 961.
     */
    @Override
    public final int hashCode() {
       int result = Integer.hashCode(this.titleRes) * 31;
       Integer subtitle = this.subtitleRes;
       result = (result + (subtitle == null ? 0 : subtitle.hashCode())) * 31;

       result = HashCombiner.mix(this.descriptionBodyRes, HashCombiner.mix(this.descriptionHeadlineRes, HashCombiner.mix(this.iconRes, result, 31), 31), 31);
       return this.permissions.hashCode() + HashCombiner.mix(this.illustrationRes, result, 31);
    }

    @Override
    public final String toString() {
       StringBuilder builder = new StringBuilder("DefaultPermissionInfo(title=");
       builder.append(this.titleRes);
       builder.append(", subtitle=");
       builder.append(this.subtitleRes);
       builder.append(", icon=");
       builder.append(this.iconRes);
       builder.append(", descriptionHeadline=");
       builder.append(this.descriptionHeadlineRes);
       builder.append(", descriptionBody=");
       builder.append(this.descriptionBodyRes);
       builder.append(", illustrationImage=");
       builder.append(this.illustrationRes);
       builder.append(", permissions=");
       // StringUtils.appendList appends the permissions and the closing ")" to the builder.
       return StringUtils.appendList(builder, this.permissions, ")");
    }

    /**
     * Layout: titleRes; then either a single 0 for a missing subtitle, or a 1 followed by the
     * subtitle value; then icon, headline, body, illustration and the string list. Example:
     * subtitle 42 writes ..., 1, 42, ... and a null subtitle writes ..., 0, .... The flag lets a
     * subtitle id of 0 round-trip as 0 rather than as null.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
       Intrinsics.checkNotNullParameter(out, "out");
       out.writeInt(this.titleRes);

       int subtitleValue;
       Integer subtitle;
       if ((subtitle = this.subtitleRes) == null) {
          subtitleValue = 0;
       } else {
          out.writeInt(1);
          subtitleValue = subtitle;
       }

       // Reached by both branches: it writes the 0 that marks a missing subtitle, or the subtitle
       // value after the 1 flag.
       out.writeInt(subtitleValue);
       out.writeInt(this.iconRes);
       out.writeInt(this.descriptionHeadlineRes);
       out.writeInt(this.descriptionBodyRes);
       out.writeInt(this.illustrationRes);
       // The creator reads this with createStringArrayList as its last read, so it has to stay the
       // last value written.
       out.writeStringList(this.permissions);
    }

    /**
     * Stateless singleton for the activity recognition permission: every getter returns a fixed
     * resource id or string, and its creator always hands back INSTANCE.
     */
    public static final class ActivityRecognitionPermission implements PermissionItem {

       public static final DefaultPermissionInfo.ActivityRecognitionPermission INSTANCE = new DefaultPermissionInfo.ActivityRecognitionPermission();
       public static final Parcelable.Creator<DefaultPermissionInfo.ActivityRecognitionPermission> CREATOR = new DefaultPermissionInfo.ActivityRecognitionPermission.ActivityRecognitionCreator();

       @Override
       public final List<String> getPermissions() {
            return CollectionsKt.listOf("android.permission.ACTIVITY_RECOGNITION");
      }

       @Override
      public final int getIllustrationRes()  {
            return R.drawable.eos_mob_permission__illustration_activity_recognition;
      }

       @Override
      public final int getDescriptionHeadlineRes()  {
            return R.string.eos_mob_permission__permissions_activity_recognition_description_headline;
      }

       /**
        * Each of the four fixed permission types returns null here, so none of them has a
        * subtitle.
        */
       @Override
      public final Integer getSubtitleRes() {
            return null;
      }

       @Override
      public final int getDescriptionBodyRes()  {
            return R.string.eos_mob_permission__permissions_activity_recognition_description_body;
      }

       @Override
      public final int describeContents()  {
            return 0;
      }

       @Override
      public final int getIcon()  {
            return R.drawable.eos_mob_permission__ic_fitness;
      }

       @Override
      public final int getTitle()  {
            return R.string.eos_mob_permission__permissions_activity_recognition_title;
      }

       /**
        * Writes one marker int. The creator reads and discards exactly one int, which keeps the
        * parcel position aligned for whatever is read next.
        */
       @Override
      public final void writeToParcel(Parcel out, int flags)  {
         Intrinsics.checkNotNullParameter(out, "out");
         out.writeInt(1);
      }

        /**
         * Returns the shared INSTANCE instead of building a new object, so a parceled activity
         * recognition item comes back as the same reference.
         */
        public static final class ActivityRecognitionCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DefaultPermissionInfo.ActivityRecognitionPermission.INSTANCE;
            }

            @Override
            public final Object[] newArray(int size) {
                return new DefaultPermissionInfo.ActivityRecognitionPermission[size];
            }
        }
    }

    /**
     * The same singleton pattern for Bluetooth. It differs only in its resources and in covering
     * both BLUETOOTH_SCAN and BLUETOOTH_CONNECT in one item.
     */
    public static final class BluetoothPermission implements PermissionItem {

        public static final DefaultPermissionInfo.BluetoothPermission INSTANCE = new DefaultPermissionInfo.BluetoothPermission();
        public static final Parcelable.Creator<DefaultPermissionInfo.BluetoothPermission> CREATOR = new DefaultPermissionInfo.BluetoothPermission.BluetoothPermissionCreator();

        @Override
        public final List<String> getPermissions() {
            return CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
        }

        @Override
        public final int getIllustrationRes()  {
            return R.drawable.eos_mob_permission__illustration_bluetooth;
        }

        @Override
        public final int getDescriptionHeadlineRes()  {
            return R.string.eos_mob_permission__permissions_bluetooth_description_headline;
        }

        @Override
        public final Integer getSubtitleRes() {
            return null;
        }

        @Override
        public final int getDescriptionBodyRes()  {
            return R.string.eos_mob_permission__permissions_bluetooth_description_body;
        }

        @Override
        public final int describeContents()  {
            return 0;
        }

        @Override
        public final int getIcon()  {
            return R.drawable.eos_mob_permission__ic_bluetooth;
        }

        @Override
        public final int getTitle()  {
            return R.string.eos_mob_permission__permissions_bluetooth_title;
        }

        /**
         * This marker int pairs with the single readInt in BluetoothPermissionCreator.
         */
        @Override
        public final void writeToParcel(Parcel out, int flags)  {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class BluetoothPermissionCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DefaultPermissionInfo.BluetoothPermission.INSTANCE;
            }

            @Override
            public final Object[] newArray(int size) {
                return new DefaultPermissionInfo.BluetoothPermission[size];
            }
        }
    }

    /**
     * The same singleton pattern for location, covering coarse and fine location in one item.
     */
    public static final class LocationPermission implements PermissionItem {

        public static final DefaultPermissionInfo.LocationPermission INSTANCE = new DefaultPermissionInfo.LocationPermission();
        public static final Parcelable.Creator<DefaultPermissionInfo.LocationPermission> CREATOR = new DefaultPermissionInfo.LocationPermission.LocationPermissionCreator();

        @Override
        public final List<String> getPermissions() {
            return CollectionsKt.listOf(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        }

        @Override
        public final int getIllustrationRes()  {
            return R.drawable.eos_mob_permission__illustration_location;
        }

        @Override
        public final int getDescriptionHeadlineRes()  {
            return R.string.eos_mob_permission__permissions_location_description_headline;
        }

        @Override
        public final Integer getSubtitleRes() {
            return null;
        }

        @Override
        public final int getDescriptionBodyRes()  {
            return R.string.eos_mob_permission__permissions_location_description_body;
        }

        @Override
        public final int describeContents()  {
            return 0;
        }

        @Override
        public final int getIcon()  {
            return R.drawable.eos_mob_permission__ic_location;
        }

        @Override
        public final int getTitle()  {
            return R.string.eos_mob_permission__permissions_location_title;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags)  {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class LocationPermissionCreator implements Parcelable.Creator {

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DefaultPermissionInfo.LocationPermission.INSTANCE;
            }

            @Override
            public final Object[] newArray(int size) {
                return new DefaultPermissionInfo.LocationPermission[size];
            }
        }
    }

    /**
     * The same singleton pattern for notifications, with a single POST_NOTIFICATIONS entry.
     */
    public static final class NotificationsPermission implements PermissionItem {

       public static final DefaultPermissionInfo.NotificationsPermission INSTANCE = new DefaultPermissionInfo.NotificationsPermission();
       public static final Parcelable.Creator<DefaultPermissionInfo.NotificationsPermission> CREATOR = new DefaultPermissionInfo.NotificationsPermission.NotificationsPermissionCreator();

       @Override
       public final List<String> getPermissions() {
           return CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
       }

       @Override
      public final int getIllustrationRes()  {
            return R.drawable.eos_mob_permission__illustration_notifications;
      }

       @Override
      public final int getDescriptionHeadlineRes()  {
            return R.string.eos_mob_permission__permissions_notifications_description_headline;
      }

       @Override
      public final Integer getSubtitleRes() {
            return null;
      }

       @Override
      public final int getDescriptionBodyRes()  {
            return R.string.eos_mob_permission__permissions_notifications_description_body;
      }

       @Override
      public final int describeContents()  {
           return 0;
      }

       @Override
      public final int getIcon()  {
           return R.drawable.eos_mob_permission__ic_notification;
      }

       @Override
      public final int getTitle()  {
           return R.string.eos_mob_permission__permissions_notifications_title;
      }

       @Override
      public final void writeToParcel (Parcel out, int flags)  {
           Intrinsics.checkNotNullParameter(out, "out");
           out.writeInt(1);
      }

       public static final class NotificationsPermissionCreator implements Parcelable.Creator {

          @Override
          public final Object createFromParcel(Parcel parcel) {
              Intrinsics.checkNotNullParameter(parcel, "parcel");
              parcel.readInt();
              return DefaultPermissionInfo.NotificationsPermission.INSTANCE;
          }

          @Override
          public final Object[] newArray(int size) {
              return new DefaultPermissionInfo.NotificationsPermission[size];
          }
       }
    }

    /**
     * Rebuilds a DefaultPermissionInfo field by field. Unlike the singleton creators, each call
     * yields a separate object.
     */
    public static final class DefaultPermissionInfoCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            DefaultPermissionInfo info;
            // Java evaluates arguments left to right, so the reads follow the write order: title,
            // then the flag (0 gives a null subtitle, any other value reads one more int), then
            // icon, headline, body, illustration and the list. Reordering these arguments would
            // shift every later field.
            info = new DefaultPermissionInfo(parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.createStringArrayList());
            return info;
        }

        /**
         * Supplies typed arrays for Parcel's array readers.
         */
        @Override
        public final Object[] newArray(int size) {
            return new DefaultPermissionInfo[size];
        }
    }
}
