/*
 * Declares the customer endpoints as Ktor typed resources, arranged as a tree in which each child
 * keeps a `parent` element pointing at the resource it nests under. CustomerResource is the root.
 * Most children have one optional parent that defaults to a new root. STORAGES has a STORAGE child
 * with a required storageName, and STORAGE has KEY and VALUE children that require both a STORAGE
 * parent and a key. Each class has a singleton kotlinx.serialization serializer. Its descriptor,
 * built in a static initializer, lists the element names in index order, marks which are optional,
 * and carries a copy of the class's @Resource annotation. Deserializers record each element index
 * they see as a bit in a mask, and the decoding constructors use that mask to fill defaults or
 * reject missing required fields.
 */
package app.core;

import io.ktor.resources.Resource;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Root resource with no serializable state. Every direct child uses a fresh instance of it as its
 * default parent.
 */
@Serializable
@Resource(path = "/index.php/mobileService/customer")
public final class CustomerResource {
	/**
	 * Compile-time zero, referenced only inside the root serializer's serialize.
	 */
	public static final int DEFAULT_VALUE = 0;

	static {
		new Companion();
	}

	/**
	 * No-argument form used by the children's constructors to build their default parent, and by
	 * their serializers as the value to compare against.
	 */
	public CustomerResource() {}

	/**
	 * Form used by the root deserializer. The int argument has no effect, so the result is the
	 * same empty resource as the no-argument form.
	 */
	public CustomerResource(int mask) {}

	/**
	 * Singleton serializer for the root. Child serializers reach it through INSTANCE when they
	 * read or write their parent element.
	 */
	public static final class CustomerResourceSerializer implements GeneratedSerializer {
		public static final CustomerResourceSerializer INSTANCE;
		/**
		 * Zero-element descriptor shared by every use of this serializer, set once in the static
		 * block below.
		 */
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			// Rejects a null decoder with an exception that names the parameter, before any
			// structure is opened.
			Intrinsics.checkNotNullParameter(decoder, "decoder");
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
			CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
			// The result is discarded, so decoding always goes through decodeElementIndex, even
			// for formats that could read elements in sequence.
			compositeDecoder.decodeSequentially();
			// With no declared elements the only acceptable answer is DECODE_DONE (-1). Any other
			// index means the input holds a field this resource does not have, and decoding aborts
			// with UnknownFieldException.
			int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
			if (index != -1) {
				throw new UnknownFieldException(index);
			}
			// Pairs with beginStructure above so the format's reader moves past this object before
			// the result is returned.
			compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
			return new CustomerResource(0);
		}

		@Override
		public final KSerializer<?>[] typeParametersSerializers() {
			// The root has no type parameters, so the shared empty array is returned.
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Empty array, matching the descriptor's element count of 0.
			return new KSerializer[0];
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			// The cast runs before the null checks, so a value of another type fails with
			// ClassCastException before either check.
			CustomerResource customerResource = (CustomerResource) value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(customerResource, "value");
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
			// Opening and then closing the structure with nothing between them writes an empty
			// object in the target format.
			CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
			int defaultValue = DEFAULT_VALUE;
			compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
		}

		static {
			// INSTANCE is assigned first so that the descriptor constructor below receives a
			// non-null serializer, which it can query for child serializers.
			INSTANCE = new CustomerResourceSerializer();
			// Element count 0, matching the absence of addElement calls.
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource", INSTANCE, 0);
			// Attaches a runtime copy of the class's @Resource annotation, so code that reads
			// annotations from the descriptor sees the same path as the annotation on the class.
			pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/index.php/mobileService/customer"));
			descriptor = pluginGeneratedSerialDescriptor;
		}
	}

	public static final class Companion {}

	/**
	 * Child of the root whose only state is the parent link. Its Companion has no serializer
	 * accessor, unlike most siblings.
	 */
	@Serializable
	@Resource(path = "/current")
	public static final class CustomerCurrent {
		public static final Companion Companion = new Companion();
		/**
		 * Never null when built through the constructors shown: each one either creates a new root
		 * or keeps the instance the root serializer returned.
		 */
		public final CustomerResource parent;

		/**
		 * Delegates to the int constructor, which ignores the 0.
		 */
		public CustomerCurrent() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerCurrent(int seen, CustomerResource parent) {
			// Example: input without a parent field leaves seen = 0, and 0 & 1 = 0, so a new root
			// is created. Input with the field gives seen = 1, and the decoded root is kept.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The argument does not change the outcome; the parent is always a new root.
		 */
		public CustomerCurrent(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer with one optional element, parent at index 0, delegated to the root
		 * serializer.
		 */
		public static final class CustomerCurrentSerializer implements GeneratedSerializer {
			public static final CustomerCurrentSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				// Starts as null and is handed to decodeSerializableElement as the previous value.
				// If parent appears twice, the second read sees the first result.
				CustomerResource parent = null;
				// Bit 0 records that index 0 was read. The constructor uses it to choose between
				// the decoded parent and a default.
				int seen = 0;
				boolean reading = true;
				// Loops until the format reports DECODE_DONE (-1). The format may return indices
				// in any order and may repeat one.
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// A duplicate parent field overwrites the earlier value and sets the
							// same bit again, so the last occurrence wins.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Only index 0 is declared, so any other index aborts decoding.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				// Defaults are resolved in the constructor from seen, not here.
				return new CustomerCurrent(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				// One serializer per descriptor element, in index order: index 0 is the parent.
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerCurrent customerCurrent = (CustomerCurrent) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerCurrent, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerCurrent.Companion;
				// Writes the parent when the format asks for defaults, or when the parent differs
				// from a new root. CustomerResource keeps Object's identity equals, so any stored
				// parent differs from the fresh instance, and the element is written in both
				// cases.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerCurrent.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerCurrent.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerCurrentSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerCurrent", INSTANCE, 1);
				// The true flag marks parent as optional. That is why decoding accepts input
				// without it and the constructor supplies a new root.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				// Same runtime-annotation copy as the root descriptor, carrying this class's own
				// path.
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/current"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {}
	}

	/**
	 * Child of the root with the same single optional parent as CustomerCurrent. Its Companion
	 * also exposes serializer().
	 */
	@Serializable
	@Resource(path = "/fields")
	public static final class CustomerDataFields {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public CustomerDataFields() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerDataFields(int seen, CustomerResource parent) {
			// A clear bit 0 means no parent was decoded, so a new root is used rather than leaving
			// the field null.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The int argument is not read; the parent is always a new root.
		 */
		public CustomerDataFields(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Same element layout and rules as CustomerCurrent's serializer, building
		 * CustomerDataFields.
		 */
		public static final class CustomerDataFieldsSerializer implements GeneratedSerializer {
			public static final CustomerDataFieldsSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				// Null until index 0 is read. If it is never read, the constructor ignores this
				// null because bit 0 stays clear.
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Delegates the nested object to the root serializer and flags bit 0
							// so the decoded parent is kept.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Input fields beyond index 0 are rejected rather than skipped.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new CustomerDataFields(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				// Matches the single element added in the static block below.
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerDataFields customerDataFields = (CustomerDataFields) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerDataFields, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerDataFields.Companion;
				// Same rule as the other root children: identity comparison against a new root, so
				// the stored parent is written.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerDataFields.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerDataFields.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerDataFieldsSerializer();
				// The element count passed here, 1, must equal the number of addElement calls that
				// follow, or element indices would not line up.
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerDataFields", INSTANCE, 1);
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/fields"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Returns the shared singleton, so every caller works with one descriptor instance.
			 */
			public final KSerializer<CustomerDataFields> serializer() {
				return CustomerDataFieldsSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root with the same single optional parent element and defaulting rules as
	 * CustomerDataFields.
	 */
	@Serializable
	@Resource(path = "/save")
	public static final class CustomerDataSave {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public CustomerDataSave() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerDataSave(int seen, CustomerResource parent) {
			// Example: seen = 1 keeps the decoded parent; seen = 0 gives a new root.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The argument does not influence the result.
		 */
		public CustomerDataSave(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Reads and writes only the parent element at index 0, delegated to the root serializer.
		 */
		public static final class CustomerDataSaveSerializer implements GeneratedSerializer {
			public static final CustomerDataSaveSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Bit 0 set here is what makes the constructor keep this decoded
							// parent.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				// Hands the mask and the possibly null parent to the decoding constructor, which
				// replaces a missing parent.
				return new CustomerDataSave(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerDataSave customerDataSave = (CustomerDataSave) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerDataSave, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerDataSave.Companion;
				// Parent is written when defaults are requested or when it is not the same object
				// as a fresh root, which holds for every stored parent.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerDataSave.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerDataSave.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerDataSaveSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerDataSave", INSTANCE, 1);
				// Optional parent, as in the sibling descriptors.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/save"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Gives callers the singleton serializer for this resource.
			 */
			public final KSerializer<CustomerDataSave> serializer() {
				return CustomerDataSaveSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root whose annotation covers several path segments at once, so no class exists
	 * for the segments in between. It has the same single optional parent as its siblings.
	 */
	@Serializable
	@Resource(path = "/login/credentials/fields")
	public static final class CustomerLoginFields {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public CustomerLoginFields() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerLoginFields(int seen, CustomerResource parent) {
			// Missing parent in the input gives a new root; a present one is kept as decoded.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The int value is not read.
		 */
		public CustomerLoginFields(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Same element layout as the other root children, producing CustomerLoginFields.
		 */
		public static final class CustomerLoginFieldsSerializer implements GeneratedSerializer {
			public static final CustomerLoginFieldsSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Delegates to the root serializer, passing the previous parent value,
							// and marks bit 0.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Unknown indices stop decoding with an exception.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new CustomerLoginFields(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerLoginFields customerLoginFields = (CustomerLoginFields) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerLoginFields, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerLoginFields.Companion;
				// Same write condition as the other root children, based on identity comparison
				// with a fresh root.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerLoginFields.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerLoginFields.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerLoginFieldsSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerLoginFields", INSTANCE, 1);
				// Optional parent; no other elements are declared.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/login/credentials/fields"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Singleton serializer accessor for this resource.
			 */
			public final KSerializer<CustomerLoginFields> serializer() {
				return CustomerLoginFieldsSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root sharing the same multi-segment prefix as CustomerLoginFields but with its
	 * own final segment. It is an independent class, not nested under that sibling.
	 */
	@Serializable
	@Resource(path = "/login/credentials/save")
	public static final class CustomerLoginSave {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public CustomerLoginSave() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerLoginSave(int seen, CustomerResource parent) {
			// Bit 0 clear means no parent was read, so a new root is used.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The argument does not change the new root parent.
		 */
		public CustomerLoginSave(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for the single optional parent element.
		 */
		public static final class CustomerLoginSaveSerializer implements GeneratedSerializer {
			public static final CustomerLoginSaveSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// A repeated parent field replaces the earlier value, since only the
							// last assignment survives.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				// The constructor resolves the default parent from the mask.
				return new CustomerLoginSave(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerLoginSave customerLoginSave = (CustomerLoginSave) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerLoginSave, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerLoginSave.Companion;
				// The parent element is written under the same condition as in the other root
				// children.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerLoginSave.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerLoginSave.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerLoginSaveSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerLoginSave", INSTANCE, 1);
				// Optional parent only.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/login/credentials/save"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Returns the singleton serializer.
			 */
			public final KSerializer<CustomerLoginSave> serializer() {
				return CustomerLoginSaveSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root with the same one-element layout and defaulting as the other root
	 * children.
	 */
	@Serializable
	@Resource(path = "/personal_data_sync")
	public static final class CustomerPersonalDataSync {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public CustomerPersonalDataSync() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public CustomerPersonalDataSync(int seen, CustomerResource parent) {
			// No parent in the input leaves bit 0 clear and selects a new root.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The int argument is not used to build the result.
		 */
		public CustomerPersonalDataSync(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for one optional parent element at index 0.
		 */
		public static final class CustomerPersonalDataSyncSerializer implements GeneratedSerializer {
			public static final CustomerPersonalDataSyncSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Nested decode through the root serializer; bit 0 is set after it
							// returns.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Any index other than 0 ends decoding with UnknownFieldException.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new CustomerPersonalDataSync(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				CustomerPersonalDataSync customerPersonalDataSync = (CustomerPersonalDataSync) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(customerPersonalDataSync, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = CustomerPersonalDataSync.Companion;
				// Parent is written when defaults are requested or when it is not identical to a
				// fresh root.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(customerPersonalDataSync.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, customerPersonalDataSync.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new CustomerPersonalDataSyncSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.CustomerPersonalDataSync", INSTANCE, 1);
				// Optional parent, matching the constructor's defaulting.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/personal_data_sync"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Singleton serializer accessor.
			 */
			public final KSerializer<CustomerPersonalDataSync> serializer() {
				return CustomerPersonalDataSyncSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root with one optional parent element. Like CustomerCurrent, its Companion has
	 * no serializer accessor.
	 */
	@Serializable
	@Resource(path = "/password/reset")
	public static final class PasswordReset {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public PasswordReset() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public PasswordReset(int seen, CustomerResource parent) {
			// Bit 0 decides between the decoded parent and a new root.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The argument is ignored; the parent is a new root.
		 */
		public PasswordReset(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for the single optional parent at index 0.
		 */
		public static final class PasswordResetSerializer implements GeneratedSerializer {
			public static final PasswordResetSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Decodes the nested root and records bit 0.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Extra fields in the input are rejected.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new PasswordReset(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				PasswordReset passwordReset = (PasswordReset) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(passwordReset, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = PasswordReset.Companion;
				// Same identity-based condition for writing the parent.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(passwordReset.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, passwordReset.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new PasswordResetSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.PasswordReset", INSTANCE, 1);
				// Parent marked optional.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/password/reset"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {}
	}

	/**
	 * Child of the root whose path spans several segments, with the same optional parent rules as
	 * its siblings.
	 */
	@Serializable
	@Resource(path = "/confirmation/email/send")
	public static final class ResendEmail {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public ResendEmail() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public ResendEmail(int seen, CustomerResource parent) {
			// Missing parent (seen = 0) gives a new root; seen = 1 keeps the decoded one.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The int value has no effect.
		 */
		public ResendEmail(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for this resource's single optional parent element.
		 */
		public static final class ResendEmailSerializer implements GeneratedSerializer {
			public static final ResendEmailSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// The previous parent is passed in, and bit 0 is set once this element
							// is read.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Indices other than 0 abort decoding.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new ResendEmail(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				ResendEmail resendEmail = (ResendEmail) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(resendEmail, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = ResendEmail.Companion;
				// Written under the same condition as the sibling serializers.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(resendEmail.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, resendEmail.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new ResendEmailSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.ResendEmail", INSTANCE, 1);
				// Optional parent only.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/confirmation/email/send"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Returns the singleton serializer.
			 */
			public final KSerializer<ResendEmail> serializer() {
				return ResendEmailSerializer.INSTANCE;
			}
		}
	}

	/**
	 * Child of the root that is also the parent type of STORAGE. STORAGE code builds default
	 * instances of it with the int constructor.
	 */
	@Serializable
	@Resource(path = "/storages")
	public static final class STORAGES {
		public static final Companion Companion = new Companion();
		/**
		 * Holds the root link, so STORAGE and its descendants reach the root through this object.
		 */
		public final CustomerResource parent;

		public STORAGES() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public STORAGES(int seen, CustomerResource parent) {
			// Absent parent gives a new root; a present one is kept.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * Used by STORAGE as its default parent. The int argument does not affect the result.
		 */
		public STORAGES(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for STORAGES. STORAGE's serializer uses it for its parent element at index 0.
		 */
		public static final class STORAGESSerializer implements GeneratedSerializer {
			public static final STORAGESSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Decodes the root parent and flags bit 0.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Only index 0 is valid for this resource.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new STORAGES(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				STORAGES storages = (STORAGES) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(storages, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = STORAGES.Companion;
				// Written under the same rule as the other root children. CustomerResource uses
				// identity equals, so a stored parent is never equal to the fresh one.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(storages.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, storages.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new STORAGESSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.STORAGES", INSTANCE, 1);
				// Optional parent, so STORAGE input may carry an empty STORAGES object.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/storages"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Singleton serializer accessor for STORAGES.
			 */
			public final KSerializer<STORAGES> serializer() {
				return STORAGESSerializer.INSTANCE;
			}
		}

		/**
		 * Resource for one named storage under STORAGES. The placeholder in its path is filled
		 * from storageName, which has no default and is required in the input.
		 */
		@Serializable
		@Resource(path = "/{storageName}")
		public static final class STORAGE {
			public static final Companion Companion = new Companion();
			/**
			 * Defaults to a new STORAGES when absent from decoded input, and always does when
			 * built through the public constructor.
			 */
			public final STORAGES parent;
			/**
			 * Required path parameter; both construction paths leave it non-null for well-formed
			 * input.
			 */
			public final String storageName;

			// Used when decoding; storageName (bit 1) is required, parent (bit 0) is optional
			public STORAGE(int seen, STORAGES parent, String storageName) {
				// Bit 1 (value 2) marks storageName. Example: seen = 1 means only parent was read,
				// 1 & 2 = 0, so throwMissingFieldException is called with required mask 2 and this
				// descriptor to report the absent field.
				if (2 != (seen & 0x2)) {
					PluginExceptionsKt.throwMissingFieldException(seen, 2, STORAGESerializer.descriptor);
					throw null;
				}
				// The required check passed, so only the optional parent needs a default. With
				// seen = 2, bit 0 is clear and a new STORAGES is used.
				if ((seen & 0x1) == 0) {
					this.parent = new STORAGES(0);
				} else {
					this.parent = parent;
				}
				this.storageName = storageName;
			}

			/**
			 * Public form for callers: the parent is always a new STORAGES, and a null storageName
			 * is rejected with an exception.
			 */
			public STORAGE(String storageName) {
				STORAGES storages = new STORAGES(0);
				Intrinsics.checkNotNullParameter(storageName, "storageName");
				this.parent = storages;
				this.storageName = storageName;
			}

			/**
			 * Serializer for STORAGE with two elements: parent at index 0 (optional) and
			 * storageName at index 1 (required).
			 */
			public static final class STORAGESerializer implements GeneratedSerializer {
				public static final STORAGESerializer INSTANCE;
				public static final PluginGeneratedSerialDescriptor descriptor;

				@Override
				public final SerialDescriptor getDescriptor() {
					return descriptor;
				}

				@Override
				public final Object deserialize(Decoder decoder) {
					Intrinsics.checkNotNullParameter(decoder, "decoder");
					PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
					CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
					compositeDecoder.decodeSequentially();
					// Both locals start null and are only trusted when the matching bit in seen is
					// set.
					STORAGES parent = null;
					int seen = 0;
					String storageName = null;
					boolean reading = true;
					while (reading) {
						int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
						switch (index) {
							case -1:
								reading = false;
								break;
							case 0:
								// Decodes a nested STORAGES, which in turn decodes its own root
								// parent.
								parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGES.STORAGESSerializer.INSTANCE, parent);
								seen |= 0x1;
								break;
							case 1:
								// Reads the required string and sets bit 1 (value 2), which the
								// constructor checks.
								storageName = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
								seen |= 0x2;
								break;
							default:
								throw new UnknownFieldException(index);
						}
					}
					compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
					// A missing storageName is detected only here, in the constructor, after
					// endStructure has already run.
					return new STORAGE(seen, parent, storageName);
				}

				@Override
				public final KSerializer<?>[] typeParametersSerializers() {
					return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
				}

				@Override
				public final KSerializer<?>[] childSerializers() {
					// Order follows descriptor indices: 0 is STORAGES and 1 is String.
					return new KSerializer[]{STORAGES.STORAGESSerializer.INSTANCE, StringSerializer.INSTANCE};
				}

				@Override
				public final void serialize(Encoder encoder, Object value) {
					STORAGE storage = (STORAGE) value;
					Intrinsics.checkNotNullParameter(encoder, "encoder");
					Intrinsics.checkNotNullParameter(storage, "value");
					PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
					CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
					Companion companion = STORAGE.Companion;
					// A new STORAGES is compared by identity, so any stored parent is written.
					if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(storage.parent, new STORAGES(0)))
						compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGES.STORAGESSerializer.INSTANCE, storage.parent);
					// storageName is written unconditionally because it has no default.
					compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, storage.storageName);
					compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
				}

				static {
					INSTANCE = new STORAGESerializer();
					PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.STORAGES.STORAGE", INSTANCE, 2);
					// Parent is optional (true) but storageName is required (false), consistent
					// with the constructor checking only mask 2.
					pluginGeneratedSerialDescriptor.addElement("parent", true);
					pluginGeneratedSerialDescriptor.addElement("storageName", false);
					pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/{storageName}"));
					descriptor = pluginGeneratedSerialDescriptor;
				}
			}

			public static final class Companion {}

			/**
			 * Resource for a key entry inside one storage. Unlike the types above, its parent has
			 * no default, so the caller must supply a STORAGE.
			 */
			@Serializable
			@Resource(path = "/keys/{key}")
			public static final class KEY {
				public static final Companion Companion = new Companion();
				/**
				 * No default is provided; in decoded objects it is always present because the
				 * constructor requires bit 0.
				 */
				public final STORAGE parent;
				public final String key;

				// Used when decoding; both parent (bit 0) and key (bit 1) are required
				public KEY(int seen, STORAGE parent, String key) {
					// Both bits are required: seen & 3 must equal 3. Example: only key read gives
					// 2, only parent gives 1, and either case calls throwMissingFieldException
					// with required mask 3.
					if (3 != (seen & 0x3)) {
						PluginExceptionsKt.throwMissingFieldException(seen, 3, KEYSerializer.descriptor);
						throw null;
					}
					this.parent = parent;
					this.key = key;
				}

				/**
				 * Only key is null-checked here; parent is stored exactly as passed.
				 */
				public KEY(STORAGE parent, String key) {
					Intrinsics.checkNotNullParameter(key, "key");
					this.parent = parent;
					this.key = key;
				}

				/**
				 * Serializer for KEY with two required elements, parent (a STORAGE) and key (a
				 * String).
				 */
				public static final class KEYSerializer implements GeneratedSerializer {
					public static final KEYSerializer INSTANCE;
					public static final PluginGeneratedSerialDescriptor descriptor;

					@Override
					public final SerialDescriptor getDescriptor() {
						return descriptor;
					}

					@Override
					public final Object deserialize(Decoder decoder) {
						Intrinsics.checkNotNullParameter(decoder, "decoder");
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
						CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
						compositeDecoder.decodeSequentially();
						STORAGE parent = null;
						int seen = 0;
						String key = null;
						boolean reading = true;
						while (reading) {
							int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
							switch (index) {
								case -1:
									reading = false;
									break;
								case 0:
									// Delegates to STORAGE's serializer. A nested object without
									// storageName fails inside that serializer before KEY is
									// built.
									parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGE.STORAGESerializer.INSTANCE, parent);
									seen |= 0x1;
									break;
								case 1:
									// Reads the key string and sets bit 1.
									key = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
									seen |= 0x2;
									break;
								default:
									throw new UnknownFieldException(index);
							}
						}
						compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
						// The constructor enforces that both bits are present.
						return new KEY(seen, parent, key);
					}

					@Override
					public final KSerializer<?>[] typeParametersSerializers() {
						return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
					}

					@Override
					public final KSerializer<?>[] childSerializers() {
						// Index 0 uses STORAGE's serializer and index 1 uses the String
						// serializer, matching the descriptor.
						return new KSerializer[]{STORAGE.STORAGESerializer.INSTANCE, StringSerializer.INSTANCE};
					}

					@Override
					public final void serialize(Encoder encoder, Object value) {
						KEY keyResource = (KEY) value;
						Intrinsics.checkNotNullParameter(encoder, "encoder");
						Intrinsics.checkNotNullParameter(keyResource, "value");
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
						CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
						Companion companion = KEY.Companion;
						// Both elements are written with no default comparison because neither is
						// optional.
						compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGE.STORAGESerializer.INSTANCE, keyResource.parent);
						compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, keyResource.key);
						compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
					}

					static {
						INSTANCE = new KEYSerializer();
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.STORAGES.STORAGE.KEY", INSTANCE, 2);
						// Both elements are flagged required, mirroring the constructor's mask of
						// 3.
						pluginGeneratedSerialDescriptor.addElement("parent", false);
						pluginGeneratedSerialDescriptor.addElement("key", false);
						pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/keys/{key}"));
						descriptor = pluginGeneratedSerialDescriptor;
					}
				}

				public static final class Companion {
					/**
					 * Returns the singleton serializer.
					 */
					public final KSerializer<KEY> serializer() {
						return KEYSerializer.INSTANCE;
					}
				}
			}

			/**
			 * Same shape and rules as KEY under a different path template: a required STORAGE
			 * parent and a required key string.
			 */
			@Serializable
			@Resource(path = "/values/{key}")
			public static final class VALUE {
				public static final Companion Companion = new Companion();
				public final STORAGE parent;
				public final String key;

				// Used when decoding; both parent (bit 0) and key (bit 1) are required
				public VALUE(int seen, STORAGE parent, String key) {
					// Example: seen = 3 passes; seen = 1 or 2 reports the missing element through
					// the required mask 3.
					if (3 != (seen & 0x3)) {
						PluginExceptionsKt.throwMissingFieldException(seen, 3, VALUESerializer.descriptor);
						throw null;
					}
					this.parent = parent;
					this.key = key;
				}

				/**
				 * key is null-checked and parent is stored unchanged.
				 */
				public VALUE(STORAGE parent, String key) {
					Intrinsics.checkNotNullParameter(key, "key");
					this.parent = parent;
					this.key = key;
				}

				/**
				 * Serializer for VALUE with two required elements at indices 0 and 1.
				 */
				public static final class VALUESerializer implements GeneratedSerializer {
					public static final VALUESerializer INSTANCE;
					public static final PluginGeneratedSerialDescriptor descriptor;

					@Override
					public final SerialDescriptor getDescriptor() {
						return descriptor;
					}

					@Override
					public final Object deserialize(Decoder decoder) {
						Intrinsics.checkNotNullParameter(decoder, "decoder");
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
						CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
						compositeDecoder.decodeSequentially();
						STORAGE parent = null;
						int seen = 0;
						String key = null;
						boolean reading = true;
						while (reading) {
							int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
							switch (index) {
								case -1:
									reading = false;
									break;
								case 0:
									// The nested STORAGE is decoded through its own serializer,
									// which enforces storageName.
									parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGE.STORAGESerializer.INSTANCE, parent);
									seen |= 0x1;
									break;
								case 1:
									// The key string sets bit 1 for the constructor's check.
									key = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
									seen |= 0x2;
									break;
								default:
									throw new UnknownFieldException(index);
							}
						}
						compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
						return new VALUE(seen, parent, key);
					}

					@Override
					public final KSerializer<?>[] typeParametersSerializers() {
						return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
					}

					@Override
					public final KSerializer<?>[] childSerializers() {
						return new KSerializer[]{STORAGE.STORAGESerializer.INSTANCE, StringSerializer.INSTANCE};
					}

					@Override
					public final void serialize(Encoder encoder, Object value) {
						VALUE valueResource = (VALUE) value;
						Intrinsics.checkNotNullParameter(encoder, "encoder");
						Intrinsics.checkNotNullParameter(valueResource, "value");
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
						CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
						Companion companion = VALUE.Companion;
						// Parent and key are always written, in index order.
						compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, STORAGE.STORAGESerializer.INSTANCE, valueResource.parent);
						compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, valueResource.key);
						compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
					}

					static {
						INSTANCE = new VALUESerializer();
						PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.STORAGES.STORAGE.VALUE", INSTANCE, 2);
						// Both elements are required, matching the constructor check.
						pluginGeneratedSerialDescriptor.addElement("parent", false);
						pluginGeneratedSerialDescriptor.addElement("key", false);
						pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("/values/{key}"));
						descriptor = pluginGeneratedSerialDescriptor;
					}
				}

				public static final class Companion {
					/**
					 * Singleton serializer accessor for VALUE.
					 */
					public final KSerializer<VALUE> serializer() {
						return VALUESerializer.INSTANCE;
					}
				}
			}
		}
	}

	/**
	 * Child of the root with the same single optional parent element as its siblings.
	 */
	@Serializable
	@Resource(path = "account_deletion/request")
	public static final class AccountDeletion {
		public static final Companion Companion = new Companion();
		public final CustomerResource parent;

		public AccountDeletion() {
			this(0);
		}

		// Used when decoding; bit 0 of seen is set when the parent was present
		public AccountDeletion(int seen, CustomerResource parent) {
			// No parent in the input gives a new root; otherwise the decoded one is used.
			if ((seen & 0x1) == 0) {
				this.parent = new CustomerResource();
			} else {
				this.parent = parent;
			}
		}

		/**
		 * The int argument plays no part in building the result.
		 */
		public AccountDeletion(int mask) {
			CustomerResource customerResource = new CustomerResource();
			this.parent = customerResource;
		}

		/**
		 * Serializer for the optional parent at index 0.
		 */
		public static final class AccountDeletionSerializer implements GeneratedSerializer {
			public static final AccountDeletionSerializer INSTANCE;
			public static final PluginGeneratedSerialDescriptor descriptor;

			@Override
			public final SerialDescriptor getDescriptor() {
				return descriptor;
			}

			@Override
			public final Object deserialize(Decoder decoder) {
				Intrinsics.checkNotNullParameter(decoder, "decoder");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
				compositeDecoder.decodeSequentially();
				CustomerResource parent = null;
				int seen = 0;
				boolean reading = true;
				while (reading) {
					int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
					switch (index) {
						case -1:
							reading = false;
							break;
						case 0:
							// Decodes through the root serializer and sets bit 0.
							parent = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, parent);
							seen |= 0x1;
							break;
						default:
							// Undeclared indices stop decoding.
							throw new UnknownFieldException(index);
					}
				}
				compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
				return new AccountDeletion(seen, parent);
			}

			@Override
			public final KSerializer<?>[] typeParametersSerializers() {
				return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
			}

			@Override
			public final KSerializer<?>[] childSerializers() {
				return new KSerializer[]{CustomerResourceSerializer.INSTANCE};
			}

			@Override
			public final void serialize(Encoder encoder, Object value) {
				AccountDeletion accountDeletion = (AccountDeletion) value;
				Intrinsics.checkNotNullParameter(encoder, "encoder");
				Intrinsics.checkNotNullParameter(accountDeletion, "value");
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
				CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
				Companion companion = AccountDeletion.Companion;
				// Same identity-based write condition as the other root children.
				if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || !Intrinsics.areEqual(accountDeletion.parent, new CustomerResource()))
					compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, CustomerResourceSerializer.INSTANCE, accountDeletion.parent);
				compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
			}

			static {
				INSTANCE = new AccountDeletionSerializer();
				PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.resource.CustomerResource.AccountDeletion", INSTANCE, 1);
				// Parent marked optional.
				pluginGeneratedSerialDescriptor.addElement("parent", true);
				pluginGeneratedSerialDescriptor.pushClassAnnotation(new CustomerResourceAnnotation("account_deletion/request"));
				descriptor = pluginGeneratedSerialDescriptor;
			}
		}

		public static final class Companion {
			/**
			 * Singleton serializer accessor.
			 */
			public final KSerializer<AccountDeletion> serializer() {
				return AccountDeletionSerializer.INSTANCE;
			}
		}
	}
}
