/*
 * Builds two static lookup tables between DetectedActivityType values and integer codes.
 * codeByType gives each enum constant a code by its ordinal through a fixed table, and typeByCode
 * is its exact inverse. The inverse is wrapped so that UnknownTypeFallback supplies the default
 * for a missing code. Both maps are filled once, in the static initializer, and keep insertion
 * order.
 */
package app.core;

import kotlin.collections.MapsKt;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ActivityTypeMap {
    public static final LinkedHashMap codeByType;
    /**
     * The default is applied by Kotlin's getValue lookup; plain Map.get still returns null for an
     * unassigned code such as 6.
     */
    public static final Map<Integer, DetectedActivityType> typeByCode;

    static {
        new ActivityTypeMap();
        DetectedActivityType[] types = DetectedActivityType.values();
        int capacity = MapsKt.mapCapacity(types.length);
        // The capacity is never below 16.
        LinkedHashMap codes = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (DetectedActivityType type : types) {
            int code;
            // Ordinal 0 gets code 3, so looking up 3 in typeByCode returns the first constant. The
            // eight codes are distinct, so the inverse map keeps all eight entries.
            switch (type.ordinal()) {
                case 0:
                    code = 3;
                    break;
                case 1:
                    code = 5;
                    break;
                case 2:
                    code = 2;
                    break;
                case 3:
                    code = 7;
                    break;
                case 4:
                    code = 1;
                    break;
                case 5:
                    code = 8;
                    break;
                case 6:
                    code = 0;
                    break;
                case 7:
                    code = 4;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            codes.put(type, code);
        }
        codeByType = codes;
        Iterable entries = (Iterable) codeByType.entrySet();
        int reversedCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Map reversed = new LinkedHashMap<>(reversedCapacity >= 16 ? reversedCapacity : 16);
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            DetectedActivityType type = (DetectedActivityType) entry.getKey();
            // Swaps each key and value; because no code repeats, no entry overwrites another.
            reversed.put(((Number) entry.getValue()).intValue(), type);
        }
        // codes without a mapping resolve to UNKNOWN
        typeByCode = MapsKt.withDefault(reversed, UnknownTypeFallback.INSTANCE);
    }
}
