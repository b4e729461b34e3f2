package app.core;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Map;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chooses a concrete BaseOptionItem class from the JSON "type" field, then attaches this adapter's
 * fragment and context.
 */
public final class JsonTypeAdapter implements Deserializer<BaseOptionItem> {
    public final Context context;
    public final InfoOptionFragment fragment;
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
        // The array length must equal the number of entries, currently 19. Adding a type means
        // growing the array and adding an index together, or the array store fails.
        Pair2[] pair2Arr = new Pair2[19];
        pair2Arr[0] = new Pair2("biometric", BiometricConfirmation.class);
        pair2Arr[1] = new Pair2("backend", ShowBackendListAction.class);
        pair2Arr[2] = new Pair2("delete_account", AccountDeletionSupport.class);
        pair2Arr[3] = new Pair2("subscription", SubscriptionHelper.class);
        pair2Arr[4] = new Pair2("browser", BrowserOption.class);
        pair2Arr[5] = new Pair2("customer_data", AuthActionHandler.class);
        pair2Arr[6] = new Pair2("tconnect_permissions", AuthorizationAction.class);
        pair2Arr[7] = new Pair2("customer_data_prefill", PersonalDataPrefillOption.class);
        pair2Arr[8] = new Pair2("change_credentials", ChangeCredentialsOption.class);
        pair2Arr[9] = new Pair2("email", EmailOption.class);
        pair2Arr[10] = new Pair2("external", ExternalOption.class);
        pair2Arr[11] = new Pair2("location", LocationPermissionTask.class);
        Pair2 pair2 = new Pair2("login", LoginLogoutItem.class);
        Pair2 pair22 = new Pair2("payment", PaymentOption.class);
        Pair2 pair23 = new Pair2("playstore", PlayStoreOption.class);
        Pair2 pair24 = new Pair2("message", PermissiveFilter.class);
        Pair2 pair25 = new Pair2("webview", ShowInformationAction.class);
        Pair2 pair26 = new Pair2("xixo_settings", SettingsLauncher.class);
        Pair2 pair27 = new Pair2("xixo_billing", BillingOption.class);
        pair2Arr[12] = pair2;
        pair2Arr[13] = pair22;
        pair2Arr[14] = pair23;
        pair2Arr[15] = pair24;
        pair2Arr[16] = pair25;
        pair2Arr[17] = pair26;
        pair2Arr[18] = pair27;
        this.typeRegistry = MapUtils.toMap(pair2Arr);
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonTreeAdapter.DeserializationContext deserializationContext) {
        Intrinsics.checkNotNullParameter(jsonElement, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(deserializationContext, "context");
        // JSON that is not an object, such as an array, a primitive or null, yields null.
        if (jsonElement instanceof JsonObject) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            String str = null;
            // A missing, non-primitive or non-string "type" leaves str null, which matches no
            // registered name.
            if (jsonObject.members.containsKey("type")) {
                JsonElement element = jsonObject.get("type");
                element.getClass();
                if (element instanceof JsonPrimitive) {
                    JsonPrimitive primitive = (JsonPrimitive) jsonObject.members.get("type");
                    // A numeric or boolean type is not treated as a name. For example, "type": 5
                    // is skipped.
                    if (primitive.value instanceof String) {
                        str = primitive.getAsString();
                    }
                }
            }
            Class cls = this.typeRegistry.get(str);
            // Unknown types and a null deserialization result both return null instead of
            // throwing, so callers must handle null items.
            if (cls != null) {
                BaseOptionItem baseOptionItem = (BaseOptionItem) deserializationContext.deserialize(jsonElement, cls);
                if (baseOptionItem != null) {
                    // The fragment and context come from this adapter, not the JSON. They are set
                    // before resolveStrings runs.
                    baseOptionItem.mFragment = this.fragment;
                    Context context2 = this.context;
                    baseOptionItem.context = context2;
                    baseOptionItem.resolveStrings(context2.getResources());
                    return baseOptionItem;
                }
            }
        }
        return null;
    }
}
