/*
 * Holds one content element's settings as a fixed set of 54 nullable properties and converts it to
 * and from kotlinx.serialization formats. ContentDtoSerializer.deserialize reads element indices
 * in any order and records each one it sees as a bit in two int masks. It passes the masks and
 * values to the bitmask constructor, which gives every unseen field its default. Serialization
 * runs through writeSelf, which skips fields still at their default unless the encoder asks for
 * defaults. The descriptor's element order, the $childSerializers positions, the switch cases and
 * both bitmasks all share the same 0–53 indexing.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable value type: every field is final and set only in the two constructors. equals,
 * hashCode and toString each cover all 54 fields in declaration order. The no-arg constructor and
 * the decoder path for missing keys apply the same defaults.
 */
@Serializable
public final class ContentDto {
	/**
	 * Single holder for serializer(); it returns the ContentDtoSerializer singleton rather than
	 * building a new serializer.
	 */
	public static final ContentDto.Companion Companion = new ContentDto.Companion();
	// Serializers of the collection fields, indexed by element position; null for all other fields.
	public static final KSerializer[] $childSerializers = {null, null, null, null, null, null, null, null,
			new ArrayListSerializer<>(ValidationRule.Serializer.INSTANCE), null, null, null,
			new ArrayListSerializer<>(new LinkedHashMapSerializer<>(StringSerializer.INSTANCE,
					BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE))),
			null, null, null, null, null, null, null,
			new ArrayListSerializer<>(IntSerializer.INSTANCE), null, null, null, null, null, null, null, null, null,
			null, null, new ArrayListSerializer<>(Choice.Serializer.INSTANCE), null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, new ArrayListSerializer<>(Parameter.Serializer.INSTANCE),
			null, null, null, null, null, null};
	/**
	 * Element 0. It defaults to null, so writeSelf writes it only when it is non-null or when the
	 * encoder asks for defaults.
	 */
	private final String type;
	/**
	 * Defaults to Boolean.FALSE rather than null. A decoded explicit null is still stored as null,
	 * because the constructor only swaps in FALSE when the key was absent.
	 */
	private final Boolean checked;
	/**
	 * The Gson key matches descriptor element 2, so both libraries read and write this field under
	 * the name "default". getDefault exposes it.
	 */
	@SerializedName("default")
	private final String defaultValue;
	private final String value;
	private final String text;
	private final Boolean html;
	private final String additionalInfo;
	private final Boolean required;
	private final List<ValidationRule> validators;
	private final VisibleIfDto visibleif;
	private final ChangeableIf changeableif;
	private final Boolean saveToFavourites;
	/**
	 * Each list entry is a map from string keys to identifiers. Entries may carry null values
	 * because slot 12 of $childSerializers makes the value serializer nullable.
	 */
	private final List<Map<String, ProductIdentifierDto>> subproductList;
	private final String ticketRole;
	private final String emptyLabel;
	private final String errorCode;
	private final Boolean emptyValue;
	private final String url;
	private final String interval;
	/**
	 * One of four Integer fields whose default is 0 instead of null; the others are semesterType,
	 * width and height. writeSelf omits it only when it equals 0.
	 */
	private final Integer defaultTime;
	/**
	 * Declared as ArrayList, not List. Its element serializer at $childSerializers[20] is an
	 * ArrayListSerializer of Int, which produces the concrete ArrayList this field needs.
	 */
	private final ArrayList<Integer> weekdayBlacklist;
	private final String dateMin;
	private final String dateMax;
	private final Integer calendricalPeriodDueDate;
	private final Integer daysInPast;
	private final Integer daysInFuture;
	/**
	 * The three semester flags use keys without underscores between "semester" and "ticket", both
	 * here for Gson and in descriptor elements 26 to 28.
	 */
	@SerializedName("semesterticket")
	private final Boolean semesterTicket;
	@SerializedName("semesterticket_in_semester")
	private final Boolean semesterTicketInSemester;
	@SerializedName("semesterticket_in_break")
	private final Boolean semesterTicketInBreak;
	/**
	 * semesterType, width and height all default to 0 in both constructors and are written unless
	 * they are exactly 0.
	 */
	private final Integer semesterType;
	private final Integer width;
	private final Integer height;
	private final List<Choice> choices;
	private final String selectionMode;
	private final String format;
	private final Integer min;
	private final Integer max;
	private final String iconResourceIdentifier;
	private final String resourceIdentifier;
	private final String keyboardType;
	/**
	 * Encoded and decoded with ProductIdentifierSerializer rather than a serializer of its own
	 * class. The same serializer handles the map values in subproductList.
	 */
	private final ProductIdentifierDto identifier;
	private final String autocompleteUrl;
	private final String geoUrl;
	/**
	 * Carried through BigDecimalSerializer in both directions. equals compares it with
	 * BigDecimal.equals, so 1.0 and 1.00 count as different values.
	 */
	private final BigDecimal price;
	/**
	 * The only field whose default is 1. A missing key yields 1, and writeSelf leaves the key out
	 * when the value is 1.
	 */
	private final Integer quantity;
	/**
	 * Stored as a Float, unlike price. equals uses Float.equals, so two NaN values compare equal
	 * while 0.0f and -0.0f do not.
	 */
	private final Float priceTotal;
	private final String currency;
	private final List<Parameter> parameter;
	private final Integer number;
	private final Integer numberRequired;
	private final String contentType;
	private final Integer minLength;
	private final Integer maxLength;
	private final String label;

	public final Integer getMaxLength() {
		return this.maxLength;
	}

	public final Integer getMin() {
		return this.min;
	}

	public final Integer getMinLength() {
		return this.minLength;
	}

	public final Integer getNumber() {
		return this.number;
	}

	public final Integer getNumberRequired() {
		return this.numberRequired;
	}

	/**
	 * Returns the stored list itself. Code that mutates it changes this object's equals and
	 * hashCode results.
	 */
	public final List<Parameter> getParameter() {
		return this.parameter;
	}

	public final BigDecimal getPrice() {
		return this.price;
	}

	public final Float getPriceTotal() {
		return this.priceTotal;
	}

	public final Integer getQuantity() {
		return this.quantity;
	}

	public final Boolean getRequired() {
		return this.required;
	}

	public final String getResourceIdentifier() {
		return this.resourceIdentifier;
	}

	public final Boolean getSaveToFavourites() {
		return this.saveToFavourites;
	}

	public final String getSelectionMode() {
		return this.selectionMode;
	}

	public final Boolean getSemesterTicket() {
		return this.semesterTicket;
	}

	public final Boolean getSemesterTicketInBreak() {
		return this.semesterTicketInBreak;
	}

	public final Boolean getSemesterTicketInSemester() {
		return this.semesterTicketInSemester;
	}

	public final Integer getSemesterType() {
		return this.semesterType;
	}

	public final List<Map<String, ProductIdentifierDto>> getSubproductList() {
		return this.subproductList;
	}

	public final String getText() {
		return this.text;
	}

	public final String getTicketRole() {
		return this.ticketRole;
	}

	public final String getType() {
		return this.type;
	}

	public final String getUrl() {
		return this.url;
	}

	public final List<ValidationRule> getValidators() {
		return this.validators;
	}

	public final String getValue() {
		return this.value;
	}

	/**
	 * Returns the stored ArrayList, not a copy. Adding or removing days through it alters this
	 * DTO's equality and hash.
	 */
	public final ArrayList<Integer> getWeekdayBlacklist() {
		return this.weekdayBlacklist;
	}

	public final Integer getWidth() {
		return this.width;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ContentDto)) {
			return false;
		} else {
			ContentDto dto = (ContentDto) other;
			if (!Intrinsics.areEqual(this.type, dto.type)) {
				return false;
			} else if (!Intrinsics.areEqual(this.checked, dto.checked)) {
				return false;
			} else if (!Intrinsics.areEqual(this.defaultValue, dto.defaultValue)) {
				return false;
			} else if (!Intrinsics.areEqual(this.value, dto.value)) {
				return false;
			} else if (!Intrinsics.areEqual(this.text, dto.text)) {
				return false;
			} else if (!Intrinsics.areEqual(this.html, dto.html)) {
				return false;
			} else if (!Intrinsics.areEqual(this.additionalInfo, dto.additionalInfo)) {
				return false;
			} else if (!Intrinsics.areEqual(this.required, dto.required)) {
				return false;
			} else if (!Intrinsics.areEqual(this.validators, dto.validators)) {
				return false;
			} else if (!Intrinsics.areEqual(this.visibleif, dto.visibleif)) {
				return false;
			} else if (!Intrinsics.areEqual(this.changeableif, dto.changeableif)) {
				return false;
			} else if (!Intrinsics.areEqual(this.saveToFavourites, dto.saveToFavourites)) {
				return false;
			} else if (!Intrinsics.areEqual(this.subproductList, dto.subproductList)) {
				return false;
			} else if (!Intrinsics.areEqual(this.ticketRole, dto.ticketRole)) {
				return false;
			} else if (!Intrinsics.areEqual(this.emptyLabel, dto.emptyLabel)) {
				return false;
			} else if (!Intrinsics.areEqual(this.errorCode, dto.errorCode)) {
				return false;
			} else if (!Intrinsics.areEqual(this.emptyValue, dto.emptyValue)) {
				return false;
			} else if (!Intrinsics.areEqual(this.url, dto.url)) {
				return false;
			} else if (!Intrinsics.areEqual(this.interval, dto.interval)) {
				return false;
			} else if (!Intrinsics.areEqual(this.defaultTime, dto.defaultTime)) {
				return false;
			} else if (!Intrinsics.areEqual(this.weekdayBlacklist, dto.weekdayBlacklist)) {
				return false;
			} else if (!Intrinsics.areEqual(this.dateMin, dto.dateMin)) {
				return false;
			} else if (!Intrinsics.areEqual(this.dateMax, dto.dateMax)) {
				return false;
			} else if (!Intrinsics.areEqual(this.calendricalPeriodDueDate, dto.calendricalPeriodDueDate)) {
				return false;
			} else if (!Intrinsics.areEqual(this.daysInPast, dto.daysInPast)) {
				return false;
			} else if (!Intrinsics.areEqual(this.daysInFuture, dto.daysInFuture)) {
				return false;
			} else if (!Intrinsics.areEqual(this.semesterTicket, dto.semesterTicket)) {
				return false;
			} else if (!Intrinsics.areEqual(this.semesterTicketInSemester, dto.semesterTicketInSemester)) {
				return false;
			} else if (!Intrinsics.areEqual(this.semesterTicketInBreak, dto.semesterTicketInBreak)) {
				return false;
			} else if (!Intrinsics.areEqual(this.semesterType, dto.semesterType)) {
				return false;
			} else if (!Intrinsics.areEqual(this.width, dto.width)) {
				return false;
			} else if (!Intrinsics.areEqual(this.height, dto.height)) {
				return false;
			} else if (!Intrinsics.areEqual(this.choices, dto.choices)) {
				return false;
			} else if (!Intrinsics.areEqual(this.selectionMode, dto.selectionMode)) {
				return false;
			} else if (!Intrinsics.areEqual(this.format, dto.format)) {
				return false;
			} else if (!Intrinsics.areEqual(this.min, dto.min)) {
				return false;
			} else if (!Intrinsics.areEqual(this.max, dto.max)) {
				return false;
			} else if (!Intrinsics.areEqual(this.iconResourceIdentifier, dto.iconResourceIdentifier)) {
				return false;
			} else if (!Intrinsics.areEqual(this.resourceIdentifier, dto.resourceIdentifier)) {
				return false;
			} else if (!Intrinsics.areEqual(this.keyboardType, dto.keyboardType)) {
				return false;
			} else if (!Intrinsics.areEqual(this.identifier, dto.identifier)) {
				return false;
			} else if (!Intrinsics.areEqual(this.autocompleteUrl, dto.autocompleteUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(this.geoUrl, dto.geoUrl)) {
				return false;
			} else if (!Intrinsics.areEqual(this.price, dto.price)) {
				return false;
			} else if (!Intrinsics.areEqual(this.quantity, dto.quantity)) {
				return false;
			} else if (!Intrinsics.areEqual(this.priceTotal, dto.priceTotal)) {
				return false;
			} else if (!Intrinsics.areEqual(this.currency, dto.currency)) {
				return false;
			} else if (!Intrinsics.areEqual(this.parameter, dto.parameter)) {
				return false;
			} else if (!Intrinsics.areEqual(this.number, dto.number)) {
				return false;
			} else if (!Intrinsics.areEqual(this.numberRequired, dto.numberRequired)) {
				return false;
			} else if (!Intrinsics.areEqual(this.contentType, dto.contentType)) {
				return false;
			} else if (!Intrinsics.areEqual(this.minLength, dto.minLength)) {
				return false;
			} else if (!Intrinsics.areEqual(this.maxLength, dto.maxLength)) {
				return false;
			} else {
				// The last field's comparison is returned directly; true here means all 54 fields
				// matched.
				return Intrinsics.areEqual(this.label, dto.label);
			}
		}
	}

	public final String getContentType() {
		return this.contentType;
	}

	public final String getCurrency() {
		return this.currency;
	}

	public final String getDateMax() {
		return this.dateMax;
	}

	public final String getDateMin() {
		return this.dateMin;
	}

	@Override
	public final int hashCode() {
		int result = (this.type == null ? 0 : this.type.hashCode()) * 31;
		result = (result + (this.checked == null ? 0 : this.checked.hashCode())) * 31;
		result = (result + (this.defaultValue == null ? 0 : this.defaultValue.hashCode())) * 31;
		result = (result + (this.value == null ? 0 : this.value.hashCode())) * 31;
		result = (result + (this.text == null ? 0 : this.text.hashCode())) * 31;
		result = (result + (this.html == null ? 0 : this.html.hashCode())) * 31;
		result = (result + (this.additionalInfo == null ? 0 : this.additionalInfo.hashCode())) * 31;
		result = (result + (this.required == null ? 0 : this.required.hashCode())) * 31;
		result = (result + (this.validators == null ? 0 : this.validators.hashCode())) * 31;
		result = (result + (this.visibleif == null ? 0 : this.visibleif.hashCode())) * 31;
		result = (result + (this.changeableif == null ? 0 : this.changeableif.hashCode())) * 31;
		result = (result + (this.saveToFavourites == null ? 0 : this.saveToFavourites.hashCode())) * 31;
		result = (result + (this.subproductList == null ? 0 : this.subproductList.hashCode())) * 31;
		result = (result + (this.ticketRole == null ? 0 : this.ticketRole.hashCode())) * 31;
		result = (result + (this.emptyLabel == null ? 0 : this.emptyLabel.hashCode())) * 31;
		result = (result + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31;
		result = (result + (this.emptyValue == null ? 0 : this.emptyValue.hashCode())) * 31;
		result = (result + (this.url == null ? 0 : this.url.hashCode())) * 31;
		result = (result + (this.interval == null ? 0 : this.interval.hashCode())) * 31;
		result = (result + (this.defaultTime == null ? 0 : this.defaultTime.hashCode())) * 31;
		result = (result + (this.weekdayBlacklist == null ? 0 : this.weekdayBlacklist.hashCode())) * 31;
		result = (result + (this.dateMin == null ? 0 : this.dateMin.hashCode())) * 31;
		result = (result + (this.dateMax == null ? 0 : this.dateMax.hashCode())) * 31;
		result = (result + (this.calendricalPeriodDueDate == null ? 0 : this.calendricalPeriodDueDate.hashCode())) * 31;
		result = (result + (this.daysInPast == null ? 0 : this.daysInPast.hashCode())) * 31;
		result = (result + (this.daysInFuture == null ? 0 : this.daysInFuture.hashCode())) * 31;
		result = (result + (this.semesterTicket == null ? 0 : this.semesterTicket.hashCode())) * 31;
		result = (result + (this.semesterTicketInSemester == null ? 0 : this.semesterTicketInSemester.hashCode())) * 31;
		result = (result + (this.semesterTicketInBreak == null ? 0 : this.semesterTicketInBreak.hashCode())) * 31;
		result = (result + (this.semesterType == null ? 0 : this.semesterType.hashCode())) * 31;
		result = (result + (this.width == null ? 0 : this.width.hashCode())) * 31;
		result = (result + (this.height == null ? 0 : this.height.hashCode())) * 31;
		result = (result + (this.choices == null ? 0 : this.choices.hashCode())) * 31;
		result = (result + (this.selectionMode == null ? 0 : this.selectionMode.hashCode())) * 31;
		result = (result + (this.format == null ? 0 : this.format.hashCode())) * 31;
		result = (result + (this.min == null ? 0 : this.min.hashCode())) * 31;
		result = (result + (this.max == null ? 0 : this.max.hashCode())) * 31;
		result = (result + (this.iconResourceIdentifier == null ? 0 : this.iconResourceIdentifier.hashCode())) * 31;
		result = (result + (this.resourceIdentifier == null ? 0 : this.resourceIdentifier.hashCode())) * 31;
		result = (result + (this.keyboardType == null ? 0 : this.keyboardType.hashCode())) * 31;
		result = (result + (this.identifier == null ? 0 : this.identifier.hashCode())) * 31;
		result = (result + (this.autocompleteUrl == null ? 0 : this.autocompleteUrl.hashCode())) * 31;
		result = (result + (this.geoUrl == null ? 0 : this.geoUrl.hashCode())) * 31;
		result = (result + (this.price == null ? 0 : this.price.hashCode())) * 31;
		result = (result + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31;
		result = (result + (this.priceTotal == null ? 0 : this.priceTotal.hashCode())) * 31;
		result = (result + (this.currency == null ? 0 : this.currency.hashCode())) * 31;
		result = (result + (this.parameter == null ? 0 : this.parameter.hashCode())) * 31;
		result = (result + (this.number == null ? 0 : this.number.hashCode())) * 31;
		result = (result + (this.numberRequired == null ? 0 : this.numberRequired.hashCode())) * 31;
		result = (result + (this.contentType == null ? 0 : this.contentType.hashCode())) * 31;
		result = (result + (this.minLength == null ? 0 : this.minLength.hashCode())) * 31;
		result = (result + (this.maxLength == null ? 0 : this.maxLength.hashCode())) * 31;
		// label is added after the last multiplication and is not multiplied itself, which keeps
		// the fold at exactly one multiply per field except the final one.
		return result + (this.label == null ? 0 : this.label.hashCode());
	}

	public final String getInterval() {
		return this.interval;
	}

	public final Integer getDaysInFuture() {
		return this.daysInFuture;
	}

	public final Integer getDaysInPast() {
		return this.daysInPast;
	}

	/**
	 * Reads the defaultValue field. The getter name matches the serialized key "default" rather
	 * than the field name.
	 */
	public final String getDefault() {
		return this.defaultValue;
	}

	public final Integer getDefaultTime() {
		return this.defaultTime;
	}

	public final String getEmptyLabel() {
		return this.emptyLabel;
	}

	public final Boolean getEmptyValue() {
		return this.emptyValue;
	}

	public final String getErrorCode() {
		return this.errorCode;
	}

	public final String getFormat() {
		return this.format;
	}

	public final String getGeoUrl() {
		return this.geoUrl;
	}

	public final Integer getHeight() {
		return this.height;
	}

	public final Boolean getHtml() {
		return this.html;
	}

	@Override
	public final String toString() {
		return "ContentDto(type=" + this.type + ", checked=" + this.checked + ", default=" + this.defaultValue + ", value=" + this.value + ", text=" + this.text + ", html=" + this.html + ", additionalInfo=" + this.additionalInfo + ", required=" + this.required + ", validators=" + this.validators + ", visibleif=" + this.visibleif + ", changeableif=" + this.changeableif + ", saveToFavourites=" + this.saveToFavourites + ", subproductList=" + this.subproductList + ", ticketRole=" + this.ticketRole + ", emptyLabel=" + this.emptyLabel + ", errorCode=" + this.errorCode + ", emptyValue=" + this.emptyValue + ", url=" + this.url + ", interval=" + this.interval + ", defaultTime=" + this.defaultTime + ", weekdayBlacklist=" + this.weekdayBlacklist + ", dateMin=" + this.dateMin + ", dateMax=" + this.dateMax + ", calendricalPeriodDueDate=" + this.calendricalPeriodDueDate + ", daysInPast=" + this.daysInPast + ", daysInFuture=" + this.daysInFuture + ", semesterTicket=" + this.semesterTicket + ", semesterTicketInSemester=" + this.semesterTicketInSemester + ", semesterTicketInBreak=" + this.semesterTicketInBreak + ", semesterType=" + this.semesterType + ", width=" + this.width + ", height=" + this.height + ", choices=" + this.choices + ", selectionMode=" + this.selectionMode + ", format=" + this.format + ", min=" + this.min + ", max=" + this.max + ", iconResourceIdentifier=" + this.iconResourceIdentifier + ", resourceIdentifier=" + this.resourceIdentifier + ", keyboardType=" + this.keyboardType + ", identifier=" + this.identifier + ", autocompleteUrl=" + this.autocompleteUrl + ", geoUrl=" + this.geoUrl + ", price=" + this.price + ", quantity=" + this.quantity + ", priceTotal=" + this.priceTotal + ", currency=" + this.currency + ", parameter=" + this.parameter + ", number=" + this.number + ", numberRequired=" + this.numberRequired + ", contentType=" + this.contentType + ", minLength=" + this.minLength + ", maxLength=" + this.maxLength + ", label=" + this.label + ")";
	}

	public final List<Choice> getChoices() {
		return this.choices;
	}

	public final String getIconResourceIdentifier() {
		return this.iconResourceIdentifier;
	}

	public final Boolean getChecked() {
		return this.checked;
	}

	public final String getAutocompleteUrl() {
		return this.autocompleteUrl;
	}

	public final String getAdditionalInfo() {
		return this.additionalInfo;
	}

	public final VisibleIfDto getVisibleif() {
		return this.visibleif;
	}

	public final ChangeableIf getChangeableif() {
		return this.changeableif;
	}

	public final ProductIdentifierDto getIdentifier() {
		return this.identifier;
	}

	public final String getKeyboardType() {
		return this.keyboardType;
	}

	public final String getLabel() {
		return this.label;
	}

	public final Integer getMax() {
		return this.max;
	}

	/**
	 * Writes every field that differs from its default value, or all fields if the encoder asks for defaults.
	 */
	public static final void writeSelf(ContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
		// When shouldEncodeElementDefault returns true, for example with a format configured to
		// encode defaults, the element is written whatever its value. Otherwise a null type is the
		// default and is skipped.
		if (output.shouldEncodeElementDefault(serialDesc, 0) || self.type != null) {
			output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.type);
		}

		// Boolean elements are skipped only when they equal false. A null value is not equal to
		// false, so it is written as an explicit null. On decoding, that null then survives
		// instead of turning back into false.
		if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.checked, false)) {
			output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, self.checked);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 2) || self.defaultValue != null) {
			output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.defaultValue);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 3) || self.value != null) {
			output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.value);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 4) || self.text != null) {
			output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.text);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.html, false)) {
			output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, self.html);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 6) || self.additionalInfo != null) {
			output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.additionalInfo);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 7) || !Intrinsics.areEqual(self.required, false)) {
			output.encodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, self.required);
		}

		// The encodeDefaults flag and the shared serializer array are read once before element 8.
		// Later collection elements reuse the same local array.
		boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 8);
		KSerializer[] children = $childSerializers;
		if (encodeDefaults || self.validators != null) {
			// The list of ValidationRule goes out through the collection serializer at slot 8. It
			// is encoded directly here, not through the getNullable wrappers that childSerializers
			// returns.
			output.encodeNullableSerializableElement(serialDesc, 8, children[8], self.validators);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 9) || self.visibleif != null) {
			output.encodeNullableSerializableElement(serialDesc, 9, VisibleIfDto.Serializer.INSTANCE, self.visibleif);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 10) || self.changeableif != null) {
			output.encodeNullableSerializableElement(serialDesc, 10, ChangeableIf.Serializer.INSTANCE, self.changeableif);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(self.saveToFavourites, false)) {
			output.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer.INSTANCE, self.saveToFavourites);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 12) || self.subproductList != null) {
			// Element 12 uses slot 12 of the shared array, the list-of-maps serializer with
			// nullable identifier values.
			output.encodeNullableSerializableElement(serialDesc, 12, children[12], self.subproductList);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 13) || self.ticketRole != null) {
			output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, self.ticketRole);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 14) || self.emptyLabel != null) {
			output.encodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, self.emptyLabel);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 15) || self.errorCode != null) {
			output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, self.errorCode);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 16) || !Intrinsics.areEqual(self.emptyValue, false)) {
			output.encodeNullableSerializableElement(serialDesc, 16, BooleanSerializer.INSTANCE, self.emptyValue);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 17) || self.url != null) {
			output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, self.url);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 18) || self.interval != null) {
			output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, self.interval);
		}

		Integer defaultTime;
		// The assignment inside the condition only runs when the encoder does not force defaults.
		// A value of 0 is skipped, a value such as 15 is written, and null is written as an
		// explicit null because the null test comes before intValue() is called.
		if (output.shouldEncodeElementDefault(serialDesc, 19) || (defaultTime = self.defaultTime) == null || defaultTime.intValue() != 0) {
			output.encodeNullableSerializableElement(serialDesc, 19, IntSerializer.INSTANCE, self.defaultTime);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 20) || self.weekdayBlacklist != null) {
			// weekdayBlacklist uses slot 20, so the Int list serializer there must stay in step
			// with element 20 of the descriptor.
			output.encodeNullableSerializableElement(serialDesc, 20, children[20], self.weekdayBlacklist);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 21) || self.dateMin != null) {
			output.encodeNullableSerializableElement(serialDesc, 21, StringSerializer.INSTANCE, self.dateMin);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 22) || self.dateMax != null) {
			output.encodeNullableSerializableElement(serialDesc, 22, StringSerializer.INSTANCE, self.dateMax);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 23) || self.calendricalPeriodDueDate != null) {
			output.encodeNullableSerializableElement(serialDesc, 23, IntSerializer.INSTANCE, self.calendricalPeriodDueDate);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 24) || self.daysInPast != null) {
			output.encodeNullableSerializableElement(serialDesc, 24, IntSerializer.INSTANCE, self.daysInPast);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 25) || self.daysInFuture != null) {
			output.encodeNullableSerializableElement(serialDesc, 25, IntSerializer.INSTANCE, self.daysInFuture);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 26) || !Intrinsics.areEqual(self.semesterTicket, false)) {
			output.encodeNullableSerializableElement(serialDesc, 26, BooleanSerializer.INSTANCE, self.semesterTicket);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 27) || !Intrinsics.areEqual(self.semesterTicketInSemester, false)) {
			output.encodeNullableSerializableElement(serialDesc, 27, BooleanSerializer.INSTANCE, self.semesterTicketInSemester);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 28) || !Intrinsics.areEqual(self.semesterTicketInBreak, false)) {
			output.encodeNullableSerializableElement(serialDesc, 28, BooleanSerializer.INSTANCE, self.semesterTicketInBreak);
		}

		Integer semesterType;
		// Same rule as defaultTime: semesterType is skipped only at exactly 0, and the null check
		// prevents unboxing a null.
		if (output.shouldEncodeElementDefault(serialDesc, 29) || (semesterType = self.semesterType) == null || semesterType.intValue() != 0) {
			output.encodeNullableSerializableElement(serialDesc, 29, IntSerializer.INSTANCE, self.semesterType);
		}

		Integer width;
		// width is skipped only at 0, so a width of 0 and a missing width read back the same.
		if (output.shouldEncodeElementDefault(serialDesc, 30) || (width = self.width) == null || width.intValue() != 0) {
			output.encodeNullableSerializableElement(serialDesc, 30, IntSerializer.INSTANCE, self.width);
		}

		Integer height;
		// height is the last element tracked by seen1 during decoding, at bit 31.
		if (output.shouldEncodeElementDefault(serialDesc, 31) || (height = self.height) == null || height.intValue() != 0) {
			output.encodeNullableSerializableElement(serialDesc, 31, IntSerializer.INSTANCE, self.height);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 32) || self.choices != null) {
			// choices comes from slot 32, the first index tracked in seen2 during decoding.
			output.encodeNullableSerializableElement(serialDesc, 32, children[32], self.choices);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 33) || self.selectionMode != null) {
			output.encodeNullableSerializableElement(serialDesc, 33, StringSerializer.INSTANCE, self.selectionMode);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 34) || self.format != null) {
			output.encodeNullableSerializableElement(serialDesc, 34, StringSerializer.INSTANCE, self.format);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 35) || self.min != null) {
			output.encodeNullableSerializableElement(serialDesc, 35, IntSerializer.INSTANCE, self.min);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 36) || self.max != null) {
			output.encodeNullableSerializableElement(serialDesc, 36, IntSerializer.INSTANCE, self.max);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 37) || self.iconResourceIdentifier != null) {
			output.encodeNullableSerializableElement(serialDesc, 37, StringSerializer.INSTANCE, self.iconResourceIdentifier);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 38) || self.resourceIdentifier != null) {
			output.encodeNullableSerializableElement(serialDesc, 38, StringSerializer.INSTANCE, self.resourceIdentifier);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 39) || self.keyboardType != null) {
			output.encodeNullableSerializableElement(serialDesc, 39, StringSerializer.INSTANCE, self.keyboardType);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 40) || self.identifier != null) {
			// Uses the same ProductIdentifierSerializer that deserialize uses for element 40, so
			// the written and read shapes of identifier match.
			output.encodeNullableSerializableElement(serialDesc, 40, ProductIdentifierSerializer.INSTANCE, self.identifier);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 41) || self.autocompleteUrl != null) {
			output.encodeNullableSerializableElement(serialDesc, 41, StringSerializer.INSTANCE, self.autocompleteUrl);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 42) || self.geoUrl != null) {
			output.encodeNullableSerializableElement(serialDesc, 42, StringSerializer.INSTANCE, self.geoUrl);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 43) || self.price != null) {
			// price needs BigDecimalSerializer on both paths. A different serializer in only one
			// place would break round trips.
			output.encodeNullableSerializableElement(serialDesc, 43, BigDecimalSerializer.INSTANCE, self.price);
		}

		Integer quantity;
		// With quantity 1 the key is omitted, and decoding then restores 1 from the default. A
		// quantity of 2 is written, and a null quantity is written as an explicit null.
		if (output.shouldEncodeElementDefault(serialDesc, 44) || (quantity = self.quantity) == null || quantity.intValue() != 1) {
			output.encodeNullableSerializableElement(serialDesc, 44, IntSerializer.INSTANCE, self.quantity);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 45) || self.priceTotal != null) {
			output.encodeNullableSerializableElement(serialDesc, 45, FloatSerializer.INSTANCE, self.priceTotal);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 46) || self.currency != null) {
			output.encodeNullableSerializableElement(serialDesc, 46, StringSerializer.INSTANCE, self.currency);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 47) || self.parameter != null) {
			// parameter uses slot 47, the last collection slot in $childSerializers.
			output.encodeNullableSerializableElement(serialDesc, 47, children[47], self.parameter);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 48) || self.number != null) {
			output.encodeNullableSerializableElement(serialDesc, 48, IntSerializer.INSTANCE, self.number);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 49) || self.numberRequired != null) {
			output.encodeNullableSerializableElement(serialDesc, 49, IntSerializer.INSTANCE, self.numberRequired);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 50) || self.contentType != null) {
			output.encodeNullableSerializableElement(serialDesc, 50, StringSerializer.INSTANCE, self.contentType);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 51) || self.minLength != null) {
			output.encodeNullableSerializableElement(serialDesc, 51, IntSerializer.INSTANCE, self.minLength);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 52) || self.maxLength != null) {
			output.encodeNullableSerializableElement(serialDesc, 52, IntSerializer.INSTANCE, self.maxLength);
		}

		if (output.shouldEncodeElementDefault(serialDesc, 53) || self.label != null) {
			// Element 53 is the final index. Elements are written in ascending index order,
			// matching the descriptor.
			output.encodeNullableSerializableElement(serialDesc, 53, StringSerializer.INSTANCE, self.label);
		}
	}

	/**
	 * Used by the serializer: a set bit in {@code seen1} (elements 0-31) or {@code seen2} (elements 32-53)
	 * marks a field that was read; every other field gets its default value.
	 */
	public ContentDto(int seen1, int seen2, String type, Boolean checked, String defaultValue, String value, String text, Boolean html, String additionalInfo, Boolean required, List validators, VisibleIfDto visibleif, ChangeableIf changeableif, Boolean saveToFavourites, List subproductList, String ticketRole, String emptyLabel, String errorCode, Boolean emptyValue, String url, String interval, Integer defaultTime, ArrayList weekdayBlacklist, String dateMin, String dateMax, Integer calendricalPeriodDueDate, Integer daysInPast, Integer daysInFuture, Boolean semesterTicket, Boolean semesterTicketInSemester, Boolean semesterTicketInBreak, Integer semesterType, Integer width, Integer height, List choices, String selectionMode, String format, Integer min, Integer max, String iconResourceIdentifier, String resourceIdentifier, String keyboardType, ProductIdentifierDto identifier, String autocompleteUrl, String geoUrl, @Serializable(with = BigDecimalSerializer.class) BigDecimal price, Integer quantity, Float priceTotal, String currency, List parameter, Integer number, Integer numberRequired, String contentType, Integer minLength, Integer maxLength, String label) {
		// Bit i of seen1 covers element i. If the bit is set, the passed value is kept even when
		// it is null; if it is clear, the default is used. For example, decoding {"checked": true,
		// "quantity": 3} gives seen1 = 0x2 and seen2 = 0x1000. Only checked and quantity take
		// their arguments, and every other field gets its default.
		this.type = (seen1 & 0x1) == 0 ? null : type;
		// A missing checked key becomes FALSE. A key present with a null value sets the bit, so
		// checked stays null.
		this.checked = (seen1 & 0x2) == 0 ? Boolean.FALSE : checked;
		this.defaultValue = (seen1 & 0x4) == 0 ? null : defaultValue;
		this.value = (seen1 & 0x8) == 0 ? null : value;
		this.text = (seen1 & 0x10) == 0 ? null : text;
		this.html = (seen1 & 0x20) == 0 ? Boolean.FALSE : html;
		this.additionalInfo = (seen1 & 0x40) == 0 ? null : additionalInfo;
		this.required = (seen1 & 0x80) == 0 ? Boolean.FALSE : required;
		this.validators = (seen1 & 0x100) == 0 ? null : validators;
		this.visibleif = (seen1 & 0x200) == 0 ? null : visibleif;
		this.changeableif = (seen1 & 0x400) == 0 ? null : changeableif;
		this.saveToFavourites = (seen1 & 0x800) == 0 ? Boolean.FALSE : saveToFavourites;
		this.subproductList = (seen1 & 0x1000) == 0 ? null : subproductList;
		this.ticketRole = (seen1 & 0x2000) == 0 ? null : ticketRole;
		this.emptyLabel = (seen1 & 0x4000) == 0 ? null : emptyLabel;
		this.errorCode = (seen1 & 0x8000) == 0 ? null : errorCode;
		this.emptyValue = (seen1 & 0x10000) == 0 ? Boolean.FALSE : emptyValue;
		this.url = (seen1 & 0x20000) == 0 ? null : url;
		this.interval = (seen1 & 0x40000) == 0 ? null : interval;
		// A missing default_time becomes 0, matching the value that writeSelf leaves out.
		this.defaultTime = (seen1 & 0x80000) == 0 ? Integer.valueOf(0) : defaultTime;
		this.weekdayBlacklist = (seen1 & 0x100000) == 0 ? null : weekdayBlacklist;
		this.dateMin = (seen1 & 0x200000) == 0 ? null : dateMin;
		this.dateMax = (seen1 & 0x400000) == 0 ? null : dateMax;
		this.calendricalPeriodDueDate = (seen1 & 0x800000) == 0 ? null : calendricalPeriodDueDate;
		this.daysInPast = (seen1 & 0x1000000) == 0 ? null : daysInPast;
		this.daysInFuture = (seen1 & 0x2000000) == 0 ? null : daysInFuture;
		this.semesterTicket = (seen1 & 0x4000000) == 0 ? Boolean.FALSE : semesterTicket;
		this.semesterTicketInSemester = (seen1 & 0x8000000) == 0 ? Boolean.FALSE : semesterTicketInSemester;
		this.semesterTicketInBreak = (seen1 & 0x10000000) == 0 ? Boolean.FALSE : semesterTicketInBreak;
		this.semesterType = (seen1 & 0x20000000) == 0 ? Integer.valueOf(0) : semesterType;
		this.width = (seen1 & 0x40000000) == 0 ? Integer.valueOf(0) : width;
		// Bit 31 is the sign bit of an int, so 0x80000000 is negative. The & test still isolates
		// that single bit correctly.
		this.height = (seen1 & 0x80000000) == 0 ? Integer.valueOf(0) : height;
		// seen2 bit 0 stands for element 32. In general, element n at or above 32 uses bit n - 32.
		this.choices = (seen2 & 0x1) == 0 ? null : choices;
		this.selectionMode = (seen2 & 0x2) == 0 ? null : selectionMode;
		this.format = (seen2 & 0x4) == 0 ? null : format;
		this.min = (seen2 & 0x8) == 0 ? null : min;
		this.max = (seen2 & 0x10) == 0 ? null : max;
		this.iconResourceIdentifier = (seen2 & 0x20) == 0 ? null : iconResourceIdentifier;
		this.resourceIdentifier = (seen2 & 0x40) == 0 ? null : resourceIdentifier;
		this.keyboardType = (seen2 & 0x80) == 0 ? null : keyboardType;
		this.identifier = (seen2 & 0x100) == 0 ? null : identifier;
		this.autocompleteUrl = (seen2 & 0x200) == 0 ? null : autocompleteUrl;
		this.geoUrl = (seen2 & 0x400) == 0 ? null : geoUrl;
		this.price = (seen2 & 0x800) == 0 ? null : price;
		// quantity is element 44, so it uses seen2 bit 12, which is 0x1000. An absent key yields
		// Integer 1.
		this.quantity = (seen2 & 0x1000) == 0 ? Integer.valueOf(1) : quantity;
		this.priceTotal = (seen2 & 0x2000) == 0 ? null : priceTotal;
		this.currency = (seen2 & 0x4000) == 0 ? null : currency;
		this.parameter = (seen2 & 0x8000) == 0 ? null : parameter;
		this.number = (seen2 & 0x10000) == 0 ? null : number;
		this.numberRequired = (seen2 & 0x20000) == 0 ? null : numberRequired;
		this.contentType = (seen2 & 0x40000) == 0 ? null : contentType;
		this.minLength = (seen2 & 0x80000) == 0 ? null : minLength;
		this.maxLength = (seen2 & 0x100000) == 0 ? null : maxLength;
		this.label = (seen2 & 0x200000) == 0 ? null : label;
	}

	/**
	 * Applies exactly the defaults that the bitmask constructor uses for absent keys. A DTO
	 * decoded from an empty object therefore equals new ContentDto().
	 */
	public ContentDto() {
		super();
		// One boxed FALSE is shared by all nine Boolean defaults, which is harmless because
		// Boolean values are immutable.
		Boolean falseValue = Boolean.FALSE;
		Integer defaultTimeValue = 0;
		Integer semesterTypeValue = 0;
		Integer widthValue = 0;
		Integer heightValue = 0;
		// The one default of 1, matching the quantity rule in writeSelf and in the bitmask
		// constructor.
		Integer quantityValue = 1;

		this.type = null;
		this.checked = falseValue;
		this.defaultValue = null;
		this.value = null;
		this.text = null;
		this.html = falseValue;
		this.additionalInfo = null;
		this.required = falseValue;
		this.validators = null;
		this.visibleif = null;
		this.changeableif = null;
		this.saveToFavourites = falseValue;
		this.subproductList = null;
		this.ticketRole = null;
		this.emptyLabel = null;
		this.errorCode = null;
		this.emptyValue = falseValue;
		this.url = null;
		this.interval = null;
		this.defaultTime = defaultTimeValue;
		this.weekdayBlacklist = null;
		this.dateMin = null;
		this.dateMax = null;
		this.calendricalPeriodDueDate = null;
		this.daysInPast = null;
		this.daysInFuture = null;
		this.semesterTicket = falseValue;
		this.semesterTicketInSemester = falseValue;
		this.semesterTicketInBreak = falseValue;
		this.semesterType = semesterTypeValue;
		this.width = widthValue;
		this.height = heightValue;
		this.choices = null;
		this.selectionMode = null;
		this.format = null;
		this.min = null;
		this.max = null;
		this.iconResourceIdentifier = null;
		this.resourceIdentifier = null;
		this.keyboardType = null;
		this.identifier = null;
		this.autocompleteUrl = null;
		this.geoUrl = null;
		this.price = null;
		this.quantity = quantityValue;
		this.priceTotal = null;
		this.currency = null;
		this.parameter = null;
		this.number = null;
		this.numberRequired = null;
		this.contentType = null;
		this.minLength = null;
		this.maxLength = null;
		this.label = null;
	}

	/**
	 * Stateless singleton that implements GeneratedSerializer for ContentDto. serialize delegates
	 * to writeSelf, and deserialize builds an instance through the bitmask constructor.
	 */
	public static final class ContentDtoSerializer implements GeneratedSerializer {
		/**
		 * Shared instance, also returned by Companion.serializer().
		 */
		public static final ContentDtoSerializer INSTANCE = new ContentDtoSerializer();
		/**
		 * Set once in the static block below and then only read. It defines the 54 element names
		 * and their indices.
		 */
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override
		public final KSerializer<?>[] childSerializers() {
			KSerializer[] children = $childSerializers;
			// The array size must equal the descriptor's element count of 54. An index past the
			// end would throw ArrayIndexOutOfBoundsException.
			KSerializer[] serializers = new KSerializer[54];
			serializers[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[1] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[2] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[3] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[4] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[5] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[6] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[7] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[8] = BuiltinSerializersKt.getNullable(children[8]);
			serializers[9] = BuiltinSerializersKt.getNullable(VisibleIfDto.Serializer.INSTANCE);
			serializers[10] = BuiltinSerializersKt.getNullable(ChangeableIf.Serializer.INSTANCE);
			serializers[11] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[12] = BuiltinSerializersKt.getNullable(children[12]);
			serializers[13] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[14] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[15] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[16] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[17] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[18] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[19] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[20] = BuiltinSerializersKt.getNullable(children[20]);
			serializers[21] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[22] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[23] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[24] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[25] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[26] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[27] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[28] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
			serializers[29] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[30] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[31] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[32] = BuiltinSerializersKt.getNullable(children[32]);
			serializers[33] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[34] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[35] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[36] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[37] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[38] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[39] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			// Element 40 uses ProductIdentifierSerializer, the same one used by writeSelf and the
			// decode switch.
			serializers[40] = BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE);
			serializers[41] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[42] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[43] = BuiltinSerializersKt.getNullable(BigDecimalSerializer.INSTANCE);
			serializers[44] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[45] = BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE);
			serializers[46] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[47] = BuiltinSerializersKt.getNullable(children[47]);
			serializers[48] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[49] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[50] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			serializers[51] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[52] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
			serializers[53] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
			return serializers;
		}

		@Override
		public final ContentDto deserialize(Decoder decoder) {
			// A null decoder fails here with a NullPointerException-type error before any input is
			// read.
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor serialDesc = this.getDescriptor();
			// beginStructure must be matched by endStructure at the end of decoding. An exception
			// thrown from the loop skips that closing call.
			CompositeDecoder input = decoder.beginStructure(serialDesc);
			KSerializer[] children = $childSerializers;
			input.decodeSequentially();
			// Each local starts as null. Only the seen bits decide later whether a null means
			// "absent, use the default" or "decoded as null".
			String type = null;
			Boolean checked = null;
			String defaultValue = null;
			String value = null;
			String text = null;
			Boolean html = null;
			String additionalInfo = null;
			Boolean required = null;
			List validators = null;
			VisibleIfDto visibleif = null;
			ChangeableIf changeableif = null;
			Boolean saveToFavourites = null;
			List subproductList = null;
			String ticketRole = null;
			String emptyLabel = null;
			String errorCode = null;
			Boolean emptyValue = null;
			String url = null;
			String interval = null;
			Integer defaultTime = null;
			ArrayList weekdayBlacklist = null;
			String dateMin = null;
			String dateMax = null;
			Integer calendricalPeriodDueDate = null;
			Integer daysInPast = null;
			Integer daysInFuture = null;
			Boolean semesterTicket = null;
			Boolean semesterTicketInSemester = null;
			Boolean semesterTicketInBreak = null;
			Integer semesterType = null;
			Integer width = null;
			Integer height = null;
			List choices = null;
			String selectionMode = null;
			String format = null;
			Integer min = null;
			Integer max = null;
			String iconResourceIdentifier = null;
			String resourceIdentifier = null;
			String keyboardType = null;
			ProductIdentifierDto identifier = null;
			String autocompleteUrl = null;
			String geoUrl = null;
			BigDecimal price = null;
			Integer quantity = null;
			Float priceTotal = null;
			String currency = null;
			List parameter = null;
			Integer number = null;
			Integer numberRequired = null;
			String contentType = null;
			Integer minLength = null;
			Integer maxLength = null;
			String label = null;
			// The loop runs until the decoder reports that no elements remain. seen1 and seen2
			// start empty, so any element that never appears keeps its default.
			boolean keepReading = true;
			int seen1 = 0;
			int seen2 = 0;

			while (keepReading) {
				// Returns the index of the next element present in the input, so elements may
				// arrive in any order. Elements that are absent are never returned.
				int index = input.decodeElementIndex(serialDesc);
				switch (index) {
					// -1 is the end-of-structure marker (CompositeDecoder.DECODE_DONE), which ends
					// the loop.
					case -1:
						keepReading = false;
						break;
					case 0:
						// The current local is passed as the previous value. The bit is set even
						// when the decoded value is null, which is how an explicit null is kept
						// apart from a missing key.
						type = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, type);
						seen1 |= 0x1;
						break;
					case 1:
						checked = input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, checked);
						seen1 |= 0x2;
						break;
					case 2:
						defaultValue = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, defaultValue);
						seen1 |= 0x4;
						break;
					case 3:
						value = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, value);
						seen1 |= 0x8;
						break;
					case 4:
						text = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, text);
						seen1 |= 0x10;
						break;
					case 5:
						html = input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, html);
						seen1 |= 0x20;
						break;
					case 6:
						additionalInfo = input.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, additionalInfo);
						seen1 |= 0x40;
						break;
					case 7:
						required = input.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, required);
						seen1 |= 0x80;
						break;
					case 8:
						// Collection elements are decoded with the shared serializers, here slot 8
						// for the ValidationRule list.
						validators = input.decodeNullableSerializableElement(serialDesc, 8, children[8], validators);
						seen1 |= 0x100;
						break;
					case 9:
						visibleif = input.decodeNullableSerializableElement(serialDesc, 9, VisibleIfDto.Serializer.INSTANCE, visibleif);
						seen1 |= 0x200;
						break;
					case 10:
						changeableif = input.decodeNullableSerializableElement(serialDesc, 10, ChangeableIf.Serializer.INSTANCE, changeableif);
						seen1 |= 0x400;
						break;
					case 11:
						saveToFavourites = input.decodeNullableSerializableElement(serialDesc, 11, BooleanSerializer.INSTANCE, saveToFavourites);
						seen1 |= 0x800;
						break;
					case 12:
						subproductList = input.decodeNullableSerializableElement(serialDesc, 12, children[12], subproductList);
						seen1 |= 0x1000;
						break;
					case 13:
						ticketRole = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, ticketRole);
						seen1 |= 0x2000;
						break;
					case 14:
						emptyLabel = input.decodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, emptyLabel);
						seen1 |= 0x4000;
						break;
					case 15:
						errorCode = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, errorCode);
						seen1 |= 0x8000;
						break;
					case 16:
						emptyValue = input.decodeNullableSerializableElement(serialDesc, 16, BooleanSerializer.INSTANCE, emptyValue);
						seen1 |= 0x10000;
						break;
					case 17:
						url = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, url);
						seen1 |= 0x20000;
						break;
					case 18:
						interval = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, interval);
						seen1 |= 0x40000;
						break;
					case 19:
						// A decoded null default_time sets bit 0x80000 and therefore stays null
						// instead of becoming 0.
						defaultTime = input.decodeNullableSerializableElement(serialDesc, 19, IntSerializer.INSTANCE, defaultTime);
						seen1 |= 0x80000;
						break;
					case 20:
						weekdayBlacklist = input.decodeNullableSerializableElement(serialDesc, 20, children[20], weekdayBlacklist);
						seen1 |= 0x100000;
						break;
					case 21:
						dateMin = input.decodeNullableSerializableElement(serialDesc, 21, StringSerializer.INSTANCE, dateMin);
						seen1 |= 0x200000;
						break;
					case 22:
						dateMax = input.decodeNullableSerializableElement(serialDesc, 22, StringSerializer.INSTANCE, dateMax);
						seen1 |= 0x400000;
						break;
					case 23:
						calendricalPeriodDueDate = input.decodeNullableSerializableElement(serialDesc, 23, IntSerializer.INSTANCE, calendricalPeriodDueDate);
						seen1 |= 0x800000;
						break;
					case 24:
						daysInPast = input.decodeNullableSerializableElement(serialDesc, 24, IntSerializer.INSTANCE, daysInPast);
						seen1 |= 0x1000000;
						break;
					case 25:
						daysInFuture = input.decodeNullableSerializableElement(serialDesc, 25, IntSerializer.INSTANCE, daysInFuture);
						seen1 |= 0x2000000;
						break;
					case 26:
						semesterTicket = input.decodeNullableSerializableElement(serialDesc, 26, BooleanSerializer.INSTANCE, semesterTicket);
						seen1 |= 0x4000000;
						break;
					case 27:
						semesterTicketInSemester = input.decodeNullableSerializableElement(serialDesc, 27, BooleanSerializer.INSTANCE, semesterTicketInSemester);
						seen1 |= 0x8000000;
						break;
					case 28:
						semesterTicketInBreak = input.decodeNullableSerializableElement(serialDesc, 28, BooleanSerializer.INSTANCE, semesterTicketInBreak);
						seen1 |= 0x10000000;
						break;
					case 29:
						semesterType = input.decodeNullableSerializableElement(serialDesc, 29, IntSerializer.INSTANCE, semesterType);
						seen1 |= 0x20000000;
						break;
					case 30:
						width = input.decodeNullableSerializableElement(serialDesc, 30, IntSerializer.INSTANCE, width);
						seen1 |= 0x40000000;
						break;
					case 31:
						height = input.decodeNullableSerializableElement(serialDesc, 31, IntSerializer.INSTANCE, height);
						// Setting bit 31 makes seen1 negative, which is harmless because it is
						// only ever tested with &.
						seen1 |= 0x80000000;
						break;
					case 32:
						choices = input.decodeNullableSerializableElement(serialDesc, 32, children[32], choices);
						// From element 32 onward, bits go into seen2, starting again at 0x1.
						seen2 |= 0x1;
						break;
					case 33:
						selectionMode = input.decodeNullableSerializableElement(serialDesc, 33, StringSerializer.INSTANCE, selectionMode);
						seen2 |= 0x2;
						break;
					case 34:
						format = input.decodeNullableSerializableElement(serialDesc, 34, StringSerializer.INSTANCE, format);
						seen2 |= 0x4;
						break;
					case 35:
						min = input.decodeNullableSerializableElement(serialDesc, 35, IntSerializer.INSTANCE, min);
						seen2 |= 0x8;
						break;
					case 36:
						max = input.decodeNullableSerializableElement(serialDesc, 36, IntSerializer.INSTANCE, max);
						seen2 |= 0x10;
						break;
					case 37:
						iconResourceIdentifier = input.decodeNullableSerializableElement(serialDesc, 37, StringSerializer.INSTANCE, iconResourceIdentifier);
						seen2 |= 0x20;
						break;
					case 38:
						resourceIdentifier = input.decodeNullableSerializableElement(serialDesc, 38, StringSerializer.INSTANCE, resourceIdentifier);
						seen2 |= 0x40;
						break;
					case 39:
						keyboardType = input.decodeNullableSerializableElement(serialDesc, 39, StringSerializer.INSTANCE, keyboardType);
						seen2 |= 0x80;
						break;
					case 40:
						// The cast narrows the library's return value to the field type used by
						// the constructor.
						identifier = (ProductIdentifierDto) input.decodeNullableSerializableElement(serialDesc, 40, ProductIdentifierSerializer.INSTANCE, identifier);
						seen2 |= 0x100;
						break;
					case 41:
						autocompleteUrl = input.decodeNullableSerializableElement(serialDesc, 41, StringSerializer.INSTANCE, autocompleteUrl);
						seen2 |= 0x200;
						break;
					case 42:
						geoUrl = input.decodeNullableSerializableElement(serialDesc, 42, StringSerializer.INSTANCE, geoUrl);
						seen2 |= 0x400;
						break;
					case 43:
						price = input.decodeNullableSerializableElement(serialDesc, 43, BigDecimalSerializer.INSTANCE, price);
						seen2 |= 0x800;
						break;
					case 44:
						// quantity sets seen2 bit 0x1000. Without that bit, the constructor
						// substitutes 1.
						quantity = input.decodeNullableSerializableElement(serialDesc, 44, IntSerializer.INSTANCE, quantity);
						seen2 |= 0x1000;
						break;
					case 45:
						priceTotal = input.decodeNullableSerializableElement(serialDesc, 45, FloatSerializer.INSTANCE, priceTotal);
						seen2 |= 0x2000;
						break;
					case 46:
						currency = input.decodeNullableSerializableElement(serialDesc, 46, StringSerializer.INSTANCE, currency);
						seen2 |= 0x4000;
						break;
					case 47:
						parameter = input.decodeNullableSerializableElement(serialDesc, 47, children[47], parameter);
						seen2 |= 0x8000;
						break;
					case 48:
						number = input.decodeNullableSerializableElement(serialDesc, 48, IntSerializer.INSTANCE, number);
						seen2 |= 0x10000;
						break;
					case 49:
						numberRequired = input.decodeNullableSerializableElement(serialDesc, 49, IntSerializer.INSTANCE, numberRequired);
						seen2 |= 0x20000;
						break;
					case 50:
						contentType = input.decodeNullableSerializableElement(serialDesc, 50, StringSerializer.INSTANCE, contentType);
						seen2 |= 0x40000;
						break;
					case 51:
						minLength = input.decodeNullableSerializableElement(serialDesc, 51, IntSerializer.INSTANCE, minLength);
						seen2 |= 0x80000;
						break;
					case 52:
						maxLength = input.decodeNullableSerializableElement(serialDesc, 52, IntSerializer.INSTANCE, maxLength);
						seen2 |= 0x100000;
						break;
					case 53:
						label = input.decodeNullableSerializableElement(serialDesc, 53, StringSerializer.INSTANCE, label);
						seen2 |= 0x200000;
						break;
					default:
						// Any index outside -1 to 53 aborts decoding with UnknownFieldException
						// carrying that index.
						throw new UnknownFieldException(index);
				}
			}
			// Closes the structure opened at the start of deserialize and is reached only after
			// the end marker.
			input.endStructure(serialDesc);
			// Hands over both masks and all 54 values in element order. The order of the arguments
			// must match the constructor's parameter list exactly.
			return new ContentDto(seen1, seen2, type, checked, defaultValue, value, text, html, additionalInfo, required, validators, visibleif, changeableif, saveToFavourites, subproductList, ticketRole, emptyLabel, errorCode, emptyValue, url, interval, defaultTime, weekdayBlacklist, dateMin, dateMax, calendricalPeriodDueDate, daysInPast, daysInFuture, semesterTicket, semesterTicketInSemester, semesterTicketInBreak, semesterType, width, height, choices, selectionMode, format, min, max, iconResourceIdentifier, resourceIdentifier, keyboardType, identifier, autocompleteUrl, geoUrl, price, quantity, priceTotal, currency, parameter, number, numberRequired, contentType, minLength, maxLength, label);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return ContentDtoSerializer.descriptor;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			ContentDto dto = (ContentDto) value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(dto, "value");
			PluginGeneratedSerialDescriptor serialDesc = descriptor;
			// writeSelf only emits elements; opening and closing the structure stays with this
			// method.
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			ContentDto.writeSelf(dto, output, serialDesc);
			output.endStructure(serialDesc);
		}

		/**
		 * Private, so INSTANCE is the only instance.
		 */
		private ContentDtoSerializer() {
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		static {
			// Builds a descriptor with exactly 54 elements. Each addElement call assigns the next
			// index, so reordering these calls would shift every index used in writeSelf, the
			// decode switch, the bitmasks and $childSerializers. Passing true marks each element
			// as optional, so a missing key falls back to its default instead of failing.
			PluginGeneratedSerialDescriptor elements = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ContentDto", INSTANCE, 54);
			elements.addElement("type", true);
			elements.addElement("checked", true);
			// Element 2 is stored in the defaultValue field but appears on the wire as "default".
			elements.addElement("default", true);
			elements.addElement("value", true);
			elements.addElement("text", true);
			elements.addElement("html", true);
			// Wire keys are snake_case while the Java fields are camelCase; additional_info maps
			// to additionalInfo at index 6.
			elements.addElement("additional_info", true);
			elements.addElement("required", true);
			elements.addElement("validators", true);
			elements.addElement("visibleif", true);
			elements.addElement("changeableif", true);
			elements.addElement("save_to_favourites", true);
			elements.addElement("subproduct_list", true);
			elements.addElement("ticket_role", true);
			elements.addElement("empty_label", true);
			elements.addElement("error_code", true);
			elements.addElement("empty_value", true);
			elements.addElement("url", true);
			elements.addElement("interval", true);
			elements.addElement("default_time", true);
			elements.addElement("weekday_blacklist", true);
			elements.addElement("date_min", true);
			elements.addElement("date_max", true);
			elements.addElement("calendrical_period_due_date", true);
			elements.addElement("days_in_past", true);
			elements.addElement("days_in_future", true);
			// Indices 26 to 28 use the same key names as the Gson annotations on the three
			// semester fields.
			elements.addElement("semesterticket", true);
			elements.addElement("semesterticket_in_semester", true);
			elements.addElement("semesterticket_in_break", true);
			elements.addElement("semester_type", true);
			elements.addElement("width", true);
			elements.addElement("height", true);
			elements.addElement("choices", true);
			elements.addElement("selection_mode", true);
			elements.addElement("format", true);
			elements.addElement("min", true);
			elements.addElement("max", true);
			elements.addElement("icon_resource_identifier", true);
			elements.addElement("resource_identifier", true);
			elements.addElement("keyboard_type", true);
			elements.addElement("identifier", true);
			elements.addElement("autocomplete_url", true);
			elements.addElement("geo_url", true);
			elements.addElement("price", true);
			// quantity at index 44 is tracked by seen2 bit 12 and defaults to 1.
			elements.addElement("quantity", true);
			elements.addElement("price_total", true);
			elements.addElement("currency", true);
			elements.addElement("parameter", true);
			elements.addElement("number", true);
			elements.addElement("number_required", true);
			elements.addElement("content_type", true);
			elements.addElement("min_length", true);
			elements.addElement("max_length", true);
			elements.addElement("label", true);
			// The finished descriptor is published once during class initialization, before
			// INSTANCE can be used for encoding or decoding.
			descriptor = elements;
		}
	}

	public static final class Companion {
		/**
		 * Entry point for kotlinx.serialization; it returns the shared ContentDtoSerializer rather
		 * than creating a new one.
		 */
		public final KSerializer<ContentDto> serializer() {
			return ContentDtoSerializer.INSTANCE;
		}

		/**
		 * Private, so the static Companion field is the only instance.
		 */
		private Companion() {
		}
	}
}
