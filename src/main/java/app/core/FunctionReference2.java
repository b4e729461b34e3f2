/*
 * A serializable function reference that stores a receiver, owner class, name, signature, arity
 * and packed flags. Equality and hashing cover all of these, and toString delegates to
 * LambdaRenderer.
 */
package app.core;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public class FunctionReference2 implements ArityFunction, Serializable {

    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    // Lowest bit of the flags passed to the constructor.
    public final boolean lowFlag;
    public final int arity;
    public final int flags;

    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of the constructor flags goes to lowFlag, and the remaining bits are shifted down
        // into flags. Example: 5 (binary 101) gives lowFlag true and flags 2.
        this.lowFlag = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionReference2)) {
            return false;
        }
        FunctionReference2 that = (FunctionReference2) other;
        if (this.lowFlag != that.lowFlag) {
            return false;
        }
        if (this.arity != that.arity) {
            return false;
        }
        if (this.flags != that.flags) {
            return false;
        }
        // receiver and owner may be null, so they use the null-tolerant areEqual; name and
        // signature are compared with equals directly.
        if (!Intrinsics.areEqual(this.receiver, that.receiver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, that.owner)) {
            return false;
        }
        if (!this.name.equals(that.name)) {
            return false;
        }
        if (!this.signature.equals(that.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int i = 0;
        int result = (obj != null ? obj.hashCode() : 0) * 31;
        Class cls = this.owner;
        if (cls != null) {
            i = cls.hashCode();
        }
        // Builds the hash by 31-multiplier chaining: receiver and owner (0 when null), then name
        // and signature through HashUtils. The boolean then adds 1231 or 1237, as Boolean.hashCode
        // does, followed by arity and flags.
        return ((((HashUtils.combine(this.signature, HashUtils.combine(this.name, (result + i) * 31, 31), 31) + (lowFlag ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public final String toString() {
        ReflectionSupport.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
