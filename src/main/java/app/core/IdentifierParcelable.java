/*
 * Parcels a single ActionResult identifier and converts it to and from VoucherProductDto.
 * createFromParcel reads exactly the one Parcelable that writeToParcel writes, so the two must
 * stay in step.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentifierParcelable implements Parcelable {
    public static final Parcelable.Creator<IdentifierParcelable> CREATOR = new Parcelable.Creator<IdentifierParcelable>() {
        @Override
        public final IdentifierParcelable createFromParcel(Parcel parcel) {
            return new IdentifierParcelable(parcel);
        }

        @Override
        public final IdentifierParcelable[] newArray(int i) {
            return new IdentifierParcelable[i];
        }
    };
    /**
     * Stays null after the no-argument and int constructors until fromDto sets it. Calling toDto
     * on such an instance throws NullPointerException.
     */
    private ActionResult identifier;

    public IdentifierParcelable(Parcel parcel) {
        // Uses ActionResult's class loader so that the nested Parcelable class can be resolved
        // when unparcelling.
        this.identifier = (ActionResult) parcel.readParcelable(ActionResult.class.getClassLoader());
    }

    public IdentifierParcelable() {
    }

    public static IdentifierParcelable fromDto(VoucherProductDto voucherProductDto) {
        ProductIdentifierDto identifierDto = voucherProductDto.getIdentifierDto();
        ActionResult.CREATOR.getClass();
        ActionResult identifier = ActionResult.CREATOR.fromDto(identifierDto);
        IdentifierParcelable identifierParcelable = new IdentifierParcelable(0);
        identifierParcelable.identifier = identifier;
        return identifierParcelable;
    }

    public final ActionResult getIdentifier() {
        return this.identifier;
    }

    public final VoucherProductDto toDto() {
        return new VoucherProductDto(this.identifier.toDto());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.identifier, i);
    }

    public IdentifierParcelable(int i) {
    }
}
