/*
 * Immutable value that pairs a field reference with an error code, either of which may be null;
 * equality, hash and text form all cover both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FieldEntry {
    public final String ref;
    public final String errorCode;

    public FieldEntry() {
        // The no-argument form leaves both fields null.
        this(null,null);
    }

    public FieldEntry(String fieldRef,
                      String errorCode) {
        this.ref=fieldRef;
        this.errorCode=errorCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this==other) {
            return true;
        }
        if (!(other instanceof FieldEntry)) {
            return false;
        }
        final FieldEntry object=(FieldEntry)other;
        if (!Intrinsics.areEqual(this.ref,object.ref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode,object.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so ref "a" (hash 97) with a null errorCode gives 31*97 = 3007,
        // and two nulls give 0.
        int result=0;
        final String ref=this.ref;
        result=31 * result + (ref==null?0:ref.hashCode());
        final String errorCode=this.errorCode;
        result=31 * result + (errorCode==null?0:errorCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text form is labelled InputFieldError rather than with the class name.
        return new StringBuilder("InputFieldError(ref=").append(this.ref).append(", errorCode=")
                .append(this.errorCode).append(")").toString();
    }
}
