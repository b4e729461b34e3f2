/*
 * Represents one node of a k-d tree kept entirely in memory: a split dimension, the stop area
 * stored at the node, its bounds and two optional child subtrees. The nested serializer encodes
 * and decodes the node as a five-element structure, writing the children through a nullable
 * KDNodeSerializer so a whole subtree travels with its root. writeSelf, the element list in the
 * descriptor and the index cases in deserialize must share one order. Decoding goes through a
 * second constructor that rejects input unless all five elements appeared.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class InMemoryKdNode implements KDTreeNodeBase {
	
	private final int dimension;
	private final StopArea stopArea;
	private final Bounds bounds;
	/**
	 * Child subtrees; either may be null, and both are written with
	 * encodeNullableSerializableElement.
	 */
	private final KDTreeNodeBase below;
	private final KDTreeNodeBase above;
	
	/**
	 * Direct constructor: stopArea and bounds must be non-null, while the children may be null.
	 */
	public InMemoryKdNode(int dimension, StopArea stopArea, Bounds bounds, KDTreeNodeBase below, KDTreeNodeBase above) {
		Intrinsics.checkNotNullParameter(stopArea, "stopArea");
		Intrinsics.checkNotNullParameter(bounds, "bounds");
		this.dimension = dimension;
		this.stopArea = stopArea;
		this.bounds = bounds;
		this.below = below;
		this.above = above;
	}
	
	public static final class Companion {
		/**
		 * Entry point for obtaining the single shared serializer instance.
		 */
		public final KSerializer<InMemoryKdNode> serializer() {
			return InMemoryKdNode.Serializer.INSTANCE;
		}
	}
	
	public static final class Serializer implements GeneratedSerializer {
		public static final InMemoryKdNode.Serializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		public Serializer() {
		}
		
		@Override
		public KSerializer<?>[] childSerializers() {
			// Element serializers in descriptor order; the two child slots come from
			// childSerializers and are wrapped to accept null.
			KSerializer[] childSerializerArray = InMemoryKdNode.childSerializers;
			return new KSerializer[] {IntSerializer.INSTANCE, StopArea.StopAreaSerializer.INSTANCE, Bounds.BoundsSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializerArray[3]), BuiltinSerializersKt.getNullable(childSerializerArray[4])};
		}
		
		@Override
		public KSerializer<?>[] typeParametersSerializers() {
			return EmptyArrays.emptyItems;
		}
		
		@Override
		public Object deserialize(Decoder decoder) {
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			SerialDescriptor desc = this.getDescriptor();
			KSerializer[] childSerializerArray = InMemoryKdNode.childSerializers;
			CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
			// Its return value is not used, so decoding always runs the index loop below, which
			// handles elements arriving in any order.
			compositeDecoder.decodeSequentially();
			int inputDimension = 0;
			// Bit mask of decoded elements: element i sets bit 1 << i, so all five present gives
			// 31.
			int count = 0;
			boolean notDecoded = true;
			StopArea stopArea = null;
			Bounds bounds = null;
			KDTreeNodeBase inputBelow = null;
			KDTreeNodeBase inputAbove = null;
			while (notDecoded) {
				int index = compositeDecoder.decodeElementIndex(desc);
				switch (index) {
					// -1 is the decoder's end-of-structure marker and ends the loop.
					case -1:
						notDecoded = false;
						break;
					case 0:
						count |= 1;
						inputDimension = compositeDecoder.decodeIntElement(desc, 0);
						break;
					case 1:
						count |= 2;
						// The previously decoded value is passed in, so a repeated element is
						// decoded with it as the old value.
						stopArea = compositeDecoder.decodeSerializableElement(desc, 1, StopArea.StopAreaSerializer.INSTANCE, stopArea);
						break;
					case 2:
						count |= 4;
						bounds = compositeDecoder.decodeSerializableElement(desc, 2, Bounds.BoundsSerializer.INSTANCE, bounds);
						break;
					case 3:
						count |= 8;
						inputBelow = compositeDecoder.decodeNullableSerializableElement(desc, 3, childSerializerArray[3], inputBelow);
						break;
					case 4:
						count |= 16;
						inputAbove = compositeDecoder.decodeNullableSerializableElement(desc, 4, childSerializerArray[4], inputAbove);
						break;
					// Any index outside 0 to 4 means the data and descriptor disagree, and
					// decoding aborts.
					default:
						throw new UnknownFieldException(index);
				}
			}
			compositeDecoder.endStructure(desc);
			// The mask goes to the checking constructor, which throws unless every element was
			// seen.
			return new InMemoryKdNode(count, inputDimension, stopArea, bounds, inputBelow, inputAbove);
		}
		
		@Override
		public void serialize(Encoder encoder, Object value) {
			InMemoryKdNode node = (InMemoryKdNode) value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(node, "value");
			PluginGeneratedSerialDescriptor desc = descriptor;
			CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
			// Element writing is delegated to writeSelf so encoding keeps the same element order
			// the decode loop expects.
			InMemoryKdNode.writeSelf(node, compositeEncoder, desc);
			compositeEncoder.endStructure(desc);
		}
		
		@Override
		public SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		static {
			Serializer instance = new Serializer();
			INSTANCE = instance;
			// Five elements, each registered as required; their names and order must match
			// writeSelf and the indices decoded above.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.trees.kdtree.InMemoryKDNode", instance, 5);
			desc.addElement("dimension", false);
			desc.addElement("stopArea", false);
			desc.addElement("bounds", false);
			desc.addElement("below", false);
			desc.addElement("above", false);
			descriptor = desc;
		}
	}
	
	/**
	 * Only child slots 3 and 4 need an entry here; elements 0 to 2 use their own fixed serializers
	 * directly, so those slots stay null.
	 */
	public static final KSerializer<Object>[] childSerializers = new KSerializer[] {null, null, null, new KDNodeSerializer(), new KDNodeSerializer()};
	public static final Companion Companion = new Companion();
	
	public InMemoryKdNode(int seen, int dimension, StopArea stopArea, Bounds bounds, KDTreeNodeBase below, KDTreeNodeBase above) {
		// Example: a payload lacking above sets 1 + 2 + 4 + 8 = 15, and 15 & 31 is not 31, so a
		// missing-field exception is raised from the descriptor; the throw null after it is never
		// reached.
		if ((31 & seen) != 31) {
			Serializer.INSTANCE.getClass();
			PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer.descriptor);
			throw null;
		} else {
			this.dimension = dimension;
			this.stopArea = stopArea;
			this.bounds = bounds;
			this.below = below;
			this.above = above;
		}
	}
	
	@Override
	public final InMemoryKdNode withPersister(SubtreePersister persister) {
		Intrinsics.checkNotNullParameter(persister, "persister");
		return this;
	}
	
	public final int getDimension() {
		return this.dimension;
	}
	
	public final StopArea getStopArea() {
		return this.stopArea;
	}
	
	@Override
	public final Bounds getBounds() {
		return this.bounds;
	}
	
	public final KDTreeNodeBase getBelow() {
		return this.below;
	}
	
	public final KDTreeNodeBase getAbove() {
		return this.above;
	}
	
	@Override
	public final void clear() {
	}
	
	@Override
	public final String toString() {
		// Prints the stop area, bounds and both children, whose own toString output is embedded,
		// so a subtree prints recursively; the dimension is left out.
		return KDTreeNodeBase.class.getSimpleName() + " [stopArea=" + this.stopArea + "bounds=" + this.bounds + "below=" + this.below + "above=" + this.above + "]";
	}
	
	/**
	 * Writes elements 0 to 4 in descriptor order, including null children.
	 */
	public static final void writeSelf(InMemoryKdNode self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
		output.encodeIntElement(serialDesc, 0, self.dimension);
		output.encodeSerializableElement(serialDesc, 1, StopArea.StopAreaSerializer.INSTANCE, self.stopArea);
		output.encodeSerializableElement(serialDesc, 2, Bounds.BoundsSerializer.INSTANCE, self.bounds);
		KSerializer[] childSerializerArray = childSerializers;
		output.encodeNullableSerializableElement(serialDesc, 3, childSerializerArray[3], self.below);
		output.encodeNullableSerializableElement(serialDesc, 4, childSerializerArray[4], self.above);
	}
}
