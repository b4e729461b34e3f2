/*
 * Value class with no fields: every PersonalName equals every other one, hashCode is always 0, and
 * toString always returns the same fixed text with both names null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalName {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PersonalName)) {
            return false;
        }
        ((PersonalName) o).getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "PersonalName(firstName=null, lastName=null)";
    }
}
