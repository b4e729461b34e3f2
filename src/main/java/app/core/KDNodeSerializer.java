/*
 * Reads and writes KD-tree nodes as one structure of indexed elements, covering two node kinds,
 * PersistentKDNode and InMemoryKdNode. Element 0 is a type tag that only persistent nodes write,
 * so a missing tag means an in-memory node. Decoding collects elements in whatever order they
 * arrive, then checks the required fields for the chosen kind once the decoder reports the end.
 * Child nodes in elements 4 and 5 go through the KDTreeNodeBase serializer, so a whole subtree
 * nests recursively.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class KDNodeSerializer implements KSerializer<KDTreeNodeBase> {

    /**
     * The descriptor is built on first use. In PUBLICATION mode, concurrent first calls may each
     * build one, but only a single value is kept and returned afterwards.
     */
    public final Lazy descriptor$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerialDescriptorSupplier());

    static {
        new Companion();
    }

    /**
     * Builds the class descriptor under a fixed serial name; its element list is filled by
     * AreaSerialDescriptorBuilder, which is given this serializer.
     */
    private final class SerialDescriptorSupplier extends Lambda<SerialDescriptor> implements Function0<SerialDescriptor> {
        public SerialDescriptorSupplier() {
            super(0);
        }

        @Override
        public final SerialDescriptor invoke() {
            return SerialDescriptorsKt.buildClassSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.KDNode", new SerialDescriptor[0], new AreaSerialDescriptorBuilder(KDNodeSerializer.this));
        }
    }

    public KDNodeSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) this.descriptor$delegate.getValue();
    }

    @Override
    public KDTreeNodeBase deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The same descriptor object is kept so that endStructure receives the one passed to
        // beginStructure.
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        // Elements that are absent keep these defaults: dimension 0, children null, and
        // isPersistent false, so a structure without element 0 decodes as an in-memory node.
        String importId = null;
        StopArea stopArea = null;
        Bounds bounds = null;
        KDTreeNodeBase below = null;
        KDTreeNodeBase above = null;
        String externalId = null;
        boolean isPersistent = false;
        int dimension = 0;
        while (true) {
            // Indexes arrive in input order, not numeric order; -1 signals that every element has
            // been read.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(getDescriptor());
            switch (iDecodeElementIndex) {
                case -1: {
                    KDTreeNodeBase node;
                    // A persistent node needs importId, externalId and bounds; any stopArea,
                    // dimension or children that were read are dropped.
                    if (isPersistent) {
                        if (importId == null) {
                            throw new IllegalArgumentException("missing importId".toString());
                        }
                        if (externalId == null) {
                            throw new IllegalArgumentException("missing externalId".toString());
                        }
                        if (bounds == null) {
                            throw new IllegalArgumentException("missing bounds".toString());
                        }
                        node = new PersistentKDNode(importId, externalId, bounds);
                    } else {
                        if (stopArea == null) {
                            throw new IllegalArgumentException("missing stopArea".toString());
                        }
                        if (bounds == null) {
                            throw new IllegalArgumentException("missing bounds".toString());
                        }
                        node = new InMemoryKdNode(dimension, stopArea, bounds, below, above);
                    }
                    // endStructure runs only once a node has been built; a missing-field exception
                    // leaves the structure open.
                    compositeDecoderBeginStructure.endStructure(descriptor);
                    return node;
                }
                case 0:
                    // Only the exact string "PersistentKDNode" selects the persistent kind; any
                    // other tag value, such as "InMemory", gives an in-memory node.
                    isPersistent = Intrinsics.areEqual(compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 0), "PersistentKDNode");
                    continue;
                case 1:
                    // Reading with a nullable serializer accepts an explicit null here, but the
                    // check at -1 still rejects a node whose bounds end up null.
                    bounds = compositeDecoderBeginStructure.decodeNullableSerializableElement(getDescriptor(), 1, BuiltinSerializersKt.getNullable(Bounds.Companion.serializer()), null);
                    continue;
                case 2:
                    dimension = compositeDecoderBeginStructure.decodeIntElement(getDescriptor(), 2);
                    continue;
                case 3:
                    stopArea = compositeDecoderBeginStructure.decodeNullableSerializableElement(getDescriptor(), 3, BuiltinSerializersKt.getNullable(StopArea.Companion.serializer()), null);
                    continue;
                case 4:
                    // Children decode recursively through the base-node serializer, so a nested
                    // subtree is read depth-first.
                    below = compositeDecoderBeginStructure.decodeNullableSerializableElement(getDescriptor(), 4, BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), null);
                    continue;
                case 5:
                    above = compositeDecoderBeginStructure.decodeNullableSerializableElement(getDescriptor(), 5, BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), null);
                    continue;
                case 6:
                    importId = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 6);
                    continue;
                case 7:
                    externalId = compositeDecoderBeginStructure.decodeStringElement(getDescriptor(), 7);
                    continue;
                default:
                    // Any index outside 0 to 7 means the input does not match this descriptor.
                    throw new IllegalStateException(("Unexpected index: " + iDecodeElementIndex).toString());
            }
        }
    }

    @Override
    public void serialize(Encoder encoder, KDTreeNodeBase kDTreeNodeBase) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(kDTreeNodeBase, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        // In-memory nodes write no tag; the decoder infers their kind from the missing element 0.
        if (kDTreeNodeBase instanceof InMemoryKdNode) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(getDescriptor(), 1, Bounds.Companion.serializer(), kDTreeNodeBase.getBounds());
            compositeEncoderBeginStructure.encodeIntElement(getDescriptor(), 2, ((InMemoryKdNode) kDTreeNodeBase).getDimension());
            compositeEncoderBeginStructure.encodeNullableSerializableElement(getDescriptor(), 3, StopArea.Companion.serializer(), ((InMemoryKdNode) kDTreeNodeBase).getStopArea());
            compositeEncoderBeginStructure.encodeNullableSerializableElement(getDescriptor(), 4, BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), ((InMemoryKdNode) kDTreeNodeBase).getBelow());
            compositeEncoderBeginStructure.encodeNullableSerializableElement(getDescriptor(), 5, BuiltinSerializersKt.getNullable(KDTreeNodeBase.Companion.serializer()), ((InMemoryKdNode) kDTreeNodeBase).getAbove());
        } else if (kDTreeNodeBase instanceof PersistentKDNode) {
            compositeEncoderBeginStructure.encodeStringElement(getDescriptor(), 0, "PersistentKDNode");
            compositeEncoderBeginStructure.encodeNullableSerializableElement(getDescriptor(), 1, Bounds.Companion.serializer(), kDTreeNodeBase.getBounds());
            compositeEncoderBeginStructure.encodeStringElement(getDescriptor(), 6, ((PersistentKDNode) kDTreeNodeBase).getImportId());
            compositeEncoderBeginStructure.encodeStringElement(getDescriptor(), 7, ((PersistentKDNode) kDTreeNodeBase).getExternalId());
        }
        // Any other subtype writes nothing between beginStructure and endStructure.
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    public static final class Companion {}
}
