/*
 * Stateless singleton that resolves components through ComponentResolver and can travel in a
 * Parcel. Writing puts a single int, and reading consumes that int and hands back the same
 * INSTANCE.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyParcelable implements ComponentGetter, Parcelable {

    public static final Parcelable.Creator<EmptyParcelable> CREATOR;
    public static final EmptyParcelable INSTANCE;

    static {
        INSTANCE = new EmptyParcelable();
        CREATOR = new ObjectCreator();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final <T> T getComponent(final Context context, final Class<T> cls) {
        Intrinsics.checkNotNullParameter(context, "context");
        ComponentResolver.INSTANCE.getClass();
        // Only context is checked for null; cls goes straight to ComponentResolver.resolve.
        return ComponentResolver.resolve(context, cls);
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }


    public static final class ObjectCreator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The value read is discarded; it is read only to keep the parcel position in step
            // with writeToParcel.
            parcel.readInt();
            return EmptyParcelable.INSTANCE;
        }

        @Override
        public final Object[] newArray(final int size) {
            return new EmptyParcelable[size];
        }
    }
}
