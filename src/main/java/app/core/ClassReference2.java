/*
 * Wraps a Java Class as a class reference with no Kotlin reflection behind it. Equality and
 * hashing both come from the wrapped class, so two wrappers of the same class are equal and hash
 * alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReference2 implements JavaClassContainer {
    public final Class<?> jClass;

    public ClassReference2(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another ClassReference2 can be equal, and only when it wraps the same Java class.
        return (obj instanceof ClassReference2) && Intrinsics.areEqual(getJClass(), ((ClassReference2) obj).getJClass());
    }

    @Override
    public final int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public final String toString() {
        // For String this gives "class java.lang.String (Kotlin reflection is not available)".
        return getJClass().toString() + " (" + "Kotlin reflection is not available" + ")";
    }
}
