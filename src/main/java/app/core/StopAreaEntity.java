/*
 * An immutable stop-area record holding id, optional parent id, external and import ids, type,
 * name and center coordinates. equals, hashCode and toString all cover these seven fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StopAreaEntity {
   public final GeoCoordinates center;
   public final String externalId;
   public final long id;
   public final String importId;
   public final String name;
   public final String parentId;
   public final StopAreaType type;

   /**
    * Only externalId, importId and name are null-checked. hashCode calls type.hashCode() and
    * center.hashCode(), so those two must be non-null for hashing.
    */
   public StopAreaEntity(long id, String parentId, String externalId, String importId, StopAreaType type, String name, GeoCoordinates center) {
      Intrinsics.checkNotNullParameter(externalId, "externalId");
      Intrinsics.checkNotNullParameter(importId, "importId");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.parentId = parentId;
      this.externalId = externalId;
      this.importId = importId;
      this.type = type;
      this.name = name;
      this.center = center;
   }

   /**
    * Compares all seven fields; type is compared by reference, the rest through Intrinsics.areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StopAreaEntity)) {
         return false;
      } else {
         StopAreaEntity entity = (StopAreaEntity)other;
         if (this.id != entity.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.parentId, entity.parentId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.externalId, entity.externalId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.importId, entity.importId)) {
            return false;
         } else if (this.type != entity.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, entity.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.center, entity.center)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier chain in the field order id, parentId, externalId, importId, type, name,
      // center, where only parentId is guarded against null. Example: id 1 with parentId null
      // gives (1*31 + 0)*31 = 961 before externalId is combined.
      int result = Long.hashCode(this.id) * 31;
      String parent = this.parentId;
      result = (result + (parent == null ? 0 : parent.hashCode())) * 31;
      // The String fields externalId, importId and name go through FloatUtils2.combineHash with
      // the running result and 31.
      result = FloatUtils2.combineHash(this.externalId, result, 31);
      result = FloatUtils2.combineHash(this.importId, result, 31);
      // type's hash is added and then multiplied by 31 directly, not through combineHash.
      result = (this.type.hashCode() + result) * 31;
      result = FloatUtils2.combineHash(this.name, result, 31);
      // center's hash is added last, with no further multiplication.
      return this.center.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StopAreaEntity(id=");
      builder.append(this.id);
      builder.append(", parentId=");
      builder.append(this.parentId);
      builder.append(", externalId=");
      builder.append(this.externalId);
      builder.append(", importId=");
      builder.append(this.importId);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", center=");
      builder.append(this.center);
      builder.append(")");
      return builder.toString();
   }
}
