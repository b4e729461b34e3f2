/*
 * Represents a voucher by its code, with the type, login need and redeemable products filled in
 * from the price answer. Equality rests on the code alone, so lists and sets treat vouchers with
 * the same code as one.
 */
package de.rendavia.mticket.model.cartprice;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A voucher in the cart. The app sends only its code; the price answer adds the products it can
 * be redeemed for and whether it needs a login.
 */
public class Voucher implements Parcelable {
    private String code;
    private String type;
    private boolean requires_login;
    private List<VoucherProduct> products = new ArrayList<>();

    public Voucher() {
    }

    /**
     * Only the code is set; type stays null, login need false and products empty.
     */
    public Voucher(String code) {
        this.code = code;
    }

    protected Voucher(Parcel in) {
        code = in.readString();
        type = in.readString();
        requires_login = in.readByte() != 0;
        products = ParcelableUtils.readParcelableList(in, VoucherProduct.class.getClassLoader());
    }

    public String getCode() {
        return code;
    }

    public List<VoucherProduct> getProducts() {
        return products;
    }

    public boolean getRequiresLogin() {
        return requires_login;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain Voucher.
        if (o == null || getClass() != o.getClass()) return false;
        Voucher voucher = (Voucher) o;
        // Products, type and login need are ignored; two vouchers with null codes are equal.
        return Objects.equals(code, voucher.code);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the code only; a null code hashes to 0.
        return Objects.hashCode(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; the boolean goes as one byte, 1 for true.
        dest.writeString(code);
        dest.writeString(type);
        dest.writeByte((byte) (requires_login ? 1 : 0));
        ParcelableUtils.writeParcelableList(dest, products, flags);
    }

    public static final Parcelable.Creator<Voucher> CREATOR = new Parcelable.Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };
}
