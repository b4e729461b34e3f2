/*
 * Coroutine continuation that holds the state of JsonContentConverter.writeWithLock between
 * suspensions: charset, JSON instance, type info, content, content type and body. On resume,
 * invokeSuspend stores the result in value, sets the sign bit of label and calls writeWithLock
 * again with null arguments and this continuation.
 */
package app.core;

import java.nio.charset.Charset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions", f = "KotlinxSerializationJsonExtensions.kt", l = {80, 121, 89}, m = "serialize")
public final class SerializeContinuation<T> extends ContinuationImpl {
    public Charset charset;
    public final JsonContentConverter converter;
    public Object json;
    public TypeDescriptor typeInfo;
    public Object content;
    public BodyContentType contentType;
    public SerializedBody body;
    public Object value;
    public int label;

    public SerializeContinuation(JsonContentConverter jsonContentConverter, Continuation<? super SerializeContinuation> continuation) {
        super((Continuation) continuation);
        this.converter = jsonContentConverter;
    }

    @Override // app.core.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // ORing in Integer.MIN_VALUE keeps the low bits of label, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return JsonContentConverter.writeWithLock(this.converter, null, null, null, null, this);
    }
}
