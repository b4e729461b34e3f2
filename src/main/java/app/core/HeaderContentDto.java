/*
 * Defines a serializable model of header content: an abstract base that holds a width and four
 * margins, and nested subclasses that add their own fields, each paired with a hand-built
 * kotlinx.serialization serializer. Every generated descriptor puts the five layout elements at
 * indices 0 to 4 and the subclass's own elements after them. Decoding reads elements in any order
 * into locals, records a presence bitmask, and passes both to a constructor chain that fills in
 * defaults and rejects missing required elements. Encoding opens a structure and calls a static
 * writer (writeSelf, or writeSchemata for the counters), which first delegates to the base writers
 * and then writes the higher indices. Polymorphic access goes through lazily built sealed-class
 * serializers for the base, for TextDto and for TicketHeaderCounterDto.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Abstract root of every header content variant. width defaults to -1 and each margin defaults to
 * 0. These defaults appear in three places: the no-arg constructor, the bitmask constructor and
 * write. They must change together, or an element left out on writing would read back as a
 * different value.
 */
@Serializable
public abstract class HeaderContentDto {

    /**
     * Entry point for the polymorphic serializer of the whole hierarchy; its serializer() forces
     * serializerLazy instead of returning any subclass serializer.
     */
    public static final HeaderContentDtoSerializers Companion = new HeaderContentDtoSerializers();
    /**
     * Built on first access by HeaderContentDtoSerializerFactory. In PUBLICATION mode, concurrent
     * first readers may each run the factory, but all of them then see the single value that was
     * stored first.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, HeaderContentDtoSerializerFactory.INSTANCE);

    /**
     * Besides being the default, -1 is the one width value that write may leave out of the output.
     */
    private int width;
    /**
     * The margins rely on the JVM zero default in the no-arg constructor, which matches the 0 the
     * bitmask constructor uses for absent margins.
     */
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    /**
     * Used by subclasses that are built in code rather than decoded, such as the inherit singleton
     * and the two counter variants through their own no-arg constructors. Only width needs an
     * explicit assignment.
     */
    public HeaderContentDto() {
        width = -1;
    }

    // Each bit of seen marks a field that was present in the decoded input; absent fields get their defaults.
    public HeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Bit value 1 is width. With seen = 0, width becomes -1 and every margin 0, whatever
        // numbers were passed in, so placeholder locals from a decoder never leak into the fields.
        this.width = (seen & 1) == 0 ? -1 : width;
        // Bit values 2, 4, 8 and 16 stand for margin_left, margin_top, margin_right and
        // margin_bottom, the same order as descriptor indices 1 to 4. For example, seen = 6 keeps
        // the decoded left and top margins and zeroes the right and bottom ones.
        if ((seen & 2) == 0) {
            this.marginLeft = 0;
        } else {
            this.marginLeft = marginLeft;
        }
        if ((seen & 4) == 0) {
            this.marginTop = 0;
        } else {
            this.marginTop = marginTop;
        }
        if ((seen & 8) == 0) {
            this.marginRight = 0;
        } else {
            this.marginRight = marginRight;
        }
        if ((seen & 16) == 0) {
            this.marginBottom = 0;
        } else {
            this.marginBottom = marginBottom;
        }
    }

    /**
     * Writes elements 0 to 4 for any subclass. A field equal to its default (-1 for width, 0 for
     * margins) is written only when output.shouldEncodeElementDefault is true; otherwise it is skipped and the
     * reader's default restores it. Subclass writers call this before writing their own elements,
     * which start at index 5.
     */
    public static final void write(HeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Example: a width of 300 is always written, while a width of -1 is written only when the
        // format asks for defaults. Without it, the reader's clear bit 0 rebuilds -1.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.width != -1) {
            output.encodeIntElement(serialDesc, 0, self.width);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.marginLeft != 0) {
            output.encodeIntElement(serialDesc, 1, self.marginLeft);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.marginTop != 0) {
            output.encodeIntElement(serialDesc, 2, self.marginTop);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.marginRight != 0) {
            output.encodeIntElement(serialDesc, 3, self.marginRight);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.marginBottom != 0) {
            output.encodeIntElement(serialDesc, 4, self.marginBottom);
        }
    }

    /**
     * The layout fields have no setters; in this code they are assigned only in the two
     * constructors, so these getters report the decoded or default values.
     */
    public final int getMarginBottom() {
        return this.marginBottom;
    }

    public final int getMarginLeft() {
        return this.marginLeft;
    }

    public final int getMarginRight() {
        return this.marginRight;
    }

    public final int getMarginTop() {
        return this.marginTop;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * Variant with a single required color string. It is serialized under the name analog_clock as
     * six elements: the five layout ints and color at index 5.
     */
    @Serializable
    public static final class AnalogClockHeaderContentDto extends HeaderContentDto {

        /**
         * serializer() hands out the eagerly created
         * AnalogClockHeaderContentDtoSerializer.INSTANCE, so no lazy initialization is involved at
         * this level.
         */
        public static final AnalogClockCompanion Companion = new AnalogClockCompanion();
        /**
         * Required element: the constructor refuses a mask without bit 5, and the decoder fills
         * this through decodeStringElement.
         */
        private final String color;

        /**
         * Reached from deserialize with the mask collected there. The base constructor runs first
         * and resolves the layout defaults before the required check for color.
         */
        public AnalogClockHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // 32 is bit 5, color. Masking seen with 32 and comparing the result to 32 succeeds
            // only if that bit is set. For seen = 1 (width only), the masked value is 0 and
            // decoding fails.
            if (32 != (seen & 32)) {
                AnalogClockHeaderContentDtoSerializer.INSTANCE.getClass();
                // throwMissingFieldException compares seen with the required mask, uses the
                // descriptor to name each missing element, and throws MissingFieldException, so
                // control does not continue to the assignment.
                PluginExceptionsKt.throwMissingFieldException(seen, 32, AnalogClockHeaderContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.color = color;
            }
        }

        /**
         * Element indices fix the order: the base fills 0 to 4 and color then takes 5. color is
         * written every time because it has no default the reader could restore.
         */
        public static final void writeSelf(AnalogClockHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.color);
        }

        @Override
        public final boolean equals(Object o) {
            // Equality is decided by color alone; the inherited width and margins are not
            // compared.
            if (this == o) return true;
            if (!(o instanceof AnalogClockHeaderContentDto)) return false;
            AnalogClockHeaderContentDto analogClockHeaderContentDto = (AnalogClockHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.color, analogClockHeaderContentDto.color)) return false;
            return true;
        }

        public final String getColor() {
            return this.color;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals by hashing only color, so instances that compare equal share a
            // hash.
            return this.color.hashCode();
        }

        @Override
        public final String toString() {
            // The text names the class and color only; layout values do not appear in it.
            return FloatUtils2.joinThree("AnalogClockHeaderContentDto(color=", this.color, ")");
        }

        /**
         * GeneratedSerializer for the analog_clock form. Its only instance and its descriptor are
         * created together in the static block, and the companion and the sealed factory both hand
         * out that instance.
         */
        public static final class AnalogClockHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final AnalogClockHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                // The descriptor is created with this serializer as its owner and an element count
                // of 6. The six addElement calls below must match that count, and their order
                // fixes the index each element is decoded and encoded under.
                AnalogClockHeaderContentDtoSerializer analogClockHeaderContentDtoSerializer = new AnalogClockHeaderContentDtoSerializer();
                INSTANCE = analogClockHeaderContentDtoSerializer;
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("analog_clock", analogClockHeaderContentDtoSerializer, 6);
                // The boolean marks an element as optional, so the layout elements may be absent
                // from input. color at index 5 is the only element marked false.
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Reads one analog_clock structure. The locals start at placeholder values. Any value
             * that is not read is discarded, because the constructor substitutes a default for
             * every clear bit.
             */
            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                // The return value is not used, so elements are always read through the index loop
                // below, which accepts them in any order.
                input.decodeSequentially();
                String color = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                // index only controls the loop: it is set to 0 when decodeElementIndex returns -1,
                // the end-of-structure value, and the loop then exits.
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            // Each case sets the bit for its index (1 shifted left by the index).
                            // If the decoder reports the same index twice, the later value
                            // replaces the earlier one and the bit simply stays set.
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            color = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        default:
                            // Any index this descriptor does not define ends decoding with
                            // UnknownFieldException rather than being skipped.
                            throw new UnknownFieldException(i);
                    }
                }
                // The structure is closed before the object is built, so a required-field failure
                // in the constructor happens only after the whole input for this structure has
                // been consumed.
                input.endStructure(serialDesc);
                // Example: input holding width 200 and a color gives seen = 1 + 32 = 33. The
                // constructor keeps width 200, zeroes all four margins and stores the color.
                return new AnalogClockHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // The class has no type parameters, so the shared empty array is returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // One serializer per descriptor element, in index order: IntSerializer for the
                // five layout ints, then StringSerializer for color.
                IntSerializer child = IntSerializer.INSTANCE;
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                AnalogClockHeaderContentDto self = (AnalogClockHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                // beginStructure and endStructure bracket writeSelf, which emits the elements
                // between them through the returned CompositeEncoder.
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class AnalogClockCompanion {
            public final KSerializer<AnalogClockHeaderContentDto> serializer() {
                return AnalogClockHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Variant carrying an image key string and an AnimationDto, both required. It is serialized as
     * animated_image with seven elements.
     */
    @Serializable
    public static final class AnimatedImageHeaderContentDto extends HeaderContentDto {

        public static final AnimatedImageCompanion Companion = new AnimatedImageCompanion();
        /**
         * Only index 6 needs a serializer that is not a primitive, so the other slots stay null.
         * writeSelf, deserialize and childSerializers() all read index 6 from this array, keeping
         * the three in step.
         */
        public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, AnimationDto.Companion.serializer()};
        private final String key;
        private final AnimationDto animation;

        public AnimatedImageHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String key, AnimationDto animation) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // 96 is 32 + 64, the bits for key (index 5) and animation (index 6). With seen = 32
            // (key only), the masked value is 32, not 96, and decoding fails with animation named
            // as missing.
            if (96 != (seen & 96)) {
                AnimatedImageHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 96, AnimatedImageHeaderContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.key = key;
                this.animation = animation;
            }
        }

        public static final void writeSelf(AnimatedImageHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.key);
            // The animation value is handed to AnimationDto's own serializer through
            // encodeSerializableElement; key has already been written at index 5.
            output.encodeSerializableElement(serialDesc, 6, childSerializers[6], self.animation);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AnimatedImageHeaderContentDto)) return false;
            AnimatedImageHeaderContentDto animatedImageHeaderContentDto = (AnimatedImageHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.key, animatedImageHeaderContentDto.key)) return false;
            if (!Intrinsics.areEqual(this.animation, animatedImageHeaderContentDto.animation)) return false;
            return true;
        }

        public final AnimationDto getAnimation() {
            return this.animation;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            // Produces key.hashCode() * 31 + animation.hashCode(). For example, a key hash of 2
            // and an animation hash of 5 give 62 + 5 = 67.
            int keyHash = this.key.hashCode() * 31;
            return this.animation.hashCode() + keyHash;
        }

        @Override
        public final String toString() {
            // animation is rendered through its own toString; layout fields are not included.
            return "AnimatedImageHeaderContentDto(key=" + this.key + ", animation=" + this.animation + ")";
        }

        public static final class AnimatedImageHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final AnimatedImageHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                AnimatedImageHeaderContentDtoSerializer animatedImageHeaderContentDtoSerializer = new AnimatedImageHeaderContentDtoSerializer();
                INSTANCE = animatedImageHeaderContentDtoSerializer;
                // Seven elements: layout at 0 to 4, key at 5 and animation at 6, with both of the
                // last two marked required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("animated_image", animatedImageHeaderContentDtoSerializer, 7);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("key", false);
                pluginGeneratedSerialDescriptor.addElement("animation", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                // The static array is read once; slot 6 supplies the AnimationDto serializer used
                // in case 6.
                KSerializer<Object>[] serializers = childSerializers;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                // key and animation start as null. The constructor stores them only after the 96
                // check has passed, and that check passes only if both cases below ran.
                AnimationDto animation = null;
                String key = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            key = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            // decodeSerializableElement receives the value decoded so far, which
                            // is null the first time index 6 appears.
                            animation = (AnimationDto) input.decodeSerializableElement(serialDesc, 6, serializers[6], animation);
                            seen |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: width, key and animation present give seen = 1 + 32 + 64 = 97. Masked
                // with 96 this is 96, so construction succeeds with all margins at 0.
                return new AnimatedImageHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, key, animation);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] serializers = childSerializers;
                IntSerializer child = IntSerializer.INSTANCE;
                // Index 6 reuses the array's AnimationDto serializer instead of a new lookup, so
                // this list matches what encoding and decoding use.
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE, serializers[6]};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                AnimatedImageHeaderContentDto self = (AnimatedImageHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class AnimatedImageCompanion {
            public final KSerializer<AnimatedImageHeaderContentDto> serializer() {
                return AnimatedImageHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Holds the same fields as the analog clock variant, a single required color at index 5, but
     * under the serial name color. The polymorphic serializer tells the two apart only by that
     * name.
     */
    @Serializable
    public static final class ColorHeaderContentDto extends HeaderContentDto {

        public static final ColorCompanion Companion = new ColorCompanion();
        private final String color;

        public ColorHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // Bit 5 is the only required bit here; every layout bit may be clear.
            if (32 != (seen & 32)) {
                ColorHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 32, ColorHeaderContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.color = color;
            }
        }

        /**
         * Writes the layout through the base, then color at index 5 unconditionally.
         */
        public static final void writeSelf(ColorHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.color);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ColorHeaderContentDto)) return false;
            ColorHeaderContentDto colorHeaderContentDto = (ColorHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.color, colorHeaderContentDto.color)) return false;
            return true;
        }

        public final String getColor() {
            return this.color;
        }

        @Override
        public final int hashCode() {
            // Hash derived from color alone, in line with equals.
            return this.color.hashCode();
        }

        @Override
        public final String toString() {
            return FloatUtils2.joinThree("ColorHeaderContentDto(color=", this.color, ")");
        }

        public static final class ColorHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final ColorHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                ColorHeaderContentDtoSerializer colorHeaderContentDtoSerializer = new ColorHeaderContentDtoSerializer();
                INSTANCE = colorHeaderContentDtoSerializer;
                // The class serial name color and the element name color at index 5 are
                // independent: the first selects this serializer in polymorphic input, the second
                // names the field inside it.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("color", colorHeaderContentDtoSerializer, 6);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                String color = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                int index = 1;
                // Same index-to-bit scheme as the other variants: index n sets bit 1 << n, so
                // index 5 sets 32.
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            color = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: input holding only color gives seen = 32, so width becomes -1 and every
                // margin 0.
                return new ColorHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Five ints and one string, in descriptor order.
                IntSerializer child = IntSerializer.INSTANCE;
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                ColorHeaderContentDto self = (ColorHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class ColorCompanion {
            public final KSerializer<ColorHeaderContentDto> serializer() {
                return ColorHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    public static final class HeaderContentDtoSerializers {
        public final KSerializer<HeaderContentDto> serializer() {
            return (KSerializer<HeaderContentDto>) (KSerializer) serializerLazy.getValue();
        }
    }

    /**
     * Variant with a required list of color strings and an optional direction string that becomes
     * vertical when absent. It is serialized as gradient_color with seven elements.
     */
    @Serializable
    public static final class GradientColorHeaderContentDto extends HeaderContentDto {

        public static final GradientColorCompanion Companion = new GradientColorCompanion();
        /**
         * Slot 5 holds the ArrayListSerializer for the color list, and the other slots are null
         * and unused. direction at index 6 is a plain string and is handled by the string element
         * methods instead.
         */
        public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};
        private final List<String> color;
        private final String direction;

        public GradientColorHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, List<String> color, String direction) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // Only bit 5, the color list, is required. Bit 6, direction, is tested separately
            // below, because its absence is allowed.
            if (32 != (seen & 32)) {
                GradientColorHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 32, GradientColorHeaderContentDtoSerializer.descriptor);
                throw null;
            }
            this.color = color;
            // A clear bit 6 means direction was absent and takes vertical. This constant and the
            // comparison in writeSelf must stay the same string, or an omitted direction would
            // read back as something else.
            if ((seen & 64) == 0) {
                this.direction = "vertical";
            } else {
                this.direction = direction;
            }
        }

        public static final void writeSelf(GradientColorHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            // The list is written every time, even when empty, because it has no default value.
            output.encodeSerializableElement(serialDesc, 5, childSerializers[5], self.color);
            // direction is omitted when it equals "vertical", unless output.shouldEncodeElementDefault is true.
            if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.direction, "vertical")) {
                output.encodeStringElement(serialDesc, 6, self.direction);
            }
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GradientColorHeaderContentDto)) return false;
            GradientColorHeaderContentDto gradientColorHeaderContentDto = (GradientColorHeaderContentDto) o;
            // Intrinsics.areEqual falls through to List.equals here, so the two lists must hold
            // equal elements in the same order.
            if (!Intrinsics.areEqual(this.color, gradientColorHeaderContentDto.color)) return false;
            if (!Intrinsics.areEqual(this.direction, gradientColorHeaderContentDto.direction)) return false;
            return true;
        }

        public final List<String> getColor() {
            return this.color;
        }

        public final String getDirection() {
            return this.direction;
        }

        @Override
        public final int hashCode() {
            // Produces color.hashCode() * 31 + direction.hashCode(). List.hashCode depends on
            // element order, consistent with the ordered comparison in equals.
            int colorHash = this.color.hashCode() * 31;
            return this.direction.hashCode() + colorHash;
        }

        @Override
        public final String toString() {
            List<String> color = this.color;
            String direction = this.direction;
            StringBuilder sb = new StringBuilder("GradientColorHeaderContentDto(color=");
            sb.append(color);
            sb.append(", direction=");
            sb.append(direction);
            sb.append(")");
            return sb.toString();
        }

        public static final class GradientColorHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final GradientColorHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                GradientColorHeaderContentDtoSerializer gradientColorHeaderContentDtoSerializer = new GradientColorHeaderContentDtoSerializer();
                INSTANCE = gradientColorHeaderContentDtoSerializer;
                // direction is the only element after the layout ones that is marked optional,
                // which matches the constructor checking only bit 5 as required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("gradient_color", gradientColorHeaderContentDtoSerializer, 7);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", false);
                pluginGeneratedSerialDescriptor.addElement("direction", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                KSerializer<Object>[] serializers = childSerializers;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                List<String> color = null;
                // direction starts null. If index 6 never appears, bit 6 stays clear and the
                // constructor stores vertical, so this null never reaches the field.
                String direction = null;
                int seen = 0;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            // The whole list is decoded in one call by the ArrayListSerializer
                            // from slot 5.
                            color = (List<String>) input.decodeSerializableElement(serialDesc, 5, serializers[5], color);
                            seen |= 32;
                            continue;
                        case 6:
                            direction = input.decodeStringElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: a color list with two entries and no direction gives seen = 32. The
                // list is kept and direction becomes vertical.
                return new GradientColorHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, direction);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] serializers = childSerializers;
                IntSerializer child = IntSerializer.INSTANCE;
                // Index 6 is StringSerializer, which matches decodeStringElement in case 6 and
                // encodeStringElement in writeSelf.
                return new KSerializer[]{child, child, child, child, child, serializers[5], StringSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                GradientColorHeaderContentDto self = (GradientColorHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class GradientColorCompanion {
            public final KSerializer<GradientColorHeaderContentDto> serializer() {
                return GradientColorHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Variant with one required key string, serialized as gyroscope_image. Its element layout is
     * identical to the image variant, so only the serial name separates the two.
     */
    @Serializable
    public static final class GyroscopeImageHeaderContentDto extends HeaderContentDto {

        public static final GyroscopeImageCompanion Companion = new GyroscopeImageCompanion();
        private final String key;

        public GyroscopeImageHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String key) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // 32 is the bit for key at index 5, the single required element.
            if (32 != (seen & 32)) {
                GyroscopeImageHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 32, GyroscopeImageHeaderContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.key = key;
            }
        }

        /**
         * The base layout comes first, then key at index 5, which is written every time.
         */
        public static final void writeSelf(GyroscopeImageHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.key);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GyroscopeImageHeaderContentDto)) return false;
            GyroscopeImageHeaderContentDto gyroscopeImageHeaderContentDto = (GyroscopeImageHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.key, gyroscopeImageHeaderContentDto.key)) return false;
            return true;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            // Hash of key alone, in line with equals comparing only key.
            return this.key.hashCode();
        }

        @Override
        public final String toString() {
            return FloatUtils2.joinThree("GyroscopeImageHeaderContentDto(key=", this.key, ")");
        }

        public static final class GyroscopeImageHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final GyroscopeImageHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                GyroscopeImageHeaderContentDtoSerializer gyroscopeImageHeaderContentDtoSerializer = new GyroscopeImageHeaderContentDtoSerializer();
                INSTANCE = gyroscopeImageHeaderContentDtoSerializer;
                // Six elements; only key is marked required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("gyroscope_image", gyroscopeImageHeaderContentDtoSerializer, 6);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("key", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                // key starts null and reaches the field only through a mask that includes bit 5.
                String key = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            key = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: margin_top 8 and a key give seen = 4 + 32 = 36. marginTop is kept as 8,
                // width becomes -1 and the other margins 0.
                return new GyroscopeImageHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, key);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                IntSerializer child = IntSerializer.INSTANCE;
                // Five ints followed by the string for key.
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                GyroscopeImageHeaderContentDto self = (GyroscopeImageHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class GyroscopeImageCompanion {
            public final KSerializer<GyroscopeImageHeaderContentDto> serializer() {
                return GyroscopeImageHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Variant with one required key string under the serial name image. It has the same fields as
     * the gyroscope variant, so the decoded type depends only on which serial name chose this
     * serializer.
     */
    @Serializable
    public static final class ImageHeaderContentDto extends HeaderContentDto {

        public static final ImageCompanion Companion = new ImageCompanion();
        private final String key;

        public ImageHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String key) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // Decoding fails unless bit 5, key, is set in seen.
            if (32 != (seen & 32)) {
                ImageHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 32, ImageHeaderContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.key = key;
            }
        }

        /**
         * key is written at index 5 after the base layout.
         */
        public static final void writeSelf(ImageHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.key);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ImageHeaderContentDto)) return false;
            ImageHeaderContentDto imageHeaderContentDto = (ImageHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.key, imageHeaderContentDto.key)) return false;
            return true;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public final int hashCode() {
            // Hash derived from key alone.
            return this.key.hashCode();
        }

        @Override
        public final String toString() {
            return FloatUtils2.joinThree("ImageHeaderContentDto(key=", this.key, ")");
        }

        public static final class ImageHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final ImageHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                ImageHeaderContentDtoSerializer imageHeaderContentDtoSerializer = new ImageHeaderContentDtoSerializer();
                INSTANCE = imageHeaderContentDtoSerializer;
                // Six elements, the last one required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("image", imageHeaderContentDtoSerializer, 6);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("key", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                String key = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            key = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: all five layout elements plus key give seen = 31 + 32 = 63, so every
                // decoded value is kept.
                return new ImageHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, key);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                IntSerializer child = IntSerializer.INSTANCE;
                // Descriptor order: five ints, then the string for key.
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                ImageHeaderContentDto self = (ImageHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class ImageCompanion {
            public final KSerializer<ImageHeaderContentDto> serializer() {
                return ImageHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Variant with no fields of its own. Every use shares one object that carries only the base
     * defaults, and it is serialized as an object named inherit.
     */
    @Serializable
    public static final class InheritHeaderContentDto extends HeaderContentDto {

        /**
         * The shared instance. Because it is created through the no-arg constructor, its width is
         * -1 and its margins are 0.
         */
        public static final InheritHeaderContentDto INSTANCE = new InheritHeaderContentDto();
        /**
         * Built by InheritSerializerFactory on first access, with the same PUBLICATION semantics
         * as the base serializer.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy2 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, InheritSerializerFactory.INSTANCE);

        /**
         * An instance method, reached through INSTANCE, that returns the lazily built object
         * serializer after an unchecked double cast.
         */
        public final KSerializer<InheritHeaderContentDto> serializer() {
            return (KSerializer<InheritHeaderContentDto>) (KSerializer) serializerLazy2.getValue();
        }
    }

    /**
     * Variant with two color strings, two int sizes, a float speed, an optional boolean
     * directionReversed, and int count and distance. It is serialized as security_dots with
     * thirteen elements.
     */
    @Serializable
    public static final class SecurityDotsHeaderContentDto extends HeaderContentDto {

        public static final SecurityDotsCompanion Companion = new SecurityDotsCompanion();
        private final String colorActive;
        private final String colorDefault;
        private final int count;
        private final int distance;
        /**
         * The only optional element after the layout ones; it is false when absent.
         */
        private final boolean directionReversed;
        private final int sizeActive;
        private final int sizeDefault;
        private final float speed;

        /**
         * The parameters follow descriptor order (colorDefault before colorActive, count and
         * distance last), not the order the fields are declared in. deserialize passes the locals
         * in this same order.
         */
        public SecurityDotsHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String colorDefault, String colorActive, int sizeDefault, int sizeActive, float speed, boolean directionReversed, int count, int distance) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // 7136 = 32 + 64 + 128 + 256 + 512 + 2048 + 4096, the bits for indices 5 to 9, 11 and
            // 12. Bit 1024 (index 10, directionReversed) is left out because that element is
            // optional. Input missing count lacks 2048 and fails here.
            if (7136 != (seen & 7136)) {
                SecurityDotsHeaderContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 7136, SecurityDotsHeaderContentDtoSerializer.descriptor);
                throw null;
            }
            this.colorDefault = colorDefault;
            this.colorActive = colorActive;
            this.sizeDefault = sizeDefault;
            this.sizeActive = sizeActive;
            this.speed = speed;
            // Only directionReversed needs a default here; every other field of this class was
            // guaranteed present by the mask test above.
            if ((seen & 1024) == 0) {
                this.directionReversed = false;
            } else {
                this.directionReversed = directionReversed;
            }
            this.count = count;
            this.distance = distance;
        }

        /**
         * Required elements are written every time, in element order 5 to 12. directionReversed is
         * written only when it is true or when output.shouldEncodeElementDefault is true.
         */
        public static final void writeSelf(SecurityDotsHeaderContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 5, self.colorDefault);
            output.encodeStringElement(serialDesc, 6, self.colorActive);
            output.encodeIntElement(serialDesc, 7, self.sizeDefault);
            output.encodeIntElement(serialDesc, 8, self.sizeActive);
            // speed is written as a float element, matching FloatSerializer at index 9 in
            // childSerializers().
            output.encodeFloatElement(serialDesc, 9, self.speed);
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.directionReversed) {
                output.encodeBooleanElement(serialDesc, 10, self.directionReversed);
            }
            output.encodeIntElement(serialDesc, 11, self.count);
            output.encodeIntElement(serialDesc, 12, self.distance);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SecurityDotsHeaderContentDto)) return false;
            SecurityDotsHeaderContentDto securityDotsHeaderContentDto = (SecurityDotsHeaderContentDto) o;
            if (!Intrinsics.areEqual(this.colorDefault, securityDotsHeaderContentDto.colorDefault)) return false;
            if (!Intrinsics.areEqual(this.colorActive, securityDotsHeaderContentDto.colorActive)) return false;
            if (this.sizeDefault != securityDotsHeaderContentDto.sizeDefault) return false;
            if (this.sizeActive != securityDotsHeaderContentDto.sizeActive) return false;
            // Float.compare treats NaN as equal to NaN and distinguishes 0.0f from -0.0f, unlike
            // the == operator on floats.
            if (Float.compare(this.speed, securityDotsHeaderContentDto.speed) != 0) return false;
            if (this.directionReversed != securityDotsHeaderContentDto.directionReversed) return false;
            if (this.count != securityDotsHeaderContentDto.count) return false;
            if (this.distance != securityDotsHeaderContentDto.distance) return false;
            return true;
        }

        public final String getColorActive() {
            return this.colorActive;
        }

        public final String getColorDefault() {
            return this.colorDefault;
        }

        public final int getCount() {
            return this.count;
        }

        public final boolean isDirectionReversed() {
            return this.directionReversed;
        }

        public final int getDistance() {
            return this.distance;
        }

        public final int getSizeActive() {
            return this.sizeActive;
        }

        public final int getSizeDefault() {
            return this.sizeDefault;
        }

        public final float getSpeed() {
            return this.speed;
        }

        @Override
        public final int hashCode() {
            // Starts from colorDefault.hashCode() * 31 and then feeds colorActive, the sizes,
            // speed and count through the HashCombiner and TextInputHelper helpers, with 31 as the
            // multiplier. directionReversed adds 1 or 0 before a product by 31, and distance is
            // added last.
            int colorHash = HashCombiner.hashString(this.colorActive, this.colorDefault.hashCode() * 31, 31);
            int sizeHash = TextInputHelper.hashInt(this.sizeActive, TextInputHelper.hashInt(this.sizeDefault, colorHash, 31), 31);
            return TextInputHelper.hashInt(this.count, (TextInputHelper.hashFloat(this.speed, sizeHash, 31) + (this.directionReversed ? 1 : 0)) * 31, 31) + this.distance;
        }

        @Override
        public final String toString() {
            String colorDefault = this.colorDefault;
            String colorActive = this.colorActive;
            int sizeDefault = this.sizeDefault;
            int sizeActive = this.sizeActive;
            float speed = this.speed;
            boolean directionReversed = this.directionReversed;
            int count = this.count;
            int distance = this.distance;
            // StringBuilderFactory.create receives the first five text pieces, and the remaining
            // fields are appended in descriptor order.
            StringBuilder sb = StringBuilderFactory.create("SecurityDotsHeaderContentDto(colorDefault=", colorDefault, ", colorActive=", colorActive, ", sizeDefault=");
            sb.append(sizeDefault);
            sb.append(", sizeActive=");
            sb.append(sizeActive);
            sb.append(", speed=");
            sb.append(speed);
            sb.append(", directionReversed=");
            sb.append(directionReversed);
            sb.append(", count=");
            sb.append(count);
            sb.append(", distance=");
            sb.append(distance);
            sb.append(")");
            return sb.toString();
        }

        public static final class SecurityDotsHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final SecurityDotsHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                SecurityDotsHeaderContentDtoSerializer securityDotsHeaderContentDtoSerializer = new SecurityDotsHeaderContentDtoSerializer();
                INSTANCE = securityDotsHeaderContentDtoSerializer;
                // Thirteen elements. The serial names mix snake case (color_default, size_active)
                // with directionReversed, and renaming any of them changes which input keys are
                // accepted.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("security_dots", securityDotsHeaderContentDtoSerializer, 13);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color_default", false);
                pluginGeneratedSerialDescriptor.addElement("color_active", false);
                pluginGeneratedSerialDescriptor.addElement("size_default", false);
                pluginGeneratedSerialDescriptor.addElement("size_active", false);
                pluginGeneratedSerialDescriptor.addElement("speed", false);
                pluginGeneratedSerialDescriptor.addElement("directionReversed", true);
                pluginGeneratedSerialDescriptor.addElement("count", false);
                pluginGeneratedSerialDescriptor.addElement("distance", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                // These are placeholders only. Required fields reach the object only through a
                // mask that proves they were read, and directionReversed is replaced by false when
                // bit 10 is clear.
                boolean directionReversed = false;
                String colorDefault = null;
                String colorActive = null;
                float speed = 0.0f;
                int sizeDefault = 0;
                int sizeActive = 0;
                int count = 0;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int seen = 0;
                int distance = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            colorDefault = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            colorActive = input.decodeStringElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            sizeDefault = input.decodeIntElement(serialDesc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            sizeActive = input.decodeIntElement(serialDesc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            // speed uses decodeFloatElement, the counterpart of encodeFloatElement
                            // in writeSelf.
                            speed = input.decodeFloatElement(serialDesc, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            directionReversed = input.decodeBooleanElement(serialDesc, 10);
                            seen |= 1024;
                            continue;
                        case 11:
                            count = input.decodeIntElement(serialDesc, 11);
                            seen |= 2048;
                            continue;
                        case 12:
                            distance = input.decodeIntElement(serialDesc, 12);
                            seen |= 4096;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: all required elements present and directionReversed absent give seen =
                // 7136 exactly. The check passes and directionReversed stays false.
                return new SecurityDotsHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, colorDefault, colorActive, sizeDefault, sizeActive, speed, directionReversed, count, distance);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                IntSerializer child = IntSerializer.INSTANCE;
                // Thirteen entries in index order: five ints, two strings, two ints, a float, a
                // boolean and two ints.
                return new KSerializer[]{child, child, child, child, child, StringSerializer.INSTANCE, StringSerializer.INSTANCE, child, child, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, child, child};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                SecurityDotsHeaderContentDto self = (SecurityDotsHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class SecurityDotsCompanion {
            public final KSerializer<SecurityDotsHeaderContentDto> serializer() {
                return SecurityDotsHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Concrete text variant that combines TextDto's styling elements at indices 5 to 13 with a
     * required text string at index 14. It is serialized as text with fifteen elements.
     */
    @Serializable
    public static final class TextContentDto extends TextDto {

        public static final TextContentCompanion Companion = new TextContentCompanion();
        private final String text;

        /**
         * The first fifteen arguments go to TextDto, which resolves defaults for bits 0 to 13, so
         * this constructor only checks bit 14.
         */
        public TextContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color, int size, boolean italic, boolean bold, String alignment, boolean fading, int fadingDuration, int borderWidth, String borderColor, String text) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor);
            // 16384 is bit 14, text. Without it decoding fails, even though every other element of
            // this descriptor is optional.
            if (16384 != (seen & 16384)) {
                TextContentDtoSerializer.INSTANCE.getClass();
                PluginExceptionsKt.throwMissingFieldException(seen, 16384, TextContentDtoSerializer.descriptor);
                throw null;
            } else {
                this.text = text;
            }
        }

        public static final void writeSelf(TextContentDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            // writeFields covers indices 0 to 13 and may skip defaulted ones; text is then written
            // unconditionally at index 14.
            TextDto.writeFields(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 14, self.text);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TextContentDto)) return false;
            TextContentDto textContentDto = (TextContentDto) o;
            // Only text is compared; the styling and layout fields take no part in equality.
            if (!Intrinsics.areEqual(this.text, textContentDto.text)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.text.hashCode();
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public final String toString() {
            return FloatUtils2.joinThree("TextContentDto(text=", this.text, ")");
        }

        public static final class TextContentDtoSerializer implements GeneratedSerializer {
            public static final TextContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                TextContentDtoSerializer textContentDtoSerializer = new TextContentDtoSerializer();
                INSTANCE = textContentDtoSerializer;
                // Indices 5 to 13 here must match the indices TextDto.writeFields writes and the
                // bits its constructor tests, because the counter descriptors use the same
                // positions.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("text", textContentDtoSerializer, 15);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", true);
                pluginGeneratedSerialDescriptor.addElement("size", true);
                pluginGeneratedSerialDescriptor.addElement("italic", true);
                pluginGeneratedSerialDescriptor.addElement("bold", true);
                pluginGeneratedSerialDescriptor.addElement("alignment", true);
                pluginGeneratedSerialDescriptor.addElement("fading", true);
                pluginGeneratedSerialDescriptor.addElement("fading_duration", true);
                pluginGeneratedSerialDescriptor.addElement("border_width", true);
                pluginGeneratedSerialDescriptor.addElement("border_color", true);
                pluginGeneratedSerialDescriptor.addElement("text", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                // The string locals start null and the other locals start at zero. TextDto
                // replaces every one that was not read with its own default, not with these
                // placeholders.
                String color = null;
                String alignment = null;
                String borderColor = null;
                String text = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int size = 0;
                boolean italic = false;
                boolean bold = false;
                boolean fading = false;
                int fadingDuration = 0;
                int borderWidth = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            color = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            size = input.decodeIntElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            italic = input.decodeBooleanElement(serialDesc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            bold = input.decodeBooleanElement(serialDesc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            alignment = input.decodeStringElement(serialDesc, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            fading = input.decodeBooleanElement(serialDesc, 10);
                            seen |= 1024;
                            continue;
                        case 11:
                            fadingDuration = input.decodeIntElement(serialDesc, 11);
                            seen |= 2048;
                            continue;
                        case 12:
                            borderWidth = input.decodeIntElement(serialDesc, 12);
                            seen |= 4096;
                            continue;
                        case 13:
                            borderColor = input.decodeStringElement(serialDesc, 13);
                            seen |= 8192;
                            continue;
                        case 14:
                            text = input.decodeStringElement(serialDesc, 14);
                            seen |= 16384;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: text plus size 24 give seen = 64 + 16384 = 16448. size stays 24, color
                // and border_color take FFFFFF, alignment becomes left and fading_duration becomes
                // 1.
                return new TextContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor, text);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                IntSerializer child = IntSerializer.INSTANCE;
                StringSerializer stringType = StringSerializer.INSTANCE;
                BooleanSerializer booleanType = BooleanSerializer.INSTANCE;
                // Fifteen entries matching the descriptor: ints at 0 to 4, 6, 11 and 12, booleans
                // at 7, 8 and 10, and strings at 5, 9, 13 and 14.
                return new KSerializer[]{child, child, child, child, child, stringType, child, booleanType, booleanType, stringType, booleanType, child, child, stringType, stringType};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                TextContentDto self = (TextContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                writeSelf(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class TextContentCompanion {
            public final KSerializer<TextContentDto> serializer() {
                return TextContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Abstract styling layer between the base and the variants that carry text. It adds color,
     * size, italic, bold, alignment, fading, fadingDuration, borderWidth and borderColor at
     * indices 5 to 13, and its polymorphic serializer covers the text variant and both counter
     * variants.
     */
    @Serializable
    public static abstract class TextDto extends HeaderContentDto {

        public static final TextDtoCompanion Companion = new TextDtoCompanion();

        /**
         * Sealed serializer for this layer, built lazily by TextDtoSerializerFactory in
         * PUBLICATION mode.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy3 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TextDtoSerializerFactory.INSTANCE);
        /**
         * These fields are not final but are assigned only in the two constructors shown here.
         */
        private String alignment;
        private boolean bold;
        private String borderColor;
        private int borderWidth;
        private String color;
        private boolean fading;
        private int fadingDuration;
        private boolean italic;
        private int size;

        /**
         * Defaults for instances built in code. italic, bold, fading and borderWidth keep their
         * JVM zero values, which equal the defaults the bitmask constructor uses.
         */
        public TextDto() {
            this.color = "FFFFFF";
            this.size = 18;
            this.alignment = "left";
            this.fadingDuration = 1;
            this.borderColor = "FFFFFF";
        }

        public TextDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color, int size, boolean italic, boolean bold, String alignment, boolean fading, int fadingDuration, int borderWidth, String borderColor) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom);
            // Bits 32 through 8192 correspond to indices 5 to 13 in the order of the checks below:
            // color, size, italic, bold, alignment, fading, fadingDuration, borderWidth,
            // borderColor.
            if ((seen & 32) == 0) {
                this.color = "FFFFFF";
            } else {
                this.color = color;
            }
            if ((seen & 64) == 0) {
                this.size = 18;
            } else {
                this.size = size;
            }
            if ((seen & 128) == 0) {
                this.italic = false;
            } else {
                this.italic = italic;
            }
            if ((seen & 256) == 0) {
                this.bold = false;
            } else {
                this.bold = bold;
            }
            if ((seen & 512) == 0) {
                this.alignment = "left";
            } else {
                this.alignment = alignment;
            }
            if ((seen & 1024) == 0) {
                this.fading = false;
            } else {
                this.fading = fading;
            }
            // fadingDuration defaults to 1, not 0. When bit 2048 is clear, the decoder's 0
            // placeholder is discarded in favour of 1.
            if ((seen & 2048) == 0) {
                this.fadingDuration = 1;
            } else {
                this.fadingDuration = fadingDuration;
            }
            if ((seen & 4096) == 0) {
                this.borderWidth = 0;
            } else {
                this.borderWidth = borderWidth;
            }
            if ((seen & 8192) == 0) {
                this.borderColor = "FFFFFF";
            } else {
                this.borderColor = borderColor;
            }
        }

        /**
         * Writes the layout and styling elements, skipping each one that equals its default unless
         * output.shouldEncodeElementDefault is true. These defaults must stay identical to the constructors';
         * otherwise a value equal to one here is omitted and reads back as a different default.
         */
        public static final void writeFields(TextDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            HeaderContentDto.write(self, output, serialDesc);
            // String defaults are compared through Intrinsics.areEqual, which uses equals, so any
            // color string with the characters FFFFFF is omitted, not only the constant itself.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.color, "FFFFFF")) {
                output.encodeStringElement(serialDesc, 5, self.color);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.size != 18) {
                output.encodeIntElement(serialDesc, 6, self.size);
            }
            // A boolean is skipped when false, its default, and written only when true or when
            // defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.italic) {
                output.encodeBooleanElement(serialDesc, 7, self.italic);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.bold) {
                output.encodeBooleanElement(serialDesc, 8, self.bold);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || !Intrinsics.areEqual(self.alignment, "left")) {
                output.encodeStringElement(serialDesc, 9, self.alignment);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.fading) {
                output.encodeBooleanElement(serialDesc, 10, self.fading);
            }
            // fadingDuration 1 is skipped, while 0 is written because it differs from the default.
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.fadingDuration != 1) {
                output.encodeIntElement(serialDesc, 11, self.fadingDuration);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.borderWidth != 0) {
                output.encodeIntElement(serialDesc, 12, self.borderWidth);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 13) || !Intrinsics.areEqual(self.borderColor, "FFFFFF")) {
                output.encodeStringElement(serialDesc, 13, self.borderColor);
            }
        }

        public final String getAlignment() {
            return this.alignment;
        }

        public final boolean isBold() {
            return this.bold;
        }

        public final String getBorderColor() {
            return this.borderColor;
        }

        public final int getBorderWidth() {
            return this.borderWidth;
        }

        public final String getColor() {
            return this.color;
        }

        public final boolean isFading() {
            return this.fading;
        }

        public final int getFadingDuration() {
            return this.fadingDuration;
        }

        public final boolean isItalic() {
            return this.italic;
        }

        public final int getSize() {
            return this.size;
        }

        public static final class TextDtoCompanion {
            public final KSerializer<TextDto> serializer() {
                return (KSerializer<TextDto>) (KSerializer) serializerLazy3.getValue();
            }
        }
    }

    /**
     * Counter variant with no fields of its own: all of its state lives in TicketHeaderCounterDto.
     * It differs from the count-up variant only in its serial name, countdown_security_method.
     */
    @Serializable
    public static final class CountdownSecurityMethodHeaderContentDto extends TicketHeaderCounterDto {

        public static final CountdownSecurityMethodCompanion Companion = new CountdownSecurityMethodCompanion();
        /**
         * Same contents as the base counter array: only slot 14 holds a map serializer with int
         * keys and string values. deserialize and childSerializers() read this copy, while
         * encoding reads TicketHeaderCounterDto.childSerializers.
         */
        public static final KSerializer<Object>[] childSerializers2 = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, StringSerializer.INSTANCE), null};

        /**
         * Produces an all-default instance: width -1, zero margins, the TextDto defaults, an empty
         * schemata map and a null schemaDefault.
         */
        public CountdownSecurityMethodHeaderContentDto() {
        }

        /**
         * Pass-through constructor. Every element of this descriptor is optional, so the chain
         * contains no required-field check for this type.
         */
        public CountdownSecurityMethodHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color, int size, boolean italic, boolean bold, String alignment, boolean fading, int fadingDuration, int borderWidth, String borderColor, Map<Integer, String> schemata, String schemaDefault) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor, schemata, schemaDefault);
        }

        public static final class CountdownSecurityMethodHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final CountdownSecurityMethodHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                CountdownSecurityMethodHeaderContentDtoSerializer countdownSecurityMethodHeaderContentDtoSerializer = new CountdownSecurityMethodHeaderContentDtoSerializer();
                INSTANCE = countdownSecurityMethodHeaderContentDtoSerializer;
                // Sixteen elements, all marked optional. An empty structure therefore decodes to
                // the all-default instance.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("countdown_security_method", countdownSecurityMethodHeaderContentDtoSerializer, 16);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", true);
                pluginGeneratedSerialDescriptor.addElement("size", true);
                pluginGeneratedSerialDescriptor.addElement("italic", true);
                pluginGeneratedSerialDescriptor.addElement("bold", true);
                pluginGeneratedSerialDescriptor.addElement("alignment", true);
                pluginGeneratedSerialDescriptor.addElement("fading", true);
                pluginGeneratedSerialDescriptor.addElement("fading_duration", true);
                pluginGeneratedSerialDescriptor.addElement("border_width", true);
                pluginGeneratedSerialDescriptor.addElement("border_color", true);
                // schemata sits at index 14 and schemata_default at 15. The serial name at 15
                // differs from the field name schemaDefault.
                pluginGeneratedSerialDescriptor.addElement("schemata", true);
                pluginGeneratedSerialDescriptor.addElement("schemata_default", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                KSerializer<Object>[] serializers = CountdownSecurityMethodHeaderContentDto.childSerializers2;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                Map<Integer, String> schemata = null;
                String schemaDefault = null;
                String color = null;
                String alignment = null;
                String borderColor = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int size = 0;
                boolean italic = false;
                boolean bold = false;
                boolean fading = false;
                int fadingDuration = 0;
                int borderWidth = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            color = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            size = input.decodeIntElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            italic = input.decodeBooleanElement(serialDesc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            bold = input.decodeBooleanElement(serialDesc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            alignment = input.decodeStringElement(serialDesc, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            fading = input.decodeBooleanElement(serialDesc, 10);
                            seen |= 1024;
                            continue;
                        case 11:
                            fadingDuration = input.decodeIntElement(serialDesc, 11);
                            seen |= 2048;
                            continue;
                        case 12:
                            borderWidth = input.decodeIntElement(serialDesc, 12);
                            seen |= 4096;
                            continue;
                        case 13:
                            borderColor = input.decodeStringElement(serialDesc, 13);
                            seen |= 8192;
                            continue;
                        case 14:
                            schemata = (Map<Integer, String>) input.decodeSerializableElement(serialDesc, 14, serializers[14], schemata);
                            seen |= 16384;
                            continue;
                        case 15:
                            // An explicit null is accepted here. It sets bit 15 and stores null,
                            // which gives the same result as leaving the element out.
                            schemaDefault = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, schemaDefault);
                            seen |= 32768;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: a schemata map with two entries and nothing else gives seen = 16384.
                // The map is kept, styling takes the TextDto defaults and schemaDefault stays
                // null.
                return new CountdownSecurityMethodHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor, schemata, schemaDefault);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] serializers = CountdownSecurityMethodHeaderContentDto.childSerializers2;
                IntSerializer child = IntSerializer.INSTANCE;
                StringSerializer stringType = StringSerializer.INSTANCE;
                BooleanSerializer booleanType = BooleanSerializer.INSTANCE;
                // Index 15 is wrapped with getNullable so that the element serializer admits null,
                // matching the nullable decode in case 15.
                return new KSerializer[]{child, child, child, child, child, stringType, child, booleanType, booleanType, stringType, booleanType, child, child, stringType, serializers[14], BuiltinSerializersKt.getNullable(stringType)};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                CountdownSecurityMethodHeaderContentDto self = (CountdownSecurityMethodHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                CountdownSecurityMethodCompanion countdownSecurityMethodCompanion = CountdownSecurityMethodHeaderContentDto.Companion;
                // This class has no writeSelf of its own; writeSchemata writes all sixteen
                // elements for it.
                TicketHeaderCounterDto.writeSchemata(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class CountdownSecurityMethodCompanion {
            public final KSerializer<CountdownSecurityMethodHeaderContentDto> serializer() {
                return CountdownSecurityMethodHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Count-up counterpart of the countdown variant: identical fields, descriptor layout and
     * decoding, distinguished only by the serial name countup_security_method.
     */
    @Serializable
    public static final class CountupSecurityMethodHeaderContentDto extends TicketHeaderCounterDto {

        public static final CountupSecurityMethodCompanion Companion = new CountupSecurityMethodCompanion();
        /**
         * Decoding-side array; like the countdown copy, only slot 14, the int-to-string map
         * serializer, is filled.
         */
        public static final KSerializer<Object>[] childSerializers3 = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, StringSerializer.INSTANCE), null};

        public CountupSecurityMethodHeaderContentDto() {
        }

        public CountupSecurityMethodHeaderContentDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color, int size, boolean italic, boolean bold, String alignment, boolean fading, int fadingDuration, int borderWidth, String borderColor, Map<Integer, String> schemata, String schemaDefault) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor, schemata, schemaDefault);
        }

        public static final class CountupSecurityMethodHeaderContentDtoSerializer implements GeneratedSerializer {
            public static final CountupSecurityMethodHeaderContentDtoSerializer INSTANCE;

            public static final PluginGeneratedSerialDescriptor descriptor;
            static {
                CountupSecurityMethodHeaderContentDtoSerializer countupSecurityMethodHeaderContentDtoSerializer = new CountupSecurityMethodHeaderContentDtoSerializer();
                INSTANCE = countupSecurityMethodHeaderContentDtoSerializer;
                // Sixteen optional elements, in the same order as the countdown descriptor.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("countup_security_method", countupSecurityMethodHeaderContentDtoSerializer, 16);
                pluginGeneratedSerialDescriptor.addElement("width", true);
                pluginGeneratedSerialDescriptor.addElement("margin_left", true);
                pluginGeneratedSerialDescriptor.addElement("margin_top", true);
                pluginGeneratedSerialDescriptor.addElement("margin_right", true);
                pluginGeneratedSerialDescriptor.addElement("margin_bottom", true);
                pluginGeneratedSerialDescriptor.addElement("color", true);
                pluginGeneratedSerialDescriptor.addElement("size", true);
                pluginGeneratedSerialDescriptor.addElement("italic", true);
                pluginGeneratedSerialDescriptor.addElement("bold", true);
                pluginGeneratedSerialDescriptor.addElement("alignment", true);
                pluginGeneratedSerialDescriptor.addElement("fading", true);
                pluginGeneratedSerialDescriptor.addElement("fading_duration", true);
                pluginGeneratedSerialDescriptor.addElement("border_width", true);
                pluginGeneratedSerialDescriptor.addElement("border_color", true);
                pluginGeneratedSerialDescriptor.addElement("schemata", true);
                pluginGeneratedSerialDescriptor.addElement("schemata_default", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                KSerializer<Object>[] serializers = CountupSecurityMethodHeaderContentDto.childSerializers3;
                CompositeDecoder input = decoder.beginStructure(serialDesc);
                input.decodeSequentially();
                Map<Integer, String> schemata = null;
                String schemaDefault = null;
                String color = null;
                String alignment = null;
                String borderColor = null;
                int width = 0;
                int marginLeft = 0;
                int marginTop = 0;
                int marginRight = 0;
                int marginBottom = 0;
                int size = 0;
                boolean italic = false;
                boolean bold = false;
                boolean fading = false;
                int fadingDuration = 0;
                int borderWidth = 0;
                int seen = 0;
                int index = 1;
                while (index != 0) {
                    int i = input.decodeElementIndex(serialDesc);
                    switch (i) {
                        case -1:
                            index = 0;
                            continue;
                        case 0:
                            width = input.decodeIntElement(serialDesc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            marginLeft = input.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            marginTop = input.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            marginRight = input.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            marginBottom = input.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            color = input.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            size = input.decodeIntElement(serialDesc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            italic = input.decodeBooleanElement(serialDesc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            bold = input.decodeBooleanElement(serialDesc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            alignment = input.decodeStringElement(serialDesc, 9);
                            seen |= 512;
                            continue;
                        case 10:
                            fading = input.decodeBooleanElement(serialDesc, 10);
                            seen |= 1024;
                            continue;
                        case 11:
                            fadingDuration = input.decodeIntElement(serialDesc, 11);
                            seen |= 2048;
                            continue;
                        case 12:
                            borderWidth = input.decodeIntElement(serialDesc, 12);
                            seen |= 4096;
                            continue;
                        case 13:
                            borderColor = input.decodeStringElement(serialDesc, 13);
                            seen |= 8192;
                            continue;
                        case 14:
                            schemata = (Map<Integer, String>) input.decodeSerializableElement(serialDesc, 14, serializers[14], schemata);
                            seen |= 16384;
                            continue;
                        case 15:
                            // A null value for schemata_default is stored as null with bit 15 set.
                            schemaDefault = input.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, schemaDefault);
                            seen |= 32768;
                            continue;
                        default:
                            throw new UnknownFieldException(i);
                    }
                }
                input.endStructure(serialDesc);
                // Example: an empty structure gives seen = 0, so every field comes from the
                // defaults in the constructor chain.
                return new CountupSecurityMethodHeaderContentDto(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor, schemata, schemaDefault);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] serializers = CountupSecurityMethodHeaderContentDto.childSerializers3;
                IntSerializer child = IntSerializer.INSTANCE;
                StringSerializer stringType = StringSerializer.INSTANCE;
                BooleanSerializer booleanType = BooleanSerializer.INSTANCE;
                return new KSerializer[]{child, child, child, child, child, stringType, child, booleanType, booleanType, stringType, booleanType, child, child, stringType, serializers[14], BuiltinSerializersKt.getNullable(stringType)};
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                CountupSecurityMethodHeaderContentDto self = (CountupSecurityMethodHeaderContentDto) obj;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(self, "value");
                PluginGeneratedSerialDescriptor serialDesc = descriptor;
                CompositeEncoder output = encoder.beginStructure(serialDesc);
                CountupSecurityMethodCompanion countupSecurityMethodCompanion = CountupSecurityMethodHeaderContentDto.Companion;
                // Encoding is shared with the countdown variant through writeSchemata.
                TicketHeaderCounterDto.writeSchemata(self, output, serialDesc);
                output.endStructure(serialDesc);
            }
        }

        public static final class CountupSecurityMethodCompanion {
            public final KSerializer<CountupSecurityMethodHeaderContentDto> serializer() {
                return CountupSecurityMethodHeaderContentDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * Abstract layer that adds a map from int keys to strings (schemata) and a nullable string
     * (schemaDefault) at indices 14 and 15. Its polymorphic serializer covers the two counter
     * variants.
     */
    @Serializable
    public static abstract class TicketHeaderCounterDto extends TextDto {

        public static final TicketHeaderCounterCompanion Companion = new TicketHeaderCounterCompanion();
        /**
         * Slot 14 is the map serializer that writeSchemata uses for encoding; the subclasses keep
         * separate arrays for decoding.
         */
        public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, new LinkedHashMapSerializer(IntSerializer.INSTANCE, StringSerializer.INSTANCE), null};

        /**
         * Sealed serializer for the counter layer, created lazily by
         * TicketHeaderCounterDtoSerializerFactory.
         */
        public static final Lazy<KSerializer<Object>> serializerLazy4 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, TicketHeaderCounterDtoSerializerFactory.INSTANCE);
        /**
         * Both constructors fall back to MapsKt.emptyMap() when no map is supplied.
         */
        private Map<Integer, String> schemata;
        /**
         * Left null when the element is absent; it is also null after an explicit null was
         * decoded.
         */
        private String schemaDefault;

        public TicketHeaderCounterDto() {
            this.schemata = MapsKt.emptyMap();
        }

        public TicketHeaderCounterDto(int seen, int width, int marginLeft, int marginTop, int marginRight, int marginBottom, String color, int size, boolean italic, boolean bold, String alignment, boolean fading, int fadingDuration, int borderWidth, String borderColor, Map<Integer, String> schemata, String schemaDefault) {
            super(seen, width, marginLeft, marginTop, marginRight, marginBottom, color, size, italic, bold, alignment, fading, fadingDuration, borderWidth, borderColor);
            // A clear bit 14 means no schemata element was read, so the shared empty map is used.
            if ((seen & 16384) == 0) {
                this.schemata = MapsKt.emptyMap();
            } else {
                this.schemata = schemata;
            }
            // Bit 15 covers schemata_default; when it is absent the field is null.
            if ((seen & 32768) == 0) {
                this.schemaDefault = null;
            } else {
                this.schemaDefault = schemaDefault;
            }
        }

        /**
         * Writes indices 0 to 15 for either counter subclass: TextDto.writeFields handles 0 to 13,
         * and the map and the nullable string follow.
         */
        public static final void writeSchemata(TicketHeaderCounterDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            TextDto.writeFields(self, output, serialDesc);
            // An empty schemata map equals EmptyMap.INSTANCE and is left out unless
            // output.shouldEncodeElementDefault is true, so a decoded empty map and a missing one read back the
            // same.
            if (output.shouldEncodeElementDefault(serialDesc, 14) || !Intrinsics.areEqual(self.schemata, MapsKt.emptyMap())) {
                output.encodeSerializableElement(serialDesc, 14, childSerializers[14], self.schemata);
            }
            // schemaDefault is written only when non-null or when output.shouldEncodeElementDefault is true.
            if (output.shouldEncodeElementDefault(serialDesc, 15) || self.schemaDefault != null) {
                output.encodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, self.schemaDefault);
            }
        }

        public final String getSchemaDefault() {
            return this.schemaDefault;
        }

        public final Map<Integer, String> getSchemata() {
            return this.schemata;
        }

        public static final class TicketHeaderCounterCompanion {
            public final KSerializer<TicketHeaderCounterDto> serializer() {
                // Unchecked double cast from the lazy value's Object type parameter to the counter
                // type.
                return (KSerializer<TicketHeaderCounterDto>) (KSerializer) serializerLazy4.getValue();
            }
        }
    }
}
