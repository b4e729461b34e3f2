/*
 * Schema for messages whose extensions are encoded as protocol buffer message-set items, using b
 * for unknown fields and d for extensions. c is fixed at construction and records whether the
 * default instance carries extensions; it gates the extension step in merge, equality, size and
 * hash. Parsing in h feeds each tag to j, which decodes group items holding a type id and a
 * payload. Writing in i emits each extension and then the unknown fields.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class hs5<T> implements g78<T>
{
    public final vba<?, ?> b;
    public final boolean c;
    public final v23<?> d;
    public final mr5 a;
    
    public hs5(final vba<?, ?> unknownFieldSchema, final v23<?> extensionSchema, final mr5 defaultInstance) {
        this.b = unknownFieldSchema;
        // Computed once from the default instance and applied to every message this schema
        // handles.
        this.c = extensionSchema.e(defaultInstance);
        this.d = extensionSchema;
        this.a = defaultInstance;
    }
    
    @Override
    public final void a(final T message, final T other) {
        final Class<?> messageClass = j78.a;
        final vba unknownFieldSchema = this.b;
        // Replaces message's unknown fields with the result of k on the unknown fields of message
        // and other, before any extensions are merged.
        unknownFieldSchema.o(message, unknownFieldSchema.k(unknownFieldSchema.g(message), unknownFieldSchema.g(other)));
        if (this.c) {
            j78.A(this.d, message, other);
        }
    }
    
    @Override
    public final void b(final T message) {
        this.b.j(message);
        this.d.f(message);
    }
    
    @Override
    public final boolean c(final T message) {
        return this.d.c(message).i();
    }
    
    @Override
    public final boolean d(final T message, final T other) {
        final vba<?, ?> unknownFieldSchema = this.b;
        // Unknown fields are compared first, and they decide alone when the default instance has
        // no extensions.
        if (!unknownFieldSchema.g(message).equals(unknownFieldSchema.g(other))) {
            return false;
        }
        if (this.c) {
            final v23<?> extensionSchema = this.d;
            if (!extensionSchema.c(message).equals(extensionSchema.c(other))) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int e(final T message) {
        final vba unknownFieldSchema = this.b;
        // Size is the unknown fields' size plus, when there are extensions, r93.f of every entry
        // in both the indexed part of the field map and the rest from f(); unknown fields of 10
        // with two entries of 5 and 7 give 22.
        final int serializedSize = unknownFieldSchema.i(unknownFieldSchema.g(message));
        int size = serializedSize;
        if (this.c) {
            final r93<?> fieldSet = this.d.c(message);
            int index = 0;
            int extensionsSize = 0;
            zn8 fields;
            while (true) {
                fields = fieldSet.a;
                if (index >= fields.b.size()) {
                    break;
                }
                extensionsSize += r93.f(fields.e(index));
                ++index;
            }
            for (final Map.Entry entry : (Iterable<Map.Entry>)fields.f()) {
                extensionsSize += r93.f(entry);
            }
            size = serializedSize + extensionsSize;
        }
        return size;
    }
    
    @Override
    public final T f() {
        final mr5 defaultInstance = this.a;
        // A ko3 default instance creates the new message through w; any other default instance
        // goes through f() and then n().
        if (defaultInstance instanceof ko3) {
            return (T)((ko3)defaultInstance).w();
        }
        return (T)defaultInstance.f().n();
    }
    
    @Override
    public final int g(final T message) {
        int hashCode = this.b.g(message).hashCode();
        if (this.c) {
            // When there are no extensions, the hash is the unknown-field hash alone.
            hashCode = hashCode * 53 + this.d.c(message).a.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public final void h(final T message, final jo7 reader, final t23 registry) throws IOException {
        final vba unknownFieldSchema = this.b;
        // The unknown-field builder is read from message and put back in finally, so fields parsed
        // before an IOException are still stored.
        final Object builder = unknownFieldSchema.f(message);
        final v23 extensionSchema = this.d;
        final r93 fieldSet = extensionSchema.d(message);
        try {
            h61 input;
            // Reading stops when a() returns Integer.MAX_VALUE or when j reports false.
            do {
                input = (h61)reader;
            } while (input.a() != Integer.MAX_VALUE && this.j(input, registry, extensionSchema, fieldSet, unknownFieldSchema, builder));
        }
        finally {
            unknownFieldSchema.n(message, builder);
        }
    }
    
    @Override
    public final void i(final Object message, final n61 writer) throws IOException {
        final Iterator iterator = this.d.c(message).k();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            final r93.a descriptor = (r93.a)entry.getKey();
            // Each extension must be a message type; any other type fails with
            // IllegalStateException before that entry is written.
            if (descriptor.h() != dua.MESSAGE) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            descriptor.f();
            descriptor.i();
            // A k25.a entry is written from the value behind it via b(); other entries are written
            // as they are, and each passes field number 0 to l.
            if (entry instanceof k25.a) {
                descriptor.e();
                writer.l(0, ((k25)((k25.a)entry).a.getValue()).b());
            }
            else {
                descriptor.e();
                writer.l(0, entry.getValue());
            }
        }
        final vba unknownFieldSchema = this.b;
        unknownFieldSchema.r(unknownFieldSchema.g(message), writer);
    }
    
    // Tag 11 starts a group item that tag 12 ends; inside it tag 16 carries the type id and tag 26 the payload.
    public final <UT, UB, ET extends r93.a<ET>> boolean j(final jo7 reader, final t23 registry, final v23<ET> extensionSchema, final r93<ET> fieldSet, final vba<UT, UB> unknownFieldSchema, final UB builder) throws IOException {
        final h61 input = (h61)reader;
        final int tag = input.b;
        final mr5 defaultInstance = this.a;
        // Other tags split into a field number (tag >>> 3) and a wire type (tag & 7); tag 34 is
        // field 4 with wire type 2, which is looked up as an extension and otherwise kept as an
        // unknown field.
        if (tag != 11) {
            if ((tag & 0x7) == 0x2) {
                final ko3.e extension = extensionSchema.b(registry, defaultInstance, tag >>> 3);
                if (extension != null) {
                    extensionSchema.h(extension);
                    return true;
                }
                return unknownFieldSchema.l(builder, reader);
            }
            return input.x();
        }
        ko3.e extension = null;
        int typeId = 0;
        hm0 payload = null;
        // Inside a group, the type id and the payload may come in either order; a payload read
        // before its type id is kept and settled after the loop.
        while (input.a() != Integer.MAX_VALUE) {
            final int fieldTag = input.b;
            if (fieldTag == 16) {
                input.w(0);
                typeId = input.a.w();
                extension = extensionSchema.b(registry, defaultInstance, typeId);
                continue;
            }
            if (fieldTag == 26) {
                if (extension != null) {
                    // If the extension is already known when the payload arrives, h is called with
                    // it at once and no payload is kept.
                    extensionSchema.h(extension);
                    continue;
                }
                payload = input.e();
                continue;
            }
            if (!input.x()) {
                break;
            }
        }
        // The loop must end on the end-group tag; otherwise hj4 is thrown.
        if (input.b != 12) {
            throw new hj4("Protocol message end-group tag did not match expected tag.");
        }
        if (payload != null) {
            if (extension != null) {
                extensionSchema.i(extension);
            }
            else {
                // A payload with no matching extension is stored as an unknown field under its
                // type id.
                unknownFieldSchema.d(builder, typeId, payload);
            }
        }
        return true;
    }
}
