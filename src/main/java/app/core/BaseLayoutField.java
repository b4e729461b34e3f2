/*
 * Form-field model that keeps string attributes (type, label, HTML label, description, name,
 * request block, role) and stores its typed content as a raw Gson JsonObject. fromModel and
 * toFieldModel convert to and from LayoutField. parseContent turns that JSON back into a
 * ContentDto on every call, and getSubItems, isSubproduct and toFieldModel all depend on it. The
 * same fields cross a Parcel in one fixed order, which writeToParcel and the Parcel constructor
 * share.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.rendavia.mticket.common.GsonParcelUtils;
import de.rendavia.mticket.common.GsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

public final class BaseLayoutField extends BaseModel implements Parcelable {
    public static final Companion COMPANION = new Companion();
    /**
     * Rebuilds a field through the Parcel constructor, which must read values in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<BaseLayoutField> CREATOR = new Parcelable.Creator() {

        @Override
        public final BaseLayoutField createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new BaseLayoutField(parcel);
        }

        @Override
        public final BaseLayoutField[] newArray(int i) {
            return new BaseLayoutField[i];
        }
    };
    /**
     * Starts as an empty object, so getVisibleIf and parseContent work on a new field before any
     * content is set.
     */
    private JsonObject content = new JsonObject();
    private String description;
    private String label;
    private String label_html;
    private String name;
    private String request_block;
    private String role;
    private String type;
    private Object value;

    public static final class Companion {
    }

    /**
     * These static setters write the named field of the given instance directly.
     */
    public static final void setDescription(BaseLayoutField c, String str) {
        c.description = str;
    }

    public static final void setLabel(BaseLayoutField c, String str) {
        c.label = str;
    }

    public static final void setLabelHtml(BaseLayoutField c, String str) {
        c.label_html = str;
    }

    public static final void setName(BaseLayoutField c, String str) {
        c.name = str;
    }

    public static final void setRequestBlock(BaseLayoutField c, String str) {
        c.request_block = str;
    }

    public static final void setRole(BaseLayoutField c, String str) {
        c.role = str;
    }

    public static final void setType(BaseLayoutField c, String str) {
        c.type = str;
    }

    /**
     * The field as the form uses it; the typed content is kept as its JSON object.
     */
    public static BaseLayoutField fromModel(LayoutField model) {
        BaseLayoutField field = new BaseLayoutField();
        field.type = model.getType();
        field.label = model.getLabel();
        field.label_html = model.getLabelHtml();
        field.description = model.getDescription();
        field.name = model.getName();
        field.request_block = model.getRequestBlock();
        field.role = model.getRole();
        // When the model has no content, the empty JSON object stays in place. Otherwise the
        // content is encoded to a JSON string with the kotlinx serializer and parsed back as a
        // Gson object.
        if (model.getContent() != null) {
            field.content = JsonParser.parseString(Json.Default.encodeToString(ContentDto.ContentDtoSerializer.INSTANCE, model.getContent())).getAsJsonObject();
        }
        return field;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelHtml() {
        return this.label_html;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRequestBlock() {
        return this.request_block;
    }

    public final String getRole() {
        return this.role;
    }

    /**
     * Builds a new list on every call, which is empty when there are no sub-products. Every value
     * of every map is added and the map keys are ignored. Each value is round-tripped through JSON
     * into ActionResult.
     */
    public final ArrayList<ActionResult> getSubItems() {
        ArrayList<ActionResult> arrayList = new ArrayList<>();
        // Each parseContent call parses the whole JSON again, so this method parses it twice.
        if (parseContent().getSubproductList() != null) {
            List<Map<String, ProductIdentifierDto>> subProducts = parseContent().getSubproductList();
            Intrinsics.checkNotNull(subProducts);
            Iterator<Map<String, ProductIdentifierDto>> it = subProducts.iterator();
            while (it.hasNext()) {
                Iterator<Map.Entry<String, ProductIdentifierDto>> it2 = it.next().entrySet().iterator();
                while (it2.hasNext()) {
                    ProductIdentifierDto identifier = it2.next().getValue();
                    Gson converter = GsonUtils.getGson();
                    // round-trips the identifier through JSON to map it onto ActionResult
                    ActionResult productData = converter.fromJson(converter.toJson(identifier), ActionResult.class);
                    // A null map value becomes JSON null, Gson returns null for it, and this check
                    // then throws.
                    Intrinsics.checkNotNull(productData);
                    arrayList.add(productData);
                }
            }
        }
        return arrayList;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Returns the "type" string inside the "visibleif" object; for example
     * {"visibleif":{"type":"x"}} gives "x". It returns null when visibleif is missing or JSON
     * null, or when it has no type. A visibleif that is not an object makes getAsJsonObject throw.
     */
    public final String getVisibleIf() {
        JsonElement visibleIf = this.content.get("visibleif");
        if (!GsonUtils.isNull(visibleIf)) {
            JsonElement jsonElement = visibleIf.getAsJsonObject().get("type");
            if (jsonElement != null) {
                return jsonElement.getAsString();
            }
        }
        return null;
    }

    /**
     * True only for a non-null HTML label with at least one printable character, so "  " gives
     * false.
     */
    public final boolean isLabelHtmlGraphic() {
        String str = this.label_html;
        if (str == null || !TextUtils.isGraphic(str)) {
            return false;
        }
        return true;
    }

    /**
     * Needs both the type "subproduct" and a non-null subproduct list in the parsed content.
     */
    public final boolean isSubproduct() {
        if (!Intrinsics.areEqual(this.type, "subproduct") || parseContent().getSubproductList() == null) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the content wholesale; getVisibleIf, parseContent and writeToParcel all read this
     * object afterwards.
     */
    public final void setContent(JsonObject tConnectClient) {
        this.content = tConnectClient;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    /**
     * Always stores the same fixed prefill constant as the name.
     */
    public final void setUnregisteredCustomerPrefill(String str) {
        this.name = "UNREGISTERED_CUSTOMER_CHECKBOX_PREFILL_PERSONALDATA";
    }

    /**
     * A fresh Gson maps snake_case JSON keys onto camelCase fields, so a field fooBar reads the
     * key foo_bar.
     */
    public final ContentDto parseContent() {
        GsonBuilder builder = new GsonBuilder();
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Object parsed = builder.create().fromJson(this.content.toString(), ContentDto.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
        return (ContentDto) parsed;
    }

    public final void setRequestBlockToCustomer() {
        this.request_block = "customer";
    }

    public final void setTypeAccountField() {
        this.type = "account_field";
    }

    /**
     * type, name and request_block must be non-null or checkNotNull throws; label, HTML label,
     * description and role may be null.
     */
    public final LayoutField toFieldModel() {
        String fieldType = this.type;
        Intrinsics.checkNotNull(fieldType);
        String fieldLabel = this.label;
        String fieldLabelHtml = this.label_html;
        String fieldDescription = this.description;
        String fieldName = this.name;
        Intrinsics.checkNotNull(fieldName);
        String fieldRequestBlock = this.request_block;
        Intrinsics.checkNotNull(fieldRequestBlock);
        return new LayoutField(fieldType, fieldLabel, fieldLabelHtml, fieldDescription, fieldName, fieldRequestBlock, this.role, parseContent());
    }

    @Override
    public final String toString() {
        // Falls back from label to name to type, so a field with only a type prints its type.
        String displayName = this.label;
        if (displayName == null && (displayName = this.name) == null) {
            displayName = this.type;
        }
        return "BaseLayoutField (" + displayName + ")";
    }

    public final JsonObject getContent() {
        return this.content;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Order: type, label, HTML label, description, name, request block, role, then content; the
     * Parcel constructor reads in that same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.type);
        parcel.writeString(this.label);
        parcel.writeString(this.label_html);
        parcel.writeString(this.description);
        parcel.writeString(this.name);
        parcel.writeString(this.request_block);
        parcel.writeString(this.role);
        GsonParcelUtils.writeToParcel(this.content, parcel);
    }

    public BaseLayoutField() {
    }

    public BaseLayoutField(Parcel parcel) {
        // this() runs first so that the default content exists before the parcelled JSON replaces
        // it; content that is not an object throws.
        this();
        this.type = parcel.readString();
        this.label = parcel.readString();
        this.label_html = parcel.readString();
        this.description = parcel.readString();
        this.name = parcel.readString();
        this.request_block = parcel.readString();
        this.role = parcel.readString();
        this.content = GsonParcelUtils.readFromParcel(parcel).getAsJsonObject();
    }
}
