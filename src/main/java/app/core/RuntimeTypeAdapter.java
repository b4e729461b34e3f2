/*
 * Serializes with either the serializer for the declared type or one for the value's runtime
 * class, chosen per call. Deserialization always goes to the declared serializer.
 */
package app.core;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class RuntimeTypeAdapter<T> extends Serializer<T>
{
    public final JsonConverter gson;
    public final Serializer<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(final JsonConverter gson, final Serializer<T> serializer, final Type declaredType) {
        this.gson = gson;
        this.delegate = serializer;
        this.declaredType = declaredType;
    }

    @Override
    public final T deserialize(final JsonInput jsonReader) throws JsonFormatFailure, MalformedURLException, UnknownHostException {
        return this.delegate.deserialize(jsonReader);
    }

    @Override
    public final void serialize(final JsonOutput jsonWriter, final T t) throws IOException {
        final Type declaredType = this.declaredType;
        Type runtimeType;
        // The runtime class is used only for a non-null value whose declared type is a plain Class
        // or a TypeVariable. A parameterized declared type always keeps its own serializer.
        if (t != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
            runtimeType = t.getClass();
        } else {
            runtimeType = declaredType;
        }
        Serializer serializer = this.delegate;
        // A reference check, so an exact match skips the lookup and uses the delegate.
        if (runtimeType != declaredType) {
            final Serializer runtimeSerializer = this.gson.getSerializer(new TypeRef<>(runtimeType));
            // A non-reflective runtime serializer always wins. A reflective one wins only if the
            // declared serializer, once unwrapped, is reflective too. For a declared Animal with a
            // custom serializer and a runtime Dog handled reflectively, the custom serializer is
            // kept.
            if (runtimeSerializer instanceof ReflectiveFactory.Adapter) {
                // keep the declared serializer unless it is reflective as well
                Serializer current = this.delegate;
                while (current instanceof DelegatingSerializer) {
                    final Serializer next = ((DelegatingSerializer) current).getDelegate();
                    // A serializer that returns itself as its own delegate ends the unwrapping
                    // instead of looping forever.
                    if (next == current) {
                        break;
                    }
                    current = next;
                }
                if (current instanceof ReflectiveFactory.Adapter) {
                    serializer = runtimeSerializer;
                }
            }
            else {
                serializer = runtimeSerializer;
            }
        }
        serializer.serialize(jsonWriter, t);
    }
}
