/*
 * Coroutine-context element that carries a name string. Every instance hands the one shared key2
 * to its base class. Equality, hash and text form use the name only.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineName extends CoroutineElementBase {
    public static final Key key2;
    public final String name;

    static {
        Key key;
        key2 = key = new Key();
    }

    public CoroutineName(String name) {
        super(key2);
        this.name = name;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CoroutineName)) {
            return false;
        }
        CoroutineName coroutineName = (CoroutineName)object;
        return Intrinsics.areEqual(this.name, coroutineName.name);
    }

    /**
     * Uses only name, matching equals; for example two instances named "io" are equal and hash
     * alike.
     */
    public int hashCode() {
        return this.name.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CoroutineName(");
        stringBuilder.append(this.name);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Key type with no members; the single instance in key2 is the one every CoroutineName is
     * registered under.
     */
    public static final class Key implements CoroutineContext.Key<CoroutineName> {
    }
}
