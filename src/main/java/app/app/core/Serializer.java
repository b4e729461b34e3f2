/*
 * Defines a two-way contract for types T: write a value to a Gson JsonWriter and read one back
 * from a JsonReader.
 */
package app.core;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class Serializer<T> {
    public abstract void serialize(JsonWriter writer, T value) throws IOException;

    public abstract T deserialize(JsonReader reader) throws IOException, MalformedURLException, UnknownHostException;

}
