package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback is a no-op; i, s and the static z only require a non-null owner.
 */
public interface w72 extends h75
{
    static void z( i75 owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void i( i75 owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void s( i75 owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void m( i75 owner )
    {
    }

    default void p( i75 owner )
    {
    }
}
