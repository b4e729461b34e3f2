/*
 * Builds, when invoked, a map from extra JSON names to element indexes for one serial descriptor.
 * Names come from a single AlternativeNames annotation on each element. When the Json
 * configuration ignores case and the descriptor's kind equals SimpleNamed.Unknown.instance, every
 * name is lowercased and each element's own name is added as well. An empty result is replaced by
 * the shared EmptyMap instance.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import androidx.compose.ui.modifier.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Lambda;

final class ParameterNameMap extends Lambda implements Function0 {
    public final SerialDescriptor $this_jsonCachedSerialNames;
    public final Json $this_jsonCachedSerialNames$inlined;

    public ParameterNameMap(SerialDescriptor descriptor, Json json) {
        super(0);
        this.$this_jsonCachedSerialNames = descriptor;
        this.$this_jsonCachedSerialNames$inlined = json;
    }

    @Override
    public final Object invoke() {
        boolean z;
        // Kept in insertion order, so names are registered element by element from index 0 upward.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Map map2 = linkedHashMap;
        Json json = this.$this_jsonCachedSerialNames$inlined;
        boolean caseInsensitive = json.configuration.caseInsensitive;
        SerialDescriptor descriptor = this.$this_jsonCachedSerialNames;
        // Lowercasing needs both conditions; with case-insensitive matching off, or with any other
        // kind, names are stored exactly as written.
        if (caseInsensitive && Intrinsics.areEqual(descriptor.getKind(), SimpleNamed.Unknown.instance)) {
            z = true;
        } else {
            z = false;
        }
        JsonNamesUtils.checkDescriptor(descriptor, json);
        int count = descriptor.getElementsCount();
        for (int i = 0; i < count; i++) {
            Iterable<Annotation> annotations = (Iterable) descriptor.getElementAnnotations(i);
            ArrayList list = new ArrayList();
            // Only AlternativeNames annotations are collected; other annotation types on the
            // element are ignored.
            for (Object annotation : annotations) {
                if (annotation instanceof AlternativeNames) {
                    list.add(annotation);
                }
            }
            AlternativeNames alternativeNames = (AlternativeNames) CollectionHelpers.singleOrNull(list);
            if (alternativeNames != null) {
                String[] names = alternativeNames.names();
                if (names != null) {
                    for (String str : names) {
                        if (z) {
                            // Locale.ROOT keeps lowercasing independent of the device language, as
                            // with the Turkish dotted I. For example, "UserId" is stored as
                            // "userid" mapped to index i.
                            str = str.toLowerCase(Locale.ROOT);
                        }
                        JsonNamesUtils.putName(map2, descriptor, str, i);
                    }
                }
            }
            // element names are only registered again when matching ignores case
            String elementName;
            if (z) {
                elementName = descriptor.getElementName(i).toLowerCase(Locale.ROOT);
            } else {
                elementName = null;
            }
            if (elementName != null) {
                JsonNamesUtils.putName(map2, descriptor, elementName, i);
            }
        }
        // An empty result is not returned as a fresh LinkedHashMap; callers get the shared empty
        // instance.
        if (map2.isEmpty()) {
            return EmptyMap.INSTANCE;
        }
        return map2;
    }
}
