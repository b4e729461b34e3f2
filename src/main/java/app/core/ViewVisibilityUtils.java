/*
 * Static helpers plus two shared objects created once at class load. setVisibility applies one
 * visibility value to each view in a list. keysForValue returns the first key mapped to a given
 * value. loader holds an ImageInfo created reflectively from DefaultImageInfo's no-argument
 * constructor.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ViewVisibilityUtils {

    public static final SavedStateSerializer instance = new SavedStateSerializer();
    public static final ImageInfo loader;

    static {
        ImageInfo created = null;
        try {
            // An exception from lookup or construction is caught rather than failing class
            // loading, so users of loader must allow for null.
            created = (ImageInfo) DefaultImageInfo.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // stays null when the implementation can't be created
        }

        loader = created;
    }

    public static final void setVisibility(int visibility, ArrayList<View> views) {
        Iterator<View> iterator = views.iterator();

        while (iterator.hasNext()) {
            iterator.next().setVisibility(visibility);
        }
    }

    public static final String keysForValue(ArrayMap3<String, String> map, String value) {
        Set<Map.Entry<String, String>> sourceMap = map.entrySet();
        Map<String, String> destinationMap = (new LinkedHashMap<>());
        Iterator<Map.Entry<String, String>> iterator = sourceMap.iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Intrinsics.areEqual is null-safe, so a null value matches entries mapped to null.
            if (Intrinsics.areEqual(((Object) entry.getValue()), value)) {
                destinationMap.put(entry.getKey(), entry.getValue());
            }
        }

        Set<Map.Entry<String, String>> entrySet = destinationMap.entrySet();
        ArrayList<String> results = (new ArrayList<>(destinationMap.size()));

        for (Map.Entry<String, String> entry : entrySet) {
            results.add(entry.getKey());
        }

        // Returns the first matching key in the map's entry-set order, which the LinkedHashMap
        // keeps, or null when nothing matches. For a to x, b to y, c to x and the value x, it
        // gives a.
        return (String) CollectionsKt.firstOrNull(results);
    }
}
