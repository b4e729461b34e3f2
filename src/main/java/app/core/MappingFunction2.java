/*
 * One java.util.function.Function class whose conversion is picked by the selector passed at
 * construction. Each case casts the input to one DTO or model type and converts it in one
 * direction. Selectors 0 and 2 do the same mapping, 4 and 5 take map entries, and any value
 * outside 0 to 8, negatives included, falls to the default, which builds a FormSection from a
 * LayoutBlock. An input of the wrong type for the selector throws ClassCastException.
 */
package app.core;

import android.os.Parcelable;

import java.util.Map;
import java.util.function.Function;

public final class MappingFunction2 implements Function {
    public final int selector;

    public MappingFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return ValidationError.fromDto((ValidationErrorDto) obj);
            case 1:
                return ((IdentifierParcelable) obj).toDto();
            case 2:
                return ValidationError.fromDto((ValidationErrorDto) obj);
            case 3:
                {
                    PaymentDto dto = (PaymentDto) obj;
                    return Payment.PaymentDtoMapper.fromDto(dto);
                }
            case 4:
                {
                    // Only the entry's value is converted and the key is dropped; for an entry
                    // from k to product, the result is product.toDto().
                    Map.Entry entry = (Map.Entry) obj;
                    Parcelable.Creator<Product> creator = Product.CREATOR;
                    return ((Product) entry.getValue()).toDto();
                }
            case 5:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Parcelable.Creator<Product> creator = Product.CREATOR;
                    return Product.fromDto((CartProductDto) entry.getValue());
                }
            case 6:
                return ((ValidationError) obj).toDto();
            case 7:
                {
                    VoucherProductDto entry = (VoucherProductDto) obj;
                    Parcelable.Creator<IdentifierParcelable> creator = IdentifierParcelable.CREATOR;
                    return IdentifierParcelable.fromDto(entry);
                }
            case 8:
                return ((FormSection) obj).toModel();
            default:
                return FormSection.fromModel((LayoutBlock) obj);
        }
    }
}
