package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class InitParametersSerializer implements KSerializer {

    public static final InitParametersSerializer INSTANCE = new InitParametersSerializer();
    public static final pe8 descriptor = ve8.b("de.rendavia.mobileservice.cartPrice.dto.InitParametersDto", new SerialDescriptor[0], InitParametersDescriptorBuilder.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        InitParameters initParameters = (InitParameters) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Anything other than the two DTO types, including null, goes to encoder.g().
        if (initParameters instanceof InitParametersMobilePayDto) {
            encoder.j(InitParametersMobilePayDto.Companion.serializer(), initParameters);
        } else if (initParameters instanceof InitParametersGooglePayDto) {
            encoder.j(InitParametersGooglePayDto.Companion.serializer(), initParameters);
        } else {
            encoder.g();
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        InitParameters initParameters;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // This works only with decoders that are ur4; any other decoder fails the cast.
        zr4 jsonElementDecodeJsonElement = ((ur4) decoder).t();
        // gt4 or kr4 elements, a missing "type", or a "type" failing k() all yield null rather
        // than an error.
        if ((jsonElementDecodeJsonElement instanceof gt4) || (jsonElementDecodeJsonElement instanceof kr4)) {
            return null;
        }
        jt4 jsonObject = bs4.f(jsonElementDecodeJsonElement);
        if (!jsonObject.containsKey("type")) {
            return null;
        }
        zr4 jsonElement = (zr4) jsonObject.get("type");
        if (jsonElement == null || !bs4.g(jsonElement).k()) {
            return null;
        }
        Object jsonElement2 = jsonObject.get("type");
        Intrinsics.checkNotNull(jsonElement2);
        String content = bs4.g((zr4) jsonElement2).i();
        // Matching is exact and case-sensitive. An unrecognised type string throws ff8 instead of
        // returning null.
        if (Intrinsics.areEqual(content, "MobilePay")) {
            // The whole element, including "type", is handed to the chosen DTO serializer.
            initParameters = (InitParameters) hr4.d.f(InitParametersMobilePayDto.Companion.serializer(), jsonElementDecodeJsonElement);
        } else {
            if (!Intrinsics.areEqual(content, "GooglePay")) {
                throw new ff8("Initparameters: type not valid");
            }
            initParameters = (InitParameters) hr4.d.f(InitParametersGooglePayDto.Companion.serializer(), jsonElementDecodeJsonElement);
        }
        return initParameters;
    }
}
