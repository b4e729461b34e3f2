package app.core;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback is a no-op; i, s and the static z only require a non-null owner.
 */
public interface w72 extends LifecycleObserver
{
    static void z( LifecycleOwner owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void i( LifecycleOwner owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void s( LifecycleOwner owner )
    {
        Intrinsics.checkNotNullParameter( owner, "owner" );
    }

    default void m( LifecycleOwner owner )
    {
    }

    default void p( LifecycleOwner owner )
    {
    }
}
