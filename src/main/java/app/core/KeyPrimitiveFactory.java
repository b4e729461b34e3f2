/*
 * Abstract base pairing a key class with a primitive type; create builds a primitive from a key
 * and may throw GeneralSecurityException, and the nested Creator declares that same call on its
 * own.
 */
package app.core;

import java.security.GeneralSecurityException;
import android.os.Parcelable;

public abstract class KeyPrimitiveFactory<KeyT extends j0, PrimitiveT>
{
    public final Class<KeyT> keyClass;
    public final Class<PrimitiveT> primitiveClass;
    
    public KeyPrimitiveFactory(final Class keyClass) {
        this.keyClass = keyClass;
        // Set to qy0.class whatever keyClass is passed.
        this.primitiveClass = (Class<PrimitiveT>)qy0.class;
    }
    
    public KeyPrimitiveFactory() {
        throw null;
    }
    
    public abstract PrimitiveT create(final KeyT key) throws GeneralSecurityException;
    
    public interface Creator<KeyT extends j0, PrimitiveT>
    {
        PrimitiveT create(final KeyT key) throws GeneralSecurityException;
    }
}
