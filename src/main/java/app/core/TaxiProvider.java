/*
 * Taxi kind of TransportProvider. It picks a brand list by provider code and reports fixed type
 * values. It always counts as valid and is Parcelable, restoring its state through the superclass
 * parcel constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TaxiProvider extends TransportProvider {
    public static final List<String> BERLIN_BRANDS = CollectionsKt.listOf(new String[]{"taxiberlin"});
    public static final Parcelable.Creator<TaxiProvider> CREATOR = new Parcelable.Creator<TaxiProvider>() {
        @Override
        public TaxiProvider createFromParcel(Parcel parcel) {
            // The class declares no instance fields of its own, so the superclass constructor does
            // all parcel reading.
            return new TaxiProvider(parcel);
        }

        @Override
        public TaxiProvider[] newArray(int size) {
            return new TaxiProvider[size];
        }
    };
    public static final List<String> DEFAULT_BRANDS = CollectionsKt.listOf(new String[]{""});
    public static final List<String> HAMBURG_BRANDS = CollectionsKt.listOf(new String[]{"taxihamburg"});

    @Override
    public final int computeType() {
        return 3;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final List<String> getStopNames() {
        int providerCode = getProviderCode();
        // Code 2 gives BERLIN_BRANDS and code 3 gives HAMBURG_BRANDS. Any other code, for example
        // 0, falls back to DEFAULT_BRANDS, and the same shared list instance is returned on each
        // call.
        return providerCode == 2 ? BERLIN_BRANDS : providerCode == 3 ? HAMBURG_BRANDS : DEFAULT_BRANDS;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    public TaxiProvider() {
    }

    public TaxiProvider(Parcel parcel) {
        super(parcel);
    }
}
