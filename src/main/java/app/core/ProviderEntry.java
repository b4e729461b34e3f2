package app.core;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

/**
 * A provider of the journey planner, as listed in the "providers" resource: its id (also the key
 * of its settings and labels), whether the map shows it by default, its kind and the search
 * targets a search uses for it. Kind 1 providers take no part in the search.
 */
public final class ProviderEntry {
    public static final Type listType = new TypeToken<List<ProviderEntry>>() {
    }.getType();

    public String id;
    public boolean enabled;
    public Provider provider;
    public List<SearchTarget> searchTargets = Collections.emptyList();
    public List<String> stops = Collections.emptyList();
    public List<ProviderAction> actions = Collections.emptyList();
    public List<ProviderAction> callbacks = Collections.emptyList();

    public static final class Provider {
        public int kind;
        public String name;
        public boolean visible;
        public float minZoom;
    }
}
