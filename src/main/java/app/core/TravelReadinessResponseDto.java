package app.core;

import java.util.List;

/**
 * Both fields are required on the wire: the descriptor marks neither as optional.
 */
@cf8
public final class TravelReadinessResponseDto {

    public static final Companion Companion = new Companion();

    /**
     * Index 0 is the permissions list and index 1 is the device state list. This order must match
     * the descriptor and write().
     */
    public static final iw4<Object>[] $childSerializers = new iw4[]{new nq(TravelPermission2.Serializer.INSTANCE), new nq(DeviceStatusDto.Serializer.INSTANCE)};

    private final List<TravelPermission2> permissions;

    private final List<DeviceStatusDto> deviceStates;

    /**
     * seen is a bit mask of decoded fields: bit 1 means permissions and bit 2 means deviceStates.
     * Both must be set. For example, seen 1 means deviceStates was missing, and the object is not
     * built.
     */
    public TravelReadinessResponseDto(int seen, List permissions, List deviceStates)
    {
        if (3 != (seen & 3))
        {
            p52.q(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.permissions = permissions;
        this.deviceStates = deviceStates;
    }

    /**
     * Writes both fields in descriptor order, even when a list is empty.
     */
    public static final void write(TravelReadinessResponseDto self, if1 output, j57 serialDescriptor)
    {
        iw4<Object>[] serializers = $childSerializers;
        output.v(serialDescriptor, 0, serializers[0], self.permissions);
        output.v(serialDescriptor, 1, serializers[1], self.deviceStates);
    }

    public final List<DeviceStatusDto> getDeviceStates() {
        return this.deviceStates;
    }

    public final List<TravelPermission2> getPermissions() {
        return this.permissions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TravelReadinessResponseDto)) {
            return false;
        }
        TravelReadinessResponseDto travelReadinessResponseDto = (TravelReadinessResponseDto) obj;
        if (!vi4.a(this.permissions, travelReadinessResponseDto.permissions)) {
            return false;
        }
        if (!vi4.a(this.deviceStates, travelReadinessResponseDto.deviceStates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is 31 times the permissions hash plus the device state hash, matching equals over
        // both lists.
        return this.deviceStates.hashCode() + (this.permissions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<TravelPermission2> list = this.permissions;
        List<DeviceStatusDto> list2 = this.deviceStates;
        StringBuilder sb = new StringBuilder("TravelReadinessResponseDto(permissions=");
        sb.append(list);
        sb.append(", deviceStates=");
        sb.append(list2);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer implements lo3
    {
        public static final Serializer INSTANCE = new Serializer();

        public static final j57 descriptor;

        static {
            // The element names set here are the wire keys. Renaming a field changes the format.
            j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.xixo.sdk.internal.travel.readiness.dto.TravelReadinessResponseDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.m("permissions", false);
            pluginGeneratedSerialDescriptor.m("deviceStates", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // eos.lo3
        public final ne8 a()
        {
            return descriptor;
        }

        @Override // eos.lo3
        public final Object b(a62 decoder)
        {
            vi4.f(decoder, "decoder");
            j57 serialDescriptor = descriptor;
            gf1 gf = decoder.b(serialDescriptor);
            iw4<Object>[] serializers = TravelReadinessResponseDto.$childSerializers;
            gf.K();

            List obj = null;
            boolean decoding = true;
            List obj2 = null;
            int seen = 0;
            while (decoding)
            {
                // An index of -1 ends the object. Any index other than 0 or 1 throws.
                int index = gf.n(serialDescriptor);
                if (index != -1)
                {
                    if (index != 0)
                    {
                        if (index != 1) {
                            throw new tba(index);
                        }
                        // If a field appears twice, the earlier value is passed back to the
                        // decoder.
                        obj2 = (List) gf.o(serialDescriptor, 1, serializers[1], obj2);
                        seen |= 2;
                    }
                    else
                    {
                        obj = (List) gf.o(serialDescriptor, 0, serializers[0], obj);
                        seen |= 1;
                    }
                }
                else
                {
                    decoding = false;
                }
            }
            gf.c(serialDescriptor);
            // Missing fields stay null here, and the constructor rejects them by way of seen.
            return new TravelReadinessResponseDto(seen, obj, obj2);
        }

        @Override // eos.lo3
        public final void e(qo2 encoder, Object obj)
        {
            TravelReadinessResponseDto value = (TravelReadinessResponseDto) obj;

            vi4.f(encoder, "encoder");
            vi4.f(value, "value");

            j57 serialDescriptor = descriptor;
            if1 output = encoder.b(serialDescriptor);
            write(value, output, serialDescriptor);
            output.c(serialDescriptor);
        }

        @Override // eos.lo3
        public final iw4<?>[] c() {
            return j41.g;
        }

        @Override // eos.lo3
        public final iw4<?>[] d() {
            iw4<Object>[] serializers = TravelReadinessResponseDto.$childSerializers;
            // Returns a new array on each call, in index order.
            return new iw4[]{serializers[0], serializers[1]};
        }

    }

    public static final class Companion
    {
        public final iw4<TravelReadinessResponseDto> serializer()
        {
            return Serializer.INSTANCE;
        }
    }

}
