/*
 * Converts between a JSON array and an AtomicLongArray, handing each element to the wrapped number
 * serializer. Reading buffers the values in a list first, because the array length is known only
 * after endArray. Writing emits the elements in index order between beginArray and endArray.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AtomicLongArrayAdapter extends Serializer<AtomicLongArray> {
    public final Serializer<Number> longAdapter;

    public AtomicLongArrayAdapter(Serializer<Number> serializer) {
        this.longAdapter = serializer;
    }

    @Override
    public AtomicLongArray deserialize(JsonReader jsonReader) throws IOExceptionWrapper, MalformedURLException, UnknownHostException {
        // An AtomicLongArray has a fixed size, so values are gathered here until the element count
        // is known; an empty JSON array gives a length-zero result.
        ArrayList arrayList = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // longValue truncates whatever Number the delegate returns, so a Double of 2.7 is
            // stored as 2.
            arrayList.add(Long.valueOf(this.longAdapter.deserialize(jsonReader).longValue()));
        }
        jsonReader.endArray();
        int size = arrayList.size();
        AtomicLongArray atomicLongArray = new AtomicLongArray(size);
        for (int i = 0; i < size; i++) {
            atomicLongArray.set(i, ((Number) arrayList.get(i)).longValue());
        }
        return atomicLongArray;
    }

    @Override
    public void serialize(JsonWriter jsonWriter, AtomicLongArray atomicLongArray) throws IOException {
        jsonWriter.beginArray();
        int length = atomicLongArray.length();
        for (int i = 0; i < length; i++) {
            // Each element is boxed because the delegate only accepts a Number.
            Long lValueOf = Long.valueOf(atomicLongArray.get(i));
            this.longAdapter.serialize(jsonWriter, lValueOf);
        }
        jsonWriter.endArray();
    }
}
