/*
 * Loads the list of backend definitions from an encrypted raw resource bundled with the app. The
 * bytes are decrypted with the licenses-file key from SymmetricKeyDecryption and decoded as UTF-8
 * JSON. Top-level entries that are null or empty arrays are then stripped. The cleaned JSON is
 * parsed a second time into Backends, and its list is returned.
 */
package de.rendavia.mticket.backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.backend.structure.Backends;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.SymmetricKeyDecryption;

import eos.IdResources2;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BackendLoader {

    private static final String TAG = BackendLoader.class.getSimpleName();

    public BackendLoader() {
    }

    public static List<Backend> loadBackends(Context context) {
        InputStream content = context.getResources().openRawResource(IdResources2.parsed_licenses);
        byte[] arrData = null;
        try {
            // The buffer is sized from available() and filled by a single read call, so the whole
            // resource is expected to arrive in one read.
            arrData = new byte[content.available()];
            content.read(arrData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                content.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String jsonString = null;
        try {
            // The ciphertext and the key are both passed to SymmetricKeyDecryption; the decrypted
            // result is plain JSON bytes.
            byte[] decrypted = SymmetricKeyDecryption.decrypt(arrData,
                    SymmetricKeyDecryption.getAESKeyForLicensesFile());
            jsonString = new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // remove null values and empty arrays from json
        Type type = new TypeToken<Map<String, Object>>() {}.getType();
        Gson gson = new Gson();
        // Parsing into Map<String, Object> makes Gson map JSON arrays to ArrayList and JSON null
        // to a null value, which is what the checks below test for.
        Map<String, Object> map = gson.fromJson(jsonString, type);
        Iterator<Map.Entry<String, Object>> iterator;
        iterator = map.entrySet().iterator();
        // Only top-level entries are inspected. Removing through the iterator lets entries be
        // dropped while looping without a ConcurrentModificationException.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            if (entry.getValue() == null) {
                iterator.remove();
                LogCat.v(TAG, new StringBuilder("remove").append(entry.getKey()).toString());
            } else if (entry.getValue().getClass().equals(ArrayList.class)) {
                if (((ArrayList) entry.getValue()).size() == 0) {
                    iterator.remove();
                    LogCat.v(TAG, new StringBuilder("remove array").append(entry.getKey()).toString());
                }
            }
        }

        // Pretty printing only adds whitespace, so it does not change how the second parse reads
        // the data.
        Gson prettyGoson = new GsonBuilder().setPrettyPrinting().create();
        String jsonWithoutNullValues = prettyGoson.toJson(map);

        // create backend list from json
        Gson gson2 = new Gson();
        // The cleaned JSON is bound to the Backends structure, and the backend list it holds is
        // returned directly.
        Backends backendList = gson2.fromJson(jsonWithoutNullValues, Backends.class);
        return backendList.getBackendList();
    }
}
