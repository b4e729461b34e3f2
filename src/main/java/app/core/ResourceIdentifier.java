/*
 * Pairs a resource type with a path, and either may be null; the no-argument constructor leaves
 * both null. Equality, hashing and text output use both fields.
 */
package app.core;

public class ResourceIdentifier {
   private String path;
   private String type;

   /**
    * The parameter order is type first, then path.
    */
   public ResourceIdentifier(String type, String path) {
      this.type = type;
      this.path = path;
   }

   public ResourceIdentifier() {
   }

   public final String getPath() {
      return this.path;
   }

   public final String getType() {
      return this.type;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResourceIdentifier)) {
         return false;
      } else {
         ResourceIdentifier identifier = (ResourceIdentifier)other;
         String type = this.type;
         // A null-safe comparison: two null types match, but a null type never matches a non-null
         // one.
         if (type != null) {
            if (!type.equals(identifier.type)) {
               return false;
            }
         } else if (identifier.type != null) {
            return false;
         }

         String path = this.path;
         if (path != null) {
            return path.equals(identifier.path);
         } else if (identifier.path != null) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      String type = this.type;
      int pathHash = 0;
      int result;
      if (type != null) {
         result = type.hashCode();
      } else {
         result = 0;
      }

      // Example: type "img" with a null path gives "img".hashCode()*31 + 0, and both fields null
      // give 0.
      result *= 31;
      String path = this.path;
      if (path != null) {
         pathHash = path.hashCode();
      }

      return result + pathHash;
   }

   @Override
   public final String toString() {
      // Example output: resource_identifier{type='img', path='null'} when path is null.
      StringBuilder builder = new StringBuilder("resource_identifier{type='");
      builder.append(this.type);
      builder.append("', path='");
      builder.append(this.path);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
