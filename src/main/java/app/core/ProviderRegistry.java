package app.core;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The journey planner's providers, read once from the "providers" resource of the current
 * manifest. Without that resource the list is empty.
 */
public final class ProviderRegistry {
    public static final String RESOURCE = "providers";
    public static ProviderRegistry instance;

    public final List<ProviderEntry> providers;
    /**
     * The same entries by lower-case id.
     */
    public final Map<String, ProviderEntry> byId;

    public ProviderRegistry(List<ProviderEntry> providers) {
        this.providers = Collections.unmodifiableList(providers);
        this.byId = new HashMap<>(providers.size());
        for (ProviderEntry entry : providers) {
            byId.put(entry.id.toLowerCase(Locale.US), entry);
        }
    }

    public static synchronized ProviderRegistry getInstance() {
        if (instance == null) {
            List<ProviderEntry> entries = null;
            try {
                entries = (List<ProviderEntry>) MapRepository.getInstance().loadList(RESOURCE, ProviderEntry.listType);
            } catch (ProcessingException e) {
                ErrorLogger.logException("u3b", e);
            }
            instance = new ProviderRegistry(entries != null ? entries : new ArrayList<ProviderEntry>());
        }
        return instance;
    }

    /**
     * The first entry with a search target of this domain and provider code, or null.
     */
    public final ProviderEntry find(int domain, int code) {
        for (ProviderEntry entry : providers) {
            for (SearchTarget target : entry.searchTargets) {
                if (target.domain == domain && target.code == code) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Adds the entry's search targets to the filters, one ProviderFilter per domain holding the
     * accepted provider codes. A missing entry adds nothing.
     */
    public static void addFilter(SparseArray<ProviderFilter> filters, ProviderEntry entry) {
        if (entry == null) {
            return;
        }
        for (SearchTarget target : entry.searchTargets) {
            ProviderFilter filter = filters.get(target.domain);
            if (filter == null) {
                filter = new ProviderFilter(target.domain, new ArrayList<Integer>());
                filters.put(target.domain, filter);
            }
            List<Integer> codes = filter.getProviderCodes();
            if (!codes.contains(target.code)) {
                codes.add(target.code);
            }
        }
    }
}
