/*
 * Models a payment method offered at checkout, with display data, storage and default flags, an
 * optional fee, and form sections that describe extra input. Instances come from Gson, either
 * directly or through PaymentDtoMapper, which encodes a PaymentDto to JSON and parses that JSON
 * with Gson. The JSON keys on both sides must therefore agree with the field names and
 * @SerializedName values here. To pass a payment between Android components, writeToParcel and the
 * Parcel constructor move every field in one fixed order. Query methods such as
 * hasAlwaysShownBlock and hasLayoutBlocks inspect the form sections to decide what the checkout
 * shows.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import de.rendavia.mticket.model.payment.HtmlForm;

public final class Payment implements Parcelable {

  public static final PaymentDtoMapper dtoMapper = new PaymentDtoMapper();
  /**
   * Entry point for the Parcel round trip; each element of the array from newArray starts as null.
   */
  public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
    @Override
    public Payment createFromParcel(final Parcel in) {
      return new Payment(in);
    }

    @Override
    public Payment[] newArray(final int size) {
      return new Payment[size];
    }
  };

  private String id;
  private String method;
  private String provider;
  private String name;
  @SerializedName(value = "logo_resource_identifier")
  private String logoResourceIdentifier;
  @SerializedName(value = "logo_resource_identifier_quickcheckout")
  private String logoResourceIdentifierQuickcheckout;
  @SerializedName(value = "logo_url")
  private String logoUrl;
  @SerializedName(value = "quick_checkout_supported")
  private boolean isQuickCheckoutSupported;
  @SerializedName(value = "hint_text")
  private String hintText;
  private CheckoutSummary fee;
  @SerializedName(value = "layout_blocks")
  private List<? extends FormSection> layoutBlocks;
  private boolean has_additional_step;
  @SerializedName(value = "needed_features")
  private List<String> neededFeatures;
  @SerializedName(value = "stored")
  private boolean isStored;
  @SerializedName(value = "selectable")
  private boolean isSelectable = true;
  private boolean storable;
  @SerializedName(value = "storable_standalone")
  private boolean isStorableStandalone;
  @SerializedName(value = "customer_default")
  private boolean isCustomerDefault;
  @SerializedName(value = "system_default")
  private boolean isSystemDefault;
  private String type;
  @SerializedName(value = "deletable")
  private boolean isDeleteable;
  @SerializedName(value = "default_settable")
  private boolean isDefaultSettable;
  @SerializedName(value = "hint_text_for_anonymous_quick_checkout")
  private String hintTextForAnonymousQuickCheckout;
  private String tint_color;
  private String text_color;
  @SerializedName(value = "init_parameters")
  private InitParameters initParameters;
  @SerializedName(value = "html_form")
  private HtmlForm htmlForm;

  // Gson builds a Payment through this constructor, so a payment read without "selectable" stays selectable.
  private Payment() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A field added or moved in one
   * method must be added or moved in the other, or every later value is read from the wrong bytes.
   */
  public Payment(final Parcel in) {
    final String id = in.readString();
    // A null id from the parcel becomes an empty string, so a payment read from a parcel never has
    // a null id.
    this.id = id != null ? id : "";
    this.method = in.readString();
    this.provider = in.readString();
    this.name = in.readString();
    this.logoResourceIdentifier = in.readString();
    this.logoResourceIdentifierQuickcheckout = in.readString();
    this.logoUrl = in.readString();
    this.isQuickCheckoutSupported = in.readByte() != 0;
    this.hintText = in.readString();
    this.fee = in.readParcelable(CheckoutSummary.class.getClassLoader());
    // A leading byte of 1 means a list follows; 0 means the list was null, which keeps null
    // distinct from an empty list.
    if (in.readByte() == 1) {
      this.layoutBlocks = new ArrayList<>();
      in.readList(layoutBlocks, FormSection.class.getClassLoader());
    } else {
      this.layoutBlocks = null;
    }
    this.has_additional_step = in.readByte() != 0;
    if (in.readByte() == 1) {
      this.neededFeatures = new ArrayList<>();
      in.readList(neededFeatures, String.class.getClassLoader());
    } else {
      this.neededFeatures = null;
    }
    this.isStored = in.readByte() != 0;
    this.storable = in.readByte() != 0;
    this.isStorableStandalone = in.readByte() != 0;
    this.isCustomerDefault = in.readByte() != 0;
    this.isSystemDefault = in.readByte() != 0;
    this.type = in.readString();
    this.isDeleteable = in.readByte() != 0;
    this.isDefaultSettable = in.readByte() != 0;
    this.hintTextForAnonymousQuickCheckout = in.readString();
    this.tint_color = in.readString();
    this.text_color = in.readString();
    this.initParameters = in.readParcelable(InitParameters.class.getClassLoader());
    this.htmlForm = in.readParcelable(HtmlForm.class.getClassLoader());
    // Read last because writeToParcel writes it last.
    this.isSelectable = in.readByte() != 0;
  }

  public boolean hasAdditionalStep() {
    return has_additional_step;
  }

  /**
   * Returns true as soon as a field that visibleIf does not set to "never" has a changeable-if
   * rule of type "always". For example, sections with fields [visibleIf "never", changeable
   * "always"] and [visibleIf null, changeable "always"] give true at the second field. A field
   * without a changeable-if rule counts as a null type and does not match.
   */
  public boolean hasAlwaysShownBlock() {

    for (final FormSection formSection : ListUtils2.orEmpty(layoutBlocks)) {

      for (final BaseLayoutField baseLayoutField : ListUtils2.orEmpty(formSection.getFields())) {
        if ("never".equals(baseLayoutField.getVisibleIf())) {
          continue;
        }

        final ChangeableIf changeableIf = baseLayoutField.parseContent().getChangeableif();
        if ("always".equals(changeableIf != null ? changeableIf.getType() : null)) {
          return true;
        }
      }
    }

    return false;
  }

  public boolean hasFee() {
    return fee != null;
  }

  public boolean hasHintText() {
    // TextUtils.isGraphic needs at least one printable character, so null, "" and whitespace-only
    // text all count as no hint.
    return hintText != null && TextUtils.isGraphic(hintText);
  }

  public boolean hasHtmlForm() {
    return htmlForm != null;
  }

  public HtmlForm getHtmlForm() {
    return htmlForm;
  }

  public CheckoutSummary getFee() {
    return fee;
  }

  public boolean hasHintTextForAnonymousQuickCheckout() {
    return hintTextForAnonymousQuickCheckout != null && TextUtils.isGraphic(hintTextForAnonymousQuickCheckout);
  }

  public String getHintText() {
    return hintText;
  }

  /**
   * True only when some section has at least one field; if every section's field list is empty the
   * result is false.
   */
  public boolean hasLayoutBlocks() {

    for (final FormSection formSection : ListUtils2.orEmpty(layoutBlocks)) {

      if (!ListUtils2.isEmpty(formSection.getFields())) {
        return true;
      }
    }

    return false;
  }

  public String getHintTextForAnonymousQuickCheckout() {
    return hintTextForAnonymousQuickCheckout;
  }

  public boolean isCustomerDefault() {
    return isCustomerDefault;
  }

  public void setCustomerDefault(final boolean customerDefault) {
    this.isCustomerDefault = customerDefault;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getId() {
    return id;
  }

  public boolean isDefaultSettable() {
    return isDefaultSettable;
  }

  public InitParameters getInitParameters() {
    return initParameters;
  }

  public boolean isDeleteable() {
    return isDeleteable;
  }

  public List<FormSection> getLayoutBlocks() {
    // Unchecked cast of the wildcard list. Callers get this same list instance, so changes made
    // through it affect this payment.
    return (List<FormSection>) layoutBlocks;
  }

  public boolean isQuickCheckoutSupported() {
    return isQuickCheckoutSupported;
  }

  public List getFlattenedLayoutBlocks() {
    // Passes the raw sections and true to RuleFilter.filterActiveRules; the result is typed as a
    // raw List.
    return RuleFilter.filterActiveRules((List<FormSection>) this.layoutBlocks, true);
  }

  public boolean isSelectable() {
    return isSelectable;
  }

  public String getLogoResourceIdentifier() {
    return logoResourceIdentifier;
  }

  public boolean isStorableStandalone() {
    return isStorableStandalone;
  }

  public boolean isStored() {
    return isStored;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public boolean isSystemDefault() {
    return isSystemDefault;
  }

  public String getName() {
    return name;
  }

  public List<String> getNeededFeatures() {
    return neededFeatures;
  }

  /**
   * Leaves out several fields, including fee, logos, colors, init parameters and the HTML form.
   */
  @Override
  public String toString() {
    return "Payment [id=" + id + ", method=" + method + ", provider=" + provider + ", name=" + name + ", logo_resource_identifier=" + logoResourceIdentifier + ", hint_text="
        + hintText + ", layout_blocks=" + layoutBlocks + ", has_additional_step=" + has_additional_step + ", stored=" + isStored + ", storable=" + storable
        + ", storable_standalone=" + isStorableStandalone + ", customer_default=" + isCustomerDefault + ", system_default=" + isSystemDefault
        + ", type=" + type + "]";
  }

  public String getType() {
    return type;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(this.id);
    dest.writeString(this.method);
    dest.writeString(this.provider);
    dest.writeString(this.name);
    dest.writeString(this.logoResourceIdentifier);
    dest.writeString(this.logoResourceIdentifierQuickcheckout);
    dest.writeString(this.logoUrl);
    dest.writeByte((byte) (this.isQuickCheckoutSupported ? 1 : 0));
    dest.writeString(this.hintText);
    // Nested parcelables are written with the same flags and read back with their own class
    // loaders.
    dest.writeParcelable(this.fee, flags);
    // Writes a presence byte before each list, matched by the checks in the Parcel constructor.
    if (this.layoutBlocks == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(this.layoutBlocks);
    }
    dest.writeByte((byte) (this.has_additional_step ? 1 : 0));

    if (this.neededFeatures == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeList(this.neededFeatures);

    }
    dest.writeByte((byte) (this.isStored ? 1 : 0));
    dest.writeByte((byte) (this.storable ? 1 : 0));
    dest.writeByte((byte) (this.isStorableStandalone ? 1 : 0));
    dest.writeByte((byte) (this.isCustomerDefault ? 1 : 0));
    dest.writeByte((byte) (this.isSystemDefault ? 1 : 0));
    dest.writeString(this.type);
    dest.writeByte((byte) (this.isDeleteable ? 1 : 0));
    dest.writeByte((byte) (this.isDefaultSettable ? 1 : 0));
    dest.writeString(this.hintTextForAnonymousQuickCheckout);
    dest.writeString(this.tint_color);
    dest.writeString(this.text_color);
    dest.writeParcelable(this.initParameters, flags);
    dest.writeParcelable(this.htmlForm, flags);
    // Written after everything else; it must stay last to match the read side.
    dest.writeByte((byte) (this.isSelectable ? 1 : 0));
  }

  public static final class PaymentDtoMapper {

    // Serializes the DTO to JSON and reads that JSON back as a Payment.
    public static Payment fromDto(final PaymentDto dto) {
      final Json json = JsonMapperHolder.json;
      final String encoded = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(PaymentDto.class)), dto);
      // The intermediate JSON carries the DTO's serial names, which Gson maps onto this class's
      // field names and @SerializedName values. Gson drops any key it does not recognize, and the
      // field keeps its default from the no-argument constructor.
      return (Payment) JsonSupport.gson.fromJson(encoded, Payment.class);
    }
  }
}
