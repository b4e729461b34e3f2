package app.core;

import android.os.Parcelable;

import java.util.Map;
import java.util.function.Function;

/**
 * selector picks the conversion. Callers must pass the matching input type or the cast throws, and
 * any value other than 0 to 8 uses the default case.
 */
public final class MappingFunction2 implements Function {
    public final int selector;

    public MappingFunction2(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return Record.fromDto((RecordDto) obj);
            case 1:
                return ((ParcelableEntry) obj).toEntry();
            case 2:
                // Same conversion as case 0.
                return Record.fromDto((RecordDto) obj);
            case 3:
                {
                    PaymentVipaDto dto = (PaymentVipaDto) obj;
                    return PaymentDtoMapper.DEFAULT.map(dto);
                }
            case 4:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Parcelable.Creator<Product> creator = Product.CREATOR;
                    // Cases 4 and 5 convert only the map entry's value; the key is ignored.
                    return ((Product) entry.getValue()).toDto();
                }
            case 5:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Parcelable.Creator<Product> creator = Product.CREATOR;
                    return Product.fromDto((CartProductDto) entry.getValue());
                }
            case 6:
                return ((Record) obj).toDto();
            case 7:
                {
                    Entry entry = (Entry) obj;
                    Parcelable.Creator<ParcelableEntry> creator = ParcelableEntry.CREATOR;
                    return EntryParceler.fromEntry(entry);
                }
            case 8:
                return ((ConvertibleItem) obj).toTarget();
            default:
                return ItemFactory.fromSource((SourceItem) obj);
        }
    }
}
