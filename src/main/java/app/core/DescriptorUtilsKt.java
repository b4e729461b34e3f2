/*
 * Helpers for JSON serialization descriptors. resolveInlineDescriptor replaces a descriptor with
 * the descriptor actually written: it follows contextual serializers found through the serializers
 * module and unwraps inline descriptors, recursively. selectWriteMode chooses the JsonNodeType
 * used to write a value from the descriptor's kind, and uses the resolver to judge map keys by
 * their underlying kind.
 */
package app.core;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.json.Json;

public final class DescriptorUtilsKt {
    public static final SerialDescriptor resolveInlineDescriptor(SerialDescriptor serialDescriptor, FontRequestCallback serializersModule) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(serializersModule, "module");
        // For kind SimpleNamed.Default, the captured class is looked up as a contextual serializer
        // and that serializer's descriptor is resolved recursively. If there is no class,
        // serializer or descriptor, the original descriptor is returned.
        if (Intrinsics.areEqual(serialDescriptor.getKind(), SimpleNamed.Default.INSTANCE)) {
            KClass sbClass = LifecycleOwnerKt.getCapturedKClass(serialDescriptor);
            SerialDescriptor serialDescriptor2 = null;
            KSerializer serializer = sbClass != null ? serializersModule.getContextual(sbClass, EmptyList.INSTANCE) : null;
            if (serializer != null) {
                serialDescriptor2 = serializer.getDescriptor();
            }
            if (serialDescriptor2 != null) {
                SerialDescriptor other = resolveInlineDescriptor(serialDescriptor2, serializersModule);
                if (other != null) {
                    return other;
                }
            }
        } else if (serialDescriptor.isInline()) {
            // An inline descriptor is unwrapped to its single element, recursively, so nested
            // inline wrappers resolve to the innermost element descriptor.
            return resolveInlineDescriptor(serialDescriptor.getElementDescriptor(0), serializersModule);
        }
        return serialDescriptor;
    }

    public static final JsonNodeType selectWriteMode(SerialDescriptor desc, Json json) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(desc, "desc");
        SimpleNamed kind = desc.getKind();
        // Checks run in this order: PolymorphicKind gives POLY_OBJ, ScreenState.LoadingState gives
        // LIST, ScreenState.ErrorState depends on its key, and any other kind gives OBJ.
        if (kind instanceof PolymorphicKind) {
            return JsonNodeType.POLY_OBJ;
        } else {
            JsonNodeType composite = JsonNodeType.LIST;
            if (Intrinsics.areEqual(kind, ScreenState.LoadingState.INSTANCE)) {
                return composite;
            } else if (Intrinsics.areEqual(kind, ScreenState.ErrorState.INSTANCE)) {
                // The first element descriptor is resolved before its kind is read. StopAreaKinds
                // or SimpleNamed.Unknown keys give MAP; any other key gives LIST when
                // allowStructuredMapKeys is on, and otherwise the exception built by
                // ResultKt.illegalKeyKind is thrown.
                SerialDescriptor keyDescriptor = resolveInlineDescriptor(desc.getElementDescriptor(0), json.serializersModule);
                SimpleNamed keyKind = keyDescriptor.getKind();
                if (keyKind instanceof StopAreaKinds || Intrinsics.areEqual(keyKind, SimpleNamed.Unknown.INSTANCE)) {
                    return JsonNodeType.MAP;
                } else {
                    if (json.configuration.allowStructuredMapKeys) {
                        return composite;
                    } else {
                        throw ResultKt.illegalKeyKind(keyDescriptor);
                    }
                }
            } else {
                return JsonNodeType.OBJ;
            }
        }
    }
}
