/*
 * Builds and caches one protobuf schema per message class, with DEFAULT as a shared registry.
 * schemaFor looks the class up in a concurrent map. On a miss it gets the class's MessageLayout
 * from the factory and picks a schema by two questions: whether the layout uses the message-set
 * wire format and whether the class is a lite message. Proto2 syntax decides whether extensions
 * are supported. The new schema is stored with putIfAbsent, so concurrent callers share a single
 * instance per class.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;
import dagger.internal.InstanceFactory;

public final class ProtoSchemaRegistry {
    public static final ProtoSchemaRegistry DEFAULT = new ProtoSchemaRegistry();
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
    public final ProtoFactory factory = new ProtoFactory();

    public ProtoSchemaRegistry() {
    }

    public <T> ProtoSchema<T> schemaFor(Class<T> cls) {
        Charset charset = ByteStrings.UTF8;
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap concurrentHashMap = this.cache;
        ProtoSchema schema = (ProtoSchema) concurrentHashMap.get(cls);
        if (schema == null) {
            ProtoFactory protoFactory = this.factory;
            protoFactory.getClass();
            Class<?> generatedMessageClass = SchemaHelpers.generatedMessageClass;
            // Non-lite classes must extend the generated message base class; the check is skipped
            // when that base class is not available, so such classes pass.
            if (!LiteMessage.class.isAssignableFrom(cls)) {
                Class baseClass = SchemaHelpers.generatedMessageClass;
                if (baseClass != null && !baseClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                }
            }
            MessageLayout layout = protoFactory.layoutFactory.layoutFor(cls);
            // Message-set types get a MessageSetProtoSchema built from the matching unknown-field
            // and extension support plus the layout's default instance.
            if (layout.isMessageSetWireFormat()) {
                if (LiteMessage.class.isAssignableFrom(cls)) {
                    LiteUnknownFieldsSchema unknownFields = SchemaHelpers.liteUnknownFieldSchema;
                    LiteExtensionSchema extensions = ExtensionSupport.LITE;
                    ProtoMessage defaultInstance = layout.getDefaultInstance();
                    schema = new MessageSetProtoSchema<>(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldsSchema unknownFields = SchemaHelpers.fullUnknownFieldSchema;
                    ExtensionsSchema extensions = ExtensionSupport.FULL;
                    // Without full extension support a non-lite schema cannot be built, so an
                    // IllegalStateException is thrown.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    ProtoMessage defaultInstance = layout.getDefaultInstance();
                    schema = new MessageSetProtoSchema<>(unknownFields, extensions, defaultInstance);
                }
            } else {
                boolean isLite = LiteMessage.class.isAssignableFrom(cls);
                SyntaxVersion proto2 = SyntaxVersion.PROTO2;
                if (isLite) {
                    // Only proto2 lite messages get extension support; other syntaxes pass null.
                    if (layout.getSyntax() == proto2) {
                        schema = ReflectiveProtoSchema.create(layout, InstanceFactories.LITE, ListFieldSupport.LITE, SchemaHelpers.liteUnknownFieldSchema, ExtensionSupport.LITE, MapFieldSupport.LITE);
                    } else {
                        schema = ReflectiveProtoSchema.create(layout, InstanceFactories.LITE, ListFieldSupport.LITE, SchemaHelpers.liteUnknownFieldSchema, null, MapFieldSupport.LITE);
                    }
                } else if (layout.getSyntax() == proto2) {
                    InstanceFactory instanceFactory = InstanceFactories.FULL;
                    ListFieldSupport.Full listSupport = ListFieldSupport.FULL;
                    UnknownFieldsSchema unknownFields = SchemaHelpers.fullUnknownFieldSchema;
                    ExtensionsSchema extensions = ExtensionSupport.FULL;
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = ReflectiveProtoSchema.create(layout, instanceFactory, listSupport, unknownFields, extensions, MapFieldSupport.FULL);
                } else {
                    // Non-proto2 full messages use the proto3 unknown-field schema and no
                    // extensions.
                    schema = ReflectiveProtoSchema.create(layout, InstanceFactories.FULL, ListFieldSupport.FULL, SchemaHelpers.proto3UnknownFieldSchema, null, MapFieldSupport.FULL);
                }
            }
            // If another thread stored a schema for cls first, that one is returned and the one
            // just built is dropped. Two threads racing on the same class therefore both get the
            // first stored schema.
            ProtoSchema existing = (ProtoSchema) concurrentHashMap.putIfAbsent(cls, schema);
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}
