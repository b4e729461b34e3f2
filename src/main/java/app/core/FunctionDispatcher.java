/*
 * One Function class whose id picks a mapping when apply runs. Cases 0 to 4 extract a map key or
 * convert products and form sections. Cases 5 and 6 map correction messages to DTOs and back,
 * choosing the branch by subclass. Any other id maps a validation error DTO.
 */
package app.core;

import java.util.Map;
import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionDispatcher implements Function {
    public final int id;

    public FunctionDispatcher(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        // These stay null unless a product identifier or corrected value is present, so absent
        // identifiers map to null.
        ActionResult actionResult = null;
        ActionResult actionResult2 = null;
        ActionResult actionResult3 = null;
        switch (this.id) {
            case 0:
                // The key is cast to String, so a non-string key throws ClassCastException.
                return (String) ((Map.Entry) obj).getKey();
            case 1:
                return ((Product) obj).toDto();
            case 2:
                return Product.fromDto((CartProductDto) obj);
            case 3:
                return FormSection.fromModel((LayoutBlock) obj);
            case 4:
                return Product.fromMapEntry((Map.Entry) obj);
            case 5:
                Intrinsics.checkNotNullParameter((ProductMessage) obj, "<this>");
                // Only the date and sub-product subclasses are handled. Any other ProductMessage
                // throws IllegalArgumentException below.
                if (obj instanceof DateCorrection) {
                    // A null product identifier is kept null here, as in the reverse mapping.
                    ProductIdentifierDto dto = ((DateCorrection) obj).getProduct() == null ? null : ((DateCorrection) obj).getProduct().toDto();
                    DateCorrection dateCorrection = (DateCorrection) obj;
                    // The DTO's field name comes from getTicketDescription and its request block
                    // from getTicketName. A null in any of these or in the message throws, naming
                    // the getter.
                    String fieldName = dateCorrection.getTicketDescription();
                    Intrinsics.checkNotNullExpressionValue(fieldName, "getFieldName(...)");
                    String fieldRequestBlock = dateCorrection.getTicketName();
                    Intrinsics.checkNotNullExpressionValue(fieldRequestBlock, "getRequestBlock(...)");
                    String message = dateCorrection.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
                    // The corrected value is passed through unchanged for dates.
                    return new DateCorrectionDto(dto, fieldName, fieldRequestBlock, message, dateCorrection.getCorrectedValue());
                } else if (obj instanceof SubProductCorrection) {
                    ProductIdentifierDto dto2 = ((SubProductCorrection) obj).getProduct() == null ? null : ((SubProductCorrection) obj).getProduct().toDto();
                    SubProductCorrection subProductCorrection = (SubProductCorrection) obj;
                    String fieldName2 = subProductCorrection.getTicketDescription();
                    Intrinsics.checkNotNullExpressionValue(fieldName2, "getFieldName(...)");
                    String fieldRequestBlock2 = subProductCorrection.getTicketName();
                    Intrinsics.checkNotNullExpressionValue(fieldRequestBlock2, "getRequestBlock(...)");
                    String message2 = subProductCorrection.getMessage();
                    Intrinsics.checkNotNullExpressionValue(message2, "getMessage(...)");
                    // For sub-products, the corrected value is converted with toDto, and a null
                    // one stays null.
                    return new SubProductCorrectionDto(dto2, fieldName2, fieldRequestBlock2, message2, subProductCorrection.getCorrectedValue() == null ? null : subProductCorrection.getCorrectedValue().toDto());
                } else {
                    throw new IllegalArgumentException("unexpected subclass");
                }
            case 6:
                Intrinsics.checkNotNullParameter((CorrectionDto) obj, "<this>");
                // Reverse of case 5. It builds the model object and sets its type string to "date"
                // or "subproduct" to match the DTO subclass.
                if (obj instanceof DateCorrectionDto) {
                    DateCorrection dateCorrection2 = new DateCorrection();
                    dateCorrection2.setType("date");
                    DateCorrectionDto dateCorrectionDto = (DateCorrectionDto) obj;
                    ProductIdentifierDto productIdentifier = dateCorrectionDto.getProductIdentifier();
                    if (productIdentifier != null) {
                        // A null identifier leaves the product identifier null rather than calling
                        // fromProductIdentifier.
                        actionResult3 = ActionResult.Companion.fromProductIdentifier(productIdentifier);
                    }
                    dateCorrection2.setProductIdentifier(actionResult3);
                    dateCorrection2.setFieldName(dateCorrectionDto.getFieldName());
                    dateCorrection2.setFieldRequestBlock(dateCorrectionDto.getFieldRequestBlock());
                    dateCorrection2.setMessage(dateCorrectionDto.getMessage());
                    dateCorrection2.setCorrectedValue(dateCorrectionDto.getCorrectedValue());
                    return dateCorrection2;
                } else if (obj instanceof SubProductCorrectionDto) {
                    SubProductCorrection subProductCorrection2 = new SubProductCorrection();
                    subProductCorrection2.setType("subproduct");
                    SubProductCorrectionDto subProductCorrectionDto = (SubProductCorrectionDto) obj;
                    ProductIdentifierDto productIdentifier2 = subProductCorrectionDto.getProductIdentifier();
                    if (productIdentifier2 != null) {
                        actionResult = ActionResult.Companion.fromProductIdentifier(productIdentifier2);
                    } else {
                        actionResult = null;
                    }
                    subProductCorrection2.setProductIdentifier(actionResult);
                    subProductCorrection2.setFieldName(subProductCorrectionDto.getFieldName());
                    subProductCorrection2.setFieldRequestBlock(subProductCorrectionDto.getFieldRequestBlock());
                    subProductCorrection2.setMessage(subProductCorrectionDto.getMessage());
                    ProductIdentifierDto correctedValue = subProductCorrectionDto.getCorrectedValue();
                    if (correctedValue != null) {
                        actionResult2 = ActionResult.Companion.fromProductIdentifier(correctedValue);
                    }
                    subProductCorrection2.setCorrectedValue(actionResult2);
                    return subProductCorrection2;
                } else {
                    // A CorrectionDto that is neither subclass throws
                    // NoWhenBranchMatchedException.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
            default:
                // Any id other than 0 to 6, negatives included, treats the input as a
                // ValidationErrorDto.
                return ValidationError.fromDto((ValidationErrorDto) obj);
        }
    }
}
