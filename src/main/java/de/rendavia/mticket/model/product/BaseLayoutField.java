/*
 * Models one field of a layout block, with its type, labels, description, name, request block and
 * role, a JsonObject of type-specific content, and a runtime value. The parcel code writes the
 * seven strings and then the content through GsonParcelUtils; value is not parceled, so it is null
 * after a parcel round trip or a BaseLayoutBlock copy. Helper methods read particular keys from
 * the content: the ticket role, the type under changeableif or visibleif, and the subproduct list,
 * which is parsed into ProductIdentifier objects. BaseLayoutBlock relies on isSubProductField to
 * pick out the subproduct fields.
 */
package de.rendavia.mticket.model.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.rendavia.mticket.common.GsonParcelUtils;
import de.rendavia.mticket.common.GsonUtils;
import app.core.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"WeakerAccess", "unused"})
public class BaseLayoutField extends BaseModel implements Parcelable {
    public static final  String                     TAG     = "BaseLayoutField";
    public static final Parcelable.Creator<BaseLayoutField> CREATOR = new Parcelable.Creator<BaseLayoutField>() {
        @Override
        public BaseLayoutField createFromParcel(final Parcel in) {
            return new BaseLayoutField(in);
        }
        @Override
        public BaseLayoutField[] newArray(final int size) {
            return new BaseLayoutField[size];
        }
    };

    private static final String KEY_TYPE_SUBPRODUCT        = "subproduct";
    private static final String KEY_CONTENT_SUBPRODUCT_LIST = "subproduct_list";

    private String      type        = null;
    private String      label       = null;
    private String      label_html  = null;
    private String      description = null;
    private String      name        = null;
    private String      request_block = null;
    private String      role  = null;
    // Starts as an empty object, so the helpers can call has and get without a null check. The
    // parcel constructor replaces it with getAsJsonObject(), which Gson rejects with
    // IllegalStateException when the stored element is not an object.
    @NonNull
    private JsonObject  content     = new JsonObject();
    // Excluded from writeToParcel, so the value does not survive parceling.
    private Object      value       = null;

    public BaseLayoutField() {

    }

    // Mirrors writeToParcel's order exactly, with content last; value keeps its null default.
    private BaseLayoutField(final Parcel in) {
        this.type = in.readString();
        this.label = in.readString();
        this.label_html = in.readString();
        this.description = in.readString();
        this.name = in.readString();
        this.request_block = in.readString();
        this.role = in.readString();
        this.content = GsonParcelUtils.readFromParcel(in).getAsJsonObject();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.label);
        parcel.writeString(this.label_html);
        parcel.writeString(this.description);
        parcel.writeString(this.name);
        parcel.writeString(this.request_block);
        parcel.writeString(this.role);
        GsonParcelUtils.writeToParcel(this.content, parcel);
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelHtml() {
        return label_html;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public boolean hasLabelHtml() {
        return label_html != null && TextUtils.isGraphic(label_html);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getRequestBlock() {
        return request_block;
    }

    public void setRequestBlock(String request_block) {
        this.request_block = request_block;
    }

    @NonNull
    public JsonObject getContent() {
        return content;
    }

    public void setContent(@NonNull final JsonObject content) {
        this.content = content;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(final Object value) {
        this.value = value;
    }

    @Nullable
    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTicketRole() {
        // Only a primitive yields a string. Example: "ticket_role": 5 gives "5", while an array,
        // an object, a JSON null or a missing key all give null.
        final JsonElement roleJsonElement = content.get("ticket_role");
        String role = null;
        if (!GsonUtils.isNull(roleJsonElement) && roleJsonElement.isJsonPrimitive()) {
            role = roleJsonElement.getAsString();
        }

        return role;
    }

    public String getChangeableType() {
        // Returns null when changeableif or its type is absent. If changeableif is present but is
        // not an object, getAsJsonObject throws ClassCastException.
        final JsonObject changeableIf = getContent().getAsJsonObject("changeableif");
        if (!GsonUtils.isNull(changeableIf)) {
            final JsonElement changeableTypeElement = changeableIf.get("type");
            if (changeableTypeElement != null) {
                return changeableTypeElement.getAsString();
            }
        }

        return null;
    }

    public String getVisibleType() {
        // Follows the same rules as getChangeableType, but reads the type nested under visibleif.
        final JsonObject changeableIf = getContent().getAsJsonObject("visibleif");
        if (!GsonUtils.isNull(changeableIf)) {
            final JsonElement changeableTypeElement = changeableIf.get("type");
            if (changeableTypeElement != null) {
                return changeableTypeElement.getAsString();
            }
        }

        return null;
    }

    // Expects subproduct_list to be an array of objects, and turns every member value into one
    // identifier while ignoring the keys. Example: [{"a":{…},"b":{…}},{"c":{…}}] yields three
    // identifiers, in array order and then member order. An array element that is not an object
    // makes getAsJsonObject throw.
    public List<ProductIdentifier> getSubProductIdentifiers() {
        final List<ProductIdentifier> identifiers = new ArrayList<>();
        if (content.has(KEY_CONTENT_SUBPRODUCT_LIST) && content.get(KEY_CONTENT_SUBPRODUCT_LIST).isJsonArray()) {
            for (final JsonElement jsonElement : content.get(KEY_CONTENT_SUBPRODUCT_LIST).getAsJsonArray()) {
                final Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();
                for (final Map.Entry<String, JsonElement> entry : entrySet) {
                    identifiers.add(GsonUtils.getGson().fromJson(entry.getValue(), ProductIdentifier.class));
                }
            }
        }

        return identifiers;
    }

    boolean isSubProductField() {
        // Requires a non-null type, and checks only that the subproduct_list key exists, not that
        // it holds an array, so a matching field can still give an empty list from
        // getSubProductIdentifiers.
        return type.equals(KEY_TYPE_SUBPRODUCT) && content.has(KEY_CONTENT_SUBPRODUCT_LIST);
    }

    @NonNull
    @Override
    public String toString() {
        // Shows the label if present, otherwise the name, otherwise the type, which prints as
        // "null" when it is unset.
        String field = "BaseLayoutField";
        if (label != null) {
            field += " (" + label + ")";
        } else if (name != null) {
            field += " (" + name + ")";
        } else {
            field += " (" + type + ")";
        }

        return field;
    }
}
