/*
 * Serializable animation settings with two concrete variants, circular and linear, that share a
 * switched flag and a speed. Each variant has a serializer that builds its descriptor once and
 * decodes elements by index into local values, setting one bit per element seen. It passes that
 * bit mask to a constructor that fills in defaults for absent optional elements. Encoding goes
 * through writeSelf and writeLinearSelf, which omit elements still at their defaults unless the
 * encoder asks for them. The base companion returns a polymorphic serializer built lazily by
 * AnimationDtoSerializerFactory, which picks the variant by its serial name.
 */
package app.core;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public abstract class AnimationDto {
    /**
     * Defaults to false; writeSelf treats false as the default and omits it.
     */
    private boolean switched = false;

    /**
     * Defaults to 100, the value the seen-mask constructor restores and writeSelf compares against
     * before omitting the element.
     */
    private int speed = 100;

    public AnimationDto() {
    }

    // Used by the generated serializers: bit 0 marks "switched", bit 1 marks "speed" as present.
    public AnimationDto(int seenMask, boolean switched, int speed) {
        // An absent flag falls back to false even if a value was passed, so the decoder's
        // placeholder arguments never reach the fields; mask 0 yields switched false and speed 100
        // whatever was passed.
        this.switched = (seenMask & 1) == 0 ? false : switched;
        if ((seenMask & 2) == 0) {
            this.speed = 100;
        } else {
            this.speed = speed;
        }
    }

    /**
     * Writes elements 0 and 1, skipping each one that equals its default unless
     * shouldEncodeElementDefault asks for defaults: speed 100 is dropped, speed 150 is written.
     * Subclass writers call this first, so the shared elements keep indices 0 and 1.
     */
    public static final void writeSelf(AnimationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.switched) {
            output.encodeBooleanElement(serialDesc, 0, self.switched);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.speed != 100) {
            output.encodeIntElement(serialDesc, 1, self.speed);
        }
    }

    public final boolean getSwitched() {
        return switched;
    }

    /**
     * The circular variant has no fields beyond those of the base class, so its serializer handles
     * only the two shared elements.
     */
    @Serializable
    public static final class CircularAnimationDto extends AnimationDto {
        public static final Companion Companion = new Companion();

        public CircularAnimationDto() {
        }

        public CircularAnimationDto(int seenMask, boolean switched, int speed) {
            super(seenMask, switched, speed);
        }

        public static final class CircularAnimationDtoSerializer implements GeneratedSerializer {
            public static final CircularAnimationDtoSerializer INSTANCE = new CircularAnimationDtoSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // The true flag marks each element as optional, which lets input leave it out and
                // the constructor fill in the default.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("circular", INSTANCE, 2);
                desc.addElement("switched", true);
                desc.addElement("speed", true);
                descriptor = desc;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                input.decodeSequentially();
                // Placeholders: the constructor replaces whatever these hold with defaults unless
                // the matching bit in seenMask is set.
                boolean reading = true;
                int seenMask = 0;
                boolean switched = false;
                int speed = 0;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        // -1 is the decoder's signal that no elements remain, which ends the loop.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            switched = input.decodeBooleanElement(desc, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            speed = input.decodeIntElement(desc, 1);
                            seenMask |= 2;
                            break;
                        default:
                            // Any index other than 0 or 1 aborts decoding with an exception
                            // instead of being skipped.
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                // With input carrying only speed 150, seenMask is 2 and the object gets speed 150
                // and switched false.
                return new CircularAnimationDto(seenMask, switched, speed);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Serializer order must match the descriptor's element indices: boolean for 0, int
                // for 1.
                return new KSerializer[]{BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                // The cast throws ClassCastException for any value that is not a
                // CircularAnimationDto.
                CircularAnimationDto dto = (CircularAnimationDto) value;
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                AnimationDto.writeSelf(dto, output, desc);
                output.endStructure(desc);
            }
        }

        public static final class Companion {
            public final KSerializer<CircularAnimationDto> serializer() {
                return CircularAnimationDtoSerializer.INSTANCE;
            }
        }
    }

    /**
     * The linear variant adds a required direction and a mode defaulting to "repeat", as elements
     * 2 and 3.
     */
    @Serializable
    public static final class LinearAnimationDto extends AnimationDto {
        public static final Companion Companion = new Companion();

        private final String direction;

        private final String mode;

        public LinearAnimationDto(int seenMask, boolean switched, int speed, String direction, String mode) {
            super(seenMask, switched, speed);
            // "direction" (bit 2) is required
            if (4 != (seenMask & 4)) {
                // When the direction bit is clear, the library call throws a missing-field
                // exception naming the descriptor, so no instance is built without a decoded
                // direction.
                PluginExceptionsKt.throwMissingFieldException(seenMask, 4, LinearAnimationDtoSerializer.descriptor);
                throw null;
            }
            this.direction = direction;
            // Mask 5 (switched and direction only) gives speed 100 and mode "repeat"; mask 13
            // (switched, direction and mode) keeps the decoded mode.
            if ((seenMask & 8) == 0) {
                this.mode = "repeat";
            } else {
                this.mode = mode;
            }
        }

        /**
         * Writes the shared elements through writeSelf first, then direction every time because it
         * has no default, then mode only when it differs from "repeat" or defaults are requested.
         */
        public static final void writeLinearSelf(LinearAnimationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
            AnimationDto.writeSelf(self, output, serialDesc);
            output.encodeStringElement(serialDesc, 2, self.direction);
            if (output.shouldEncodeElementDefault(serialDesc, 3) || !Objects.equals(self.mode, "repeat")) {
                output.encodeStringElement(serialDesc, 3, self.mode);
            }
        }

        public final String getMode() {
            return mode;
        }

        /**
         * Equality looks only at direction and mode; two instances that differ only in switched or
         * speed compare equal and hash alike.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LinearAnimationDto)) return false;
            LinearAnimationDto that = (LinearAnimationDto) other;
            if (!Objects.equals(direction, that.direction)) return false;
            if (!Objects.equals(mode, that.mode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two string hashes as 31 * direction + mode, using the same two fields
            // as equals.
            int result = direction.hashCode() * 31;
            return mode.hashCode() + result;
        }

        @Override
        public final String toString() {
            return "LinearAnimationDto(direction=" + direction + ", mode=" + mode + ")";
        }

        public static final class LinearAnimationDtoSerializer implements GeneratedSerializer {
            public static final LinearAnimationDtoSerializer INSTANCE = new LinearAnimationDtoSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Four elements; direction is the only one marked non-optional, matching the
                // constructor's mask-4 check.
                PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("linear", INSTANCE, 4);
                desc.addElement("switched", true);
                desc.addElement("speed", true);
                desc.addElement("direction", false);
                desc.addElement("mode", true);
                descriptor = desc;
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                input.decodeSequentially();
                // Bits 1, 2, 4 and 8 record switched, speed, direction and mode as seen, in
                // descriptor order.
                int seenMask = 0;
                boolean switched = false;
                int speed = 0;
                String direction = null;
                String mode = null;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            switched = input.decodeBooleanElement(desc, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            speed = input.decodeIntElement(desc, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            direction = input.decodeStringElement(desc, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            mode = input.decodeStringElement(desc, 3);
                            seenMask |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                return new LinearAnimationDto(seenMask, switched, speed, direction, mode);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer[] serializers = new KSerializer[4];
                serializers[0] = BooleanSerializer.INSTANCE;
                serializers[1] = IntSerializer.INSTANCE;
                // Direction and mode both use the string serializer, so slots 2 and 3 share one
                // instance.
                serializers[3] = serializers[2] = StringSerializer.INSTANCE;
                return serializers;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                LinearAnimationDto dto = (LinearAnimationDto) value;
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                // All element writing goes through writeLinearSelf, between beginStructure and
                // endStructure.
                LinearAnimationDto.writeLinearSelf(dto, output, desc);
                output.endStructure(desc);
            }
        }

        public static final class Companion {
            public final KSerializer<LinearAnimationDto> serializer() {
                return LinearAnimationDtoSerializer.INSTANCE;
            }
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * PUBLICATION mode lets concurrent first callers each run the factory, but only one resulting
     * serializer is stored and returned from then on.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AnimationDtoSerializerFactory.INSTANCE);

    public static final class Companion {
        public final KSerializer<AnimationDto> serializer() {
            // Unchecked cast of the lazily built serializer; once it is built, every call returns
            // that same instance.
            return (KSerializer<AnimationDto>) (KSerializer) AnimationDto.serializerLazy.getValue();
        }
    }
}
