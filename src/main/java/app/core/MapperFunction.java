/*
 * One java.util.function.Function whose mapping is fixed by caseId. Each case casts the input to
 * one expected type and converts it: tickets to fares, products and carts to or from DTOs,
 * validation errors from DTOs, map entries to keys, and layout-field DTOs to field models. Any
 * caseId other than 0 to 10 falls to the default case. An input of the wrong type fails with
 * ClassCastException.
 */
package app.core;

import android.os.Parcelable;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.SerializersKt;
import kotlin.NoWhenBranchMatchedException;

public final class MapperFunction implements Function {
    /**
     * Selects the branch in apply and stays the same for the object's lifetime.
     */
    public final int caseId;

    public MapperFunction(int i) {
        this.caseId = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0:
                Ticket ticket = (Ticket) obj;
                return ticket.getFare();
            case 1:
                // Maps a map entry to the DTO of its Product value; the key is not used.
                Map.Entry entry = (Map.Entry) obj;
                Parcelable.Creator<Checkout> creator2 = Checkout.CREATOR;
                return ((Product) entry.getValue()).toDto();
            case 2:
                ProductCart productCart = (ProductCart) obj;
                return productCart.toDto();
            case 3:
                VoucherDto voucherDto = (VoucherDto) obj;
                return ProductCart.fromDto(voucherDto);
            case 4:
                ValidationErrorDto validationErrorDto = (ValidationErrorDto) obj;
                return ValidationError.fromDto(validationErrorDto);
            case 5:
                Map.Entry entry2 = (Map.Entry) obj;
                return (String) entry2.getKey();
            // Cases 5 and 6 behave the same and return the entry's key as a String.
            case 6:
                Map.Entry entry3 = (Map.Entry) obj;
                return (String) entry3.getKey();
            case 7:
                FormSection formSection = (FormSection) obj;
                return formSection.toModel();
            case 8:
                IdentifierParcelable identifierParcelable = (IdentifierParcelable) obj;
                Parcelable.Creator<ProductCart> creator9 = ProductCart.CREATOR;
                return identifierParcelable.toDto();
            case 9:
                LayoutField fieldDto = (LayoutField) obj;
                BaseLayoutField.COMPANION.getClass();
                Intrinsics.checkNotNullParameter(fieldDto, "fieldDto");
                // Copies type, label, HTML label, description, name, request block and role one by
                // one onto a fresh BaseLayoutField.
                BaseLayoutField field = new BaseLayoutField();
                BaseLayoutField.setType(field, fieldDto.getType());
                BaseLayoutField.setLabel(field, fieldDto.getLabel());
                BaseLayoutField.setLabelHtml(field, fieldDto.getLabelHtml());
                BaseLayoutField.setDescription(field, fieldDto.getDescription());
                BaseLayoutField.setName(field, fieldDto.getName());
                BaseLayoutField.setRequestBlock(field, fieldDto.getRequestBlock());
                BaseLayoutField.setRole(field, fieldDto.getRole());
                Json json = JsonMapperHolder.json;
                ContentDto content = fieldDto.getContent();
                KSerializer serializer = SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ContentDto.class));
                // Content moves from kotlinx.serialization to Gson: ContentDto is encoded to a
                // JSON element, printed and reparsed with JsonParser. getAsJsonObject throws
                // IllegalStateException unless the result is a JSON object.
                field.setContent(JsonParser.parseString(json.encodeToJsonElement(serializer, content).toString()).getAsJsonObject());
                return field;
            case 10:
                TicketActionDto ticketActionDto = (TicketActionDto) obj;
                Intrinsics.checkNotNullParameter(ticketActionDto, "dto");
                // Only the external and internal kinds are mapped; any other subtype throws
                // NoWhenBranchMatchedException.
                if (ticketActionDto instanceof TicketActionDto.ExternalTicketAction) {
                    return CartProductAction.fromResponse((TicketActionDto.ExternalTicketAction) ticketActionDto);
                } else if (ticketActionDto instanceof TicketActionDto.InternalTicketAction) {
                    return TicketCartProductAction.fromInternal((TicketActionDto.InternalTicketAction) ticketActionDto);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            // Casts the input to String and returns a new, empty LinkedHashMap on each call,
            // whatever the string holds.
            default:
                String str = (String) obj;
                ArrayList<String> arrayList = FieldHandler2.specialKeys;
                return new LinkedHashMap();
        }
    }
}
