/*
 * Loads backend configurations from an encrypted raw resource into a static ordered map, then
 * chooses the active backend and resets state tied to the previous one. loadBackends must run
 * before selectActiveBackend, because selection reads the backends map and defaultBackendKey that
 * loading fills in. getCurrentBackend throws until selection has set currentBackend. Loading
 * happens at most once per process, guarded by licensesLoaded. After choosing a backend, selection
 * clears maintenance cookies and cached labels and, when the payment readiness check passes,
 * builds a Wallet payments client and sends a readiness request.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.android.gms.wallet.Wallet;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendRegistry {
    /**
     * Keyed by BackendConfig identifier; insertion order follows the resource, and
     * selectActiveBackend relies on it for its last-resort pick of the first entry. A repeated
     * identifier replaces the earlier value but keeps the earlier position.
     */
    public static final LinkedHashMap<String, BackendConfig> backends = new LinkedHashMap();
    /**
     * Identifier of the last loaded instance flagged as default; stays null when no instance is
     * flagged.
     */
    public static String defaultBackendKey;
    public static BackendConfig currentBackend;

    public static boolean licensesLoaded = false;

    public static void loadBackends(Context context) {
        // Later calls do nothing; the flag is set only after every instance has been put into the
        // map, so a call that throws part way leaves it false.
        if (!licensesLoaded) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.parsed_licenses);
        byte[] buffer = null;
        String jsonString = null;
        try {
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        try {
            // keeps the UnsupportedEncodingException handler below valid
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // Key material is a fixed prefix joined with the commit hash read from manifest
            // metadata, so the derived key changes whenever that metadata value changes.
            String userPassword = "YOUR_SALT" + ManifestMetaDataReader.getMetaData(context, BuildField.COMMIT_HASH);
            byte[] passwordBytes = userPassword.getBytes(StandardCharsets.UTF_8);
            String passwordHash = DigestUtils.digest("SHA-512", passwordBytes);
            // The first 16 bytes of the digest string's UTF-8 encoding become a 128-bit AES key.
            SecretKeySpec keySpec = new SecretKeySpec(passwordHash
                    .getBytes(StandardCharsets.UTF_8), 0, 16, "AES");
            byte[] decryptedContent = SymmetricDecryptor.decryptAes(buffer, keySpec);
            jsonString = new String(decryptedContent, StandardCharsets.UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The JSON is parsed into a generic map first so that top-level entries can be filtered
        // before binding.
        Map<String, Object> map = (Map<String, Object>) new Gson().fromJson(jsonString,
                new StringObjectMapToken().getType());
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            // Null values and empty lists are removed; for example {"a": [1], "b": [], "c": null}
            // keeps only "a".
            if (entry.getValue() == null) {
                it.remove();
            } else if (entry.getValue().getClass().equals(ArrayList.class) && ((ArrayList) entry.getValue()).size() == 0) {
                it.remove();
            }

        }
        GsonBuilder jsonConfigBuilder = new GsonBuilder();
        jsonConfigBuilder.generateNonExecutableJson();
        // The filtered map is written back to JSON and parsed again, so InstanceList is bound only
        // from the entries that remain.
        String preparedJsonForJavaObj = jsonConfigBuilder.create().toJson(map);
        final InstanceList instanceList = new Gson().fromJson(preparedJsonForJavaObj, InstanceList.class);
        for (BackendConfig backendConfig : instanceList.getInstances()) {
            backends.put(backendConfig.getIdentifier(), backendConfig);
            // When several instances are flagged as default, the last one wins.
            if (backendConfig.isBackendDefault()) {
                defaultBackendKey = backendConfig.getIdentifier();
            }
        }
        licensesLoaded = true;
    }
    }

    /**
     * Throws IllegalStateException until selectActiveBackend has assigned currentBackend.
     */
    public static BackendConfig getCurrentBackend() {
        if (currentBackend == null) {
            throw new IllegalStateException("Backend is not initialized.");
        } else {
            return currentBackend;
        }
    }

    public static void selectActiveBackend(Context context) {

        String activeBackendIdentifier = PreferencesHelper.getString2(context,
                PreferenceKey.ACTIVE_BACKEND, defaultBackendKey);

        // Fallback order: the stored preference, which itself defaults to defaultBackendKey, then
        // defaultBackendKey, then the first entry in insertion order. For example, stored "x" is
        // absent and default "b" is present, so "b" is chosen.
        if (backends.containsKey(activeBackendIdentifier)) {
            currentBackend = backends.get(activeBackendIdentifier);
        } else if (backends.containsKey(defaultBackendKey)) {
            currentBackend = backends.get(defaultBackendKey);
        } else {
            // Throws only when the map is empty, for example when selection runs before
            // loadBackends has filled it.
            if (backends.isEmpty()) {
                throw new RuntimeException("No active backend found. " +
                        "Please check backend configuration.");
            }
            Iterator<Map.Entry<String, BackendConfig>> iterator = backends.entrySet().iterator();
            if (iterator.hasNext()) {
                currentBackend = iterator.next().getValue();
            }
        }
                if (ServiceHolder.instance == null) {
                    ServiceHolder.instance = new ServiceHolder();
                }
                ServiceHolder.instance.getClass();
                PairHolder pairHolder = PairHolder.getInstance();
                pairHolder.getClass();
                // Maintenance cookie preferences and cached pairHolder labels are cleared so
                // values stored for a previously selected backend are not reused.
                PreferencesHelper.remove3(context, PreferenceKey.MAINTENANCE_COOKIE_NAME);
                PreferencesHelper.remove3(context, PreferenceKey.MAINTENANCE_COOKIE_VALUE);
                pairHolder.labels = null;
                currentBackend.getClass();
                GooglePayHelper googlePayHelper = GooglePayHelper.getInstance();
                googlePayHelper.getClass();
                // A payments client is built only when the readiness check reports reason 0. The
                // environment is the Wallet production constant (1) for a live backend and the
                // test constant (3) otherwise.
                if (GooglePayHelper.checkReadiness(context).reason == 0) {
                    int i = BackendRegistry.getCurrentBackend().isBackendLive() ? 1 : 3;
                    googlePayHelper.paymentsClient = Wallet.getPaymentsClient
                            (context.getApplicationContext(), new Wallet.WalletOptions.Builder()
                                    .setEnvironment(i).build());
                    JSONObject readinessRequest;
                    try {
                        // Requests API version 2.0 with card payments on the three listed
                        // networks; if building the JSON fails, an empty object is sent instead.
                        readinessRequest = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
                        readinessRequest.put("allowedPaymentMethods", new JSONArray().put(GooglePayHelper.cardPaymentMethod(
                                new JSONArray().put("MASTERCARD").put("VISA").put("AMEX")
                        )));
                    } catch (JSONException e) {
                        readinessRequest = new JSONObject();
                    }
                    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(readinessRequest.toString());
                    // The readiness answer arrives asynchronously in ReadinessListener; the helper
                    // is registered straight away, before that answer is known.
                    googlePayHelper.paymentsClient.isReadyToPay(request).addOnCompleteListener(new ReadinessListener(googlePayHelper));
                    LibraryInternal.registerPaymentHelper(googlePayHelper);
                }
    }
}
