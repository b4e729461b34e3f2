/*
 * Base for kotlinx.serialization collection serializers over plain java.util.Collection values:
 * while encoding, the superclass asks it for a collection's size and iterator, and both are taken
 * directly from the collection. The element serializer is passed through the constructor; a null
 * collection passes the cast and then fails the not-null check.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public abstract class CollectionIteratorAdapter<E, C extends java.util.Collection<? extends E>, B> extends kotlinx.serialization.internal.CollectionSerializer {
    @Override
    public final int collectionSize(Object o) {
        java.util.Collection c = (java.util.Collection) o;
        Intrinsics.checkNotNullParameter(c, "<this>");
        return c.size();
    }

    public CollectionIteratorAdapter(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final Iterator collectionIterator(Object o) {
        java.util.Collection c = (java.util.Collection) o;
        Intrinsics.checkNotNullParameter(c, "<this>");
        return c.iterator();
    }
}
