/*
 * Parcelable cart with a code, a type and a list of product identifiers, convertible to and from
 * VoucherDto. fromDto maps each DTO product through IdentifierParcelable.fromDto, and toDto maps
 * back with a MapperFunction. writeToParcel writes code, type and the product list, and the Parcel
 * constructor reads them back in the same order. equals and hashCode cover code, type and
 * products.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ProductCart implements Parcelable {
    /**
     * Android uses this to rebuild carts from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ProductCart> CREATOR = new Parcelable.Creator<ProductCart>() {
        @Override
        public ProductCart createFromParcel(Parcel parcel) {
            return new ProductCart(parcel);
        }

        @Override
        public ProductCart[] newArray(int i) {
            return new ProductCart[i];
        }
    };
    private String code;
    private List<IdentifierParcelable> products;
    private boolean requiresLogin;
    private String type;

    public ProductCart() {
        this.products = new ArrayList<>();
    }

    public static ProductCart fromDto(VoucherDto voucherDto) {
        String code = voucherDto.getCode();
        String type = voucherDto.getType();
        // The product order from the DTO is kept, which matters because equals compares lists in
        // order.
        List<IdentifierParcelable> collect = voucherDto.getProducts().stream().map(IdentifierParcelable::fromDto).collect(Collectors.toList());
        ProductCart productCart = new ProductCart();
        new ArrayList<>();
        productCart.code = code;
        productCart.type = type;
        productCart.products = collect;
        return productCart;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getCode() {
        return this.code;
    }

    public final List<IdentifierParcelable> getProducts() {
        return this.products;
    }

    public final VoucherDto toDto() {
        // Products are converted in list order through a MapperFunction, and code and type pass
        // through as held, including null.
        return new VoucherDto(this.code, this.type, (List) this.products.stream().map(new MapperFunction(8)).collect(Collectors.toList()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order of code, type and then products must match the read order in the Parcel
        // constructor, or values are read into the wrong fields.
        parcel.writeString(this.code);
        parcel.writeString(this.type);
        ParcelableUtils.writeParcelableList(parcel, (List) this.products, i);
    }

    public ProductCart(Parcel parcel) {
        this.products = new ArrayList<>();
        this.code = parcel.readString();
        this.type = parcel.readString();
        // Replaces the empty list created first with the list read from the parcel.
        this.products = ParcelableUtils.readParcelableList(parcel, IdentifierParcelable.class.getClassLoader());
    }

    /**
     * Leaves type null, which equals and hashCode accept.
     */
    public ProductCart(String code) {
        this.products = new ArrayList<>();
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProductCart productCart = (ProductCart) obj;
        // code of this cart must be non-null here; type may be null. Products are compared with
        // List.equals, so their order matters.
        if (!this.code.equals(productCart.code)) {
            return false;
        }
        if (!Objects.equals(this.type, productCart.type)) {
            return false;
        }
        return this.products.equals(productCart.products);
    }

    @Override
    public final int hashCode() {
        // Reads code, type and products; code and products must be non-null, type may be null.
        return this.products.hashCode() + (Objects.hashCode(this.type) + this.code.hashCode() * 31) * 31;
    }

    /**
     * Sets no field, so products stays null here, unlike in the other constructors.
     */
    public ProductCart(int i) {
    }
}
