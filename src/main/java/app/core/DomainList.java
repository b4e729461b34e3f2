/*
 * Holds an array of ProviderFilter entries and carries it across Parcel. writeToParcel writes the
 * array as a parcelable array, and CREATOR rebuilds it through the Parcel constructor. getDomains
 * puts ProviderFilter.EMPTY in place of a null array, and isValid separates real lists from the
 * PlaceholderDomains kind.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DomainList implements Validatable2, Parcelable {
    private ProviderFilter[] domains;
    /**
     * A PlaceholderDomains instance, so isValid reports false for it.
     */
    public static final PlaceholderDomains EMPTY = new PlaceholderDomains();
    public static final Parcelable.Creator<DomainList> CREATOR = new Parcelable.Creator<DomainList>() {
        @Override // android.os.Parcelable.Creator
        public final DomainList createFromParcel(Parcel parcel) {
            return new DomainList(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final DomainList[] newArray(int i) {
            return new DomainList[i];
        }
    };

    public DomainList() {
        this.domains = new ProviderFilter[0];
    }

    /**
     * Assigns the other list's array reference, so both lists share the same ProviderFilter array.
     */
    public DomainList(DomainList domainList) {
        this.domains = domainList.domains;
    }

    public DomainList(Parcel parcel) {
        Parcelable[] readParcelableArray = parcel.readParcelableArray(ProviderFilter.class.getClassLoader());
        // A null array from the parcel leaves domains null, and getDomains then returns
        // ProviderFilter.EMPTY.
        if (readParcelableArray != null) {
            ProviderFilter[] filters = new ProviderFilter[readParcelableArray.length];
            // The parcel yields a Parcelable[], which cannot be cast to ProviderFilter[], so the
            // elements are copied into an array of the right type.
            System.arraycopy(readParcelableArray, 0, filters, 0, readParcelableArray.length);
            this.domains = filters;
        }
    }

    public final ProviderFilter[] getDomains() {
        ProviderFilter[] domains = this.domains;
        return domains == null ? ProviderFilter.EMPTY : domains;
    }

    public final void setDomains(ProviderFilter[] domains) {
        this.domains = domains;
    }

    @Override // app.core.Validatable2
    public boolean isValid() {
        // PlaceholderDomains instances such as EMPTY report false, and every other instance
        // reports true.
        return !(this instanceof PlaceholderDomains);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return super.toString() + Arrays.toString(this.domains);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelableArray(this.domains, i);
    }
}
