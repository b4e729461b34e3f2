/*
 * Serializable key made of an id and a type, compared without regard to letter case, so ("A1",
 * "Bus") equals ("a1", "BUS"). A null field matches only another null field. The no-argument
 * constructor leaves both fields null.
 */
package app.core;

import java.io.Serializable;
import java.util.Locale;

public class CategoryIdentifier implements Serializable {
    private String id;
    private String type;

    public CategoryIdentifier(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public CategoryIdentifier() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryIdentifier)) {
            return false;
        }
        CategoryIdentifier categoryIdentifier = (CategoryIdentifier) obj;
        String str = this.id;
        if (str != null ? !str.equalsIgnoreCase(categoryIdentifier.id) : categoryIdentifier.id != null) {
            return false;
        }
        String str2 = this.type;
        return str2 != null ? str2.equalsIgnoreCase(categoryIdentifier.type) : categoryIdentifier.type == null;
    }

    public final int hashCode() {
        // Case-insensitive, to match equals.
        String str = this.id;
        // The id hash is multiplied by 31 and the type hash is added, each taken from the
        // lower-cased text, with null counting as 0. Two identifiers that differ only in letter
        // case therefore land in the same bucket.
        int iHashCode = (str != null ? str.toLowerCase(Locale.ROOT).hashCode() : 0) * 31;
        String str2 = this.type;
        return iHashCode + (str2 != null ? str2.toLowerCase(Locale.ROOT).hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CategoryIdentifier{id='");
        sb.append(this.id);
        sb.append("', type='");
        return sb.append(this.type).append("'}").toString();
    }
}
