/*
 * Gson deserializer that picks a concrete BaseOptionItem subclass from a JSON object's "type"
 * string and lets Gson deserialize the object as that class. It then binds the item to the given
 * fragment and context and resolves its strings from the context's resources. The name-to-class
 * table is built once per adapter in the constructor and is only read afterwards. Input that
 * cannot be matched yields null from this method's own checks rather than an exception.
 */
package app.core;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Map;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

public final class JsonTypeAdapter implements JsonDeserializer<BaseOptionItem> {
    public final Context context;
    public final InfoOptionFragment fragment;
    /**
     * Maps each JSON type name to the class used for deserialization; keys are exact,
     * case-sensitive strings.
     */
    public final Map<String, Class<? extends BaseOptionItem>> typeRegistry;

    public static final class RegistryInitializer {
    }

    static {
        new RegistryInitializer();
    }

    public JsonTypeAdapter(Context context2, InfoOptionFragment infoOptionFragment) {
        Intrinsics.checkNotNullParameter(context2, "mContext");
        Intrinsics.checkNotNullParameter(infoOptionFragment, "mFragment");
        this.context = context2;
        this.fragment = infoOptionFragment;
        // The array length must equal the number of entries, currently 21. Adding a type means
        // growing the array and adding an index together, or the array store fails.
        kotlin.Pair[] pair2Arr = new kotlin.Pair[21];
        pair2Arr[0] = new kotlin.Pair("biometric", BiometricConfirmation.class);
        pair2Arr[1] = new kotlin.Pair("backend", ShowBackendListAction.class);
        pair2Arr[2] = new kotlin.Pair("delete_account", AccountDeletionSupport.class);
        pair2Arr[3] = new kotlin.Pair("subscription", SubscriptionHelper.class);
        pair2Arr[4] = new kotlin.Pair("browser", BrowserOption.class);
        pair2Arr[5] = new kotlin.Pair("customer_data", AuthActionHandler.class);
        pair2Arr[6] = new kotlin.Pair("tconnect_permissions", AuthorizationAction.class);
        pair2Arr[7] = new kotlin.Pair("customer_data_prefill", PersonalDataPrefillOption.class);
        pair2Arr[8] = new kotlin.Pair("change_credentials", ChangeCredentialsOption.class);
        pair2Arr[9] = new kotlin.Pair("email", EmailOption.class);
        pair2Arr[10] = new kotlin.Pair("external", ExternalOption.class);
        pair2Arr[11] = new kotlin.Pair("location", LocationPermissionTask.class);
        kotlin.Pair pair2 = new kotlin.Pair("login", LoginLogoutItem.class);
        kotlin.Pair pair22 = new kotlin.Pair("payment", PaymentOption.class);
        kotlin.Pair pair23 = new kotlin.Pair("playstore", PlayStoreOption.class);
        kotlin.Pair pair24 = new kotlin.Pair("message", PermissiveFilter.class);
        kotlin.Pair pair25 = new kotlin.Pair("webview", ShowInformationAction.class);
        kotlin.Pair pair26 = new kotlin.Pair("xixo_settings", SettingsLauncher.class);
        kotlin.Pair pair27 = new kotlin.Pair("xixo_billing", BillingOption.class);
        pair2Arr[12] = pair2;
        pair2Arr[13] = pair22;
        pair2Arr[14] = pair23;
        pair2Arr[15] = pair24;
        pair2Arr[16] = pair25;
        pair2Arr[17] = pair26;
        pair2Arr[18] = pair27;
        pair2Arr[19] = new kotlin.Pair("customer_credit", CustomerCreditOption.class);
        pair2Arr[20] = new kotlin.Pair("season_ticket", SeasonTicketOption.class);
        // mapOf keeps insertion order, and if two pairs ever shared a name, the later pair would
        // win.
        this.typeRegistry = kotlin.collections.MapsKt.mapOf(pair2Arr);
    }

    @Override
    public final BaseOptionItem deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        Intrinsics.checkNotNullParameter(jsonElement, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(deserializationContext, "context");
        // A JSON array, primitive or null at the top level skips every lookup and returns null.
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            String str = null;
            if (jsonObject.has("type")) {
                JsonElement element = jsonObject.get("type");
                element.getClass();
                // A JSON null value is a JsonNull, not a JsonPrimitive, so it leaves the name
                // null.
                if (element instanceof JsonPrimitive) {
                    JsonPrimitive primitive = (JsonPrimitive) jsonObject.get("type");
                    // A numeric or boolean type such as {"type": 3} is not a string, so the name
                    // stays null.
                    if (primitive.isString()) {
                        str = primitive.getAsString();
                    }
                }
            }
            // A null or unregistered name finds no class, e.g. "Biometric" misses because only
            // "biometric" is a key.
            Class cls = this.typeRegistry.get(str);
            if (cls != null) {
                // Deserialization goes back through the Gson context with the concrete class, so
                // that class's own fields and registered adapters apply.
                BaseOptionItem baseOptionItem = (BaseOptionItem) deserializationContext.deserialize(jsonElement, cls);
                if (baseOptionItem != null) {
                    // The fragment and context are attached before resolveStrings runs with that
                    // context's resources, so the returned item is fully bound.
                    baseOptionItem.cachedRenderer = this.fragment;
                    Context context2 = this.context;
                    baseOptionItem.context = context2;
                    baseOptionItem.resolveStrings(context2.getResources());
                    return baseOptionItem;
                }
            }
        }
        // Null covers every unmatched case: non-object input, a missing or non-string type, an
        // unknown name, or a null result from the context.
        return null;
    }
}
