/*
 * Parcelable base class for a transport provider, identified by its type and a provider code.
 * getProvider resolves the pair through ProviderRegistry. Only the provider code is written to a
 * parcel, and the type is recomputed through computeType whenever an instance is built. NoProvider
 * is a shared placeholder with type -1 that is invalid, has no stop names and equals only itself.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class TransportProvider implements Parcelable, Validatable2 {
    public static final NoProvider noProvider = new NoProvider();

    public static final class NoProvider extends TransportProvider{
        public static final Parcelable.Creator<TransportProvider> CREATOR = new Parcelable.Creator<TransportProvider>() {
            @Override
            public TransportProvider createFromParcel(Parcel parcel) {
                // The int written by writeToParcel is read to advance the parcel, and then the
                // shared instance is returned, so unparcelling keeps the identity of noProvider.
                parcel.readInt();
                return noProvider;
            }

            @Override
            public TransportProvider[] newArray(int size) {
                return new TransportProvider[size];
            }
        };

        @Override
        public int computeType() {
            return -1;
        }

        @Override
        public int getType() {
            return -1;
        }

        @Override
        public List<String> getStopNames() {
            return null;
        }

        @Override
        public boolean isValid() {
            return false;
        }

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Identity equality with a constant hash of 0 keeps equals and hashCode consistent for the
         * single instance.
         */
        public boolean equals(Object obj) {
            return obj == this;
        }

        public int hashCode() {
            return 0;
        }

    }

    /**
     * The abstract computeType runs during field initialisation, before any subclass constructor
     * body, so it must not rely on subclass fields that those constructors set.
     */
    private int type = computeType();

    private int providerCode;

    public abstract int computeType();

    public abstract int getType();

    public abstract List<String> getStopNames();

    public TransportProvider() {
    }

    /**
     * Reads only what writeToParcel wrote, which is the provider code.
     */
    public TransportProvider(Parcel in) {
        providerCode = in.readInt();
    }

    public final ProviderEntry getProvider() {
        return ProviderRegistry.getInstance().find(this.getType(), this.getProviderCode());
    }

    public final int getProviderCode() {
        return providerCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(this.providerCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The classes must match exactly, so two different subclasses are never equal, even when
        // their codes match.
        if (getClass() != obj.getClass()) {
            return false;
        }

        TransportProvider other = (TransportProvider) obj;
        if (this.type != other.type) {
            return false;
        }
        if (this.getType() != other.getType()) {
            return false;
        }

        return this.providerCode == other.providerCode;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, as ((type+31)*31 + getType())*31 +
        // code. For example, 1, 1 and 5 give (992+1)*31 + 5 = 30788.
        int i = (this.type + 31) * 31;
        return (this.getType() + i) * 31 + this.providerCode;
    }
}
