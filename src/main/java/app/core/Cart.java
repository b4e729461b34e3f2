/*
 * Holds a shopping cart's total price, currency, validation errors, products, vouchers and
 * summary, converts it to and from CartDto, and passes it between Android components as a
 * Parcelable. fromDto maps each DTO list element by element and uses the Cart(int) constructor, so
 * its mapped lists replace the defaults. toDto maps back the same way from copies of the lists.
 * writeToParcel and Cart(Parcel) must write and read the fields in the same order.
 * confirmedAnonymous travels only through the parcel and toString, never through the DTO, equals
 * or hashCode.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import kotlin.collections.CollectionsKt;

public class Cart implements Parcelable {
    /**
     * Rebuilds carts from a parcel through Cart(Parcel), so that constructor's read order must
     * keep matching writeToParcel.
     */
    public static final Parcelable.Creator<Cart> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Cart createFromParcel(Parcel parcel) {
            return new Cart(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Cart[] newArray(int i) {
            return new Cart[i];
        }
    };

    /**
     * Validation problems for the cart; has_errors and getErrors read them through a Kotlin list
     * copy.
     */
    private List<ValidationError> errors;

    private List<Product> products;

    private List<ProductCart> vouchers;

    private BigDecimal total_price;

    private LayoutResultParcel summary;

    /**
     * Transient, so Java serialization skips it, but writeToParcel still stores it as an int (1
     * for true, 0 for false). It starts false in every constructor, and fromDto and toDto ignore
     * it.
     */
    public transient boolean confirmedAnonymous;

    private String currency;

    /**
     * Starts with empty lists and with a null price, currency and summary.
     */
    public Cart() {
        this.errors = new ArrayList();
        this.products = new ArrayList();
        this.vouchers = new ArrayList();
    }

    /**
     * Maps each DTO list element by element into new lists and converts the summary only when one
     * is present, so a DTO without a summary yields a null summary.
     */
    public static Cart fromDto(CartDto dto) {
        LayoutResultParcel layoutResultParcel;
        CartSummary summaryDto = dto.getSummary();
        String currency = dto.getCurrency();
        BigDecimal total_price = dto.getTotalPrice();
        List list = (List) dto.getErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList());
        List list2 = (List) dto.getProducts().stream().map(new FunctionDispatcher(2)).collect(Collectors.toList());
        List list3 = (List) dto.getVouchers().stream().map(new MapperFunction(3)).collect(Collectors.toList());
        if (summaryDto == null) {
            layoutResultParcel = null;
        } else {
            layoutResultParcel = LayoutResultParcel.fromRequest(summaryDto);
        }
        // The int constructor leaves every field at its default; the assignments below then set
        // all six DTO-derived fields.
        Cart cart = new Cart(0);
        cart.errors = new ArrayList();
        cart.products = new ArrayList();
        new ArrayList<>();
        cart.currency = currency;
        cart.total_price = total_price;
        cart.errors = list;
        cart.products = list2;
        cart.vouchers = list3;
        cart.summary = layoutResultParcel;
        return cart;
    }

    /**
     * True when every product can be bought anonymously; an empty cart returns true because the
     * loop finds nothing to block it, and going through getProducts makes a null list count as
     * empty.
     */
    public final boolean anonymous_errors_fixed() {
        for (Product product : getProducts()) {
            if (!product.isPurchaseableAnonymous()) {
                return false;
            }
        }
        return true;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Linear search that returns the first product whose guid equals str, or null when none does;
     * Objects.equals lets a null str match a product whose guid is null.
     */
    public final Product find_product_by_guid(String str) {
        for (Product product : getProducts()) {
            if (Objects.equals(product.getGuid(), str)) {
                return product;
            }
        }
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Cart, even when
        // every field matches.
        if (obj != null && getClass() == obj.getClass()) {
            Cart cart = (Cart) obj;
            String str = this.currency;
            if (str != null) {
                if (!str.equals(cart.currency)) {
                    return false;
                }
            } else if (cart.currency != null) {
                return false;
            }
            BigDecimal bigDecimal = this.total_price;
            // BigDecimal.equals is scale-sensitive, so totals of 1.0 and 1.00 make two carts
            // unequal.
            if (bigDecimal != null) {
                if (!bigDecimal.equals(cart.total_price)) {
                    return false;
                }
            } else if (cart.total_price != null) {
                return false;
            }
            List<ValidationError> list = this.errors;
            if (list != null) {
                if (!list.equals(cart.errors)) {
                    return false;
                }
            } else if (cart.errors != null) {
                return false;
            }
            List<Product> list2 = this.products;
            if (list2 != null) {
                if (!list2.equals(cart.products)) {
                    return false;
                }
            } else if (cart.products != null) {
                return false;
            }
            List<ProductCart> list3 = this.vouchers;
            if (list3 != null) {
                if (!list3.equals(cart.vouchers)) {
                    return false;
                }
            } else if (cart.vouchers != null) {
                return false;
            }
            // confirmedAnonymous is not compared, so two carts that differ only in that flag are
            // equal.
            LayoutResultParcel layoutResultParcel = this.summary;
            LayoutResultParcel layoutResultParcel2 = cart.summary;
            if (layoutResultParcel != null) {
                z = layoutResultParcel.equals(layoutResultParcel2);
            } else if (layoutResultParcel2 != null) {
                z = false;
            }
            return z;
        }
        return false;
    }

    /**
     * Replaces a null list with a new empty list kept in the field, so items a caller adds to the
     * result are still there on the next call.
     */
    public final List<Product> getProducts() {
        if (this.products == null) {
            this.products = new ArrayList();
        }
        return this.products;
    }

    public final LayoutResultParcel getSummary() {
        return this.summary;
    }

    public final BigDecimal getTotalPrice() {
        return this.total_price;
    }

    public final List<ProductCart> getVouchers() {
        if (this.vouchers == null) {
            this.vouchers = new ArrayList();
        }
        return this.vouchers;
    }

    /**
     * Sizes a copy of errors; a single error is enough to return true.
     */
    public final boolean has_errors() {
        return CollectionsKt.toList(this.errors).size() > 0;
    }

    /**
     * Reads the field directly, so a null list gives false without creating an empty one.
     */
    public final boolean has_products() {
        List<Product> list = this.products;
        return list != null && list.size() > 0;
    }

    public final boolean has_vouchers() {
        List<ProductCart> list = this.vouchers;
        return list != null && list.size() > 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same six fields that equals compares, using a multiply-by-31 chain; a null
        // field adds 0, so a cart with all six fields null hashes to 0.
        String str = this.currency;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        BigDecimal bigDecimal = this.total_price;
        int hashCode2 = (hashCode + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        List<ValidationError> list = this.errors;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        List<Product> list2 = this.products;
        int hashCode4 = (hashCode3 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<ProductCart> list3 = this.vouchers;
        int hashCode5 = (hashCode4 + (list3 != null ? list3.hashCode() : 0)) * 31;
        LayoutResultParcel layoutResultParcel = this.summary;
        if (layoutResultParcel != null) {
            i = layoutResultParcel.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * Removes every voucher that NameMatchPredicate accepts for str, working on the vouchers field
     * directly rather than through getVouchers.
     */
    public final void removeVoucher(String str) {
        this.vouchers.removeIf(new NameMatchPredicate(str));
    }

    /**
     * Keeps a reference to the given list itself, so later removeVoucher calls change that same
     * list.
     */
    public final void setVouchers(List<ProductCart> list) {
        this.vouchers = list;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Cart{total_price=").append(this.total_price).append(", errors=").append(this.errors)
                .append(", products=").append(this.products).append(", vouchers=").append(this.vouchers).append(", summary=")
                .append(this.summary).append(", confirmedAnonymous=").append(this.confirmedAnonymous).append(", currency=").append(this.currency).append('}').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes in the order that Cart(Parcel) reads: price, errors, products, vouchers, summary,
        // flag, currency. Changing only one side corrupts every field after the change.
        parcel.writeSerializable(this.total_price);
        ParcelableUtils.writeParcelableList(parcel, (List) this.errors, i);
        ParcelableUtils.writeParcelableList(parcel, (List) this.products, i);
        ParcelableUtils.writeParcelableList(parcel, (List) this.vouchers, i);
        parcel.writeParcelable(this.summary, i);
        parcel.writeInt(this.confirmedAnonymous ? 1 : 0);
        parcel.writeString(this.currency);
    }

    public final String getCurrency() {
        return this.currency;
    }

    /**
     * Returns a Kotlin copy, so changes made to the result do not reach the cart.
     */
    public final List<ValidationError> getErrors() {
        return CollectionsKt.toList(this.errors);
    }

    public Cart(Parcel parcel) {
        this.errors = new ArrayList();
        this.products = new ArrayList();
        this.vouchers = new ArrayList();
        // The cast relies on the first parceled value being the BigDecimal that writeToParcel
        // stores.
        this.total_price = (BigDecimal) parcel.readSerializable();
        this.errors = ParcelableUtils.readParcelableList(parcel, ValidationError.class.getClassLoader());
        this.products = ParcelableUtils.readParcelableList(parcel, Product.class.getClassLoader());
        this.vouchers = ParcelableUtils.readParcelableList(parcel, ProductCart.class.getClassLoader());
        this.summary = (LayoutResultParcel) parcel.readParcelable(LayoutResultParcel.class.getClassLoader());
        // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.confirmedAnonymous = parcel.readInt() != 0;
        this.currency = parcel.readString();
    }

    /**
     * Builds a CartDto from copies of the lists, mapping each element back to its DTO form; the
     * summary is converted only when present, and null is passed otherwise.
     */
    public final CartDto toDto() {
        CartSummary productCartRequest;
        BigDecimal bigDecimal = this.total_price;
        List<ValidationErrorDto> list = (List) CollectionsKt.toList(this.errors).stream().map(ValidationError::toDto).collect(Collectors.toList());
        List<CartProductDto> list2 = (List) CollectionsKt.toList(this.products).stream().map(new FunctionDispatcher(1)).collect(Collectors.toList());
        List<VoucherDto> list3 = (List) CollectionsKt.toList(this.vouchers).stream().map(new MapperFunction(2)).collect(Collectors.toList());
        LayoutResultParcel layoutResultParcel = this.summary;
        if (layoutResultParcel != null) {
            productCartRequest = layoutResultParcel.toModel();
        } else {
            productCartRequest = null;
        }
        return new CartDto(this.currency, bigDecimal, list, list2, list3, productCartRequest);
    }

    // Leaves the lists unset; the caller assigns them.
    public Cart(int i) {
    }
}
