/*
 * Keeps a per-instance map from flag name to Boolean and answers whether a flag is on by passing
 * the stored value, or null when absent, to a shared definition. The static initializer builds
 * those definitions once from the registered providers: exactly one provider gives a single preset
 * flag resolved with TRUE, and any other count gives one descriptor flag per provider. State
 * travels through a Parcel as a count followed by name and 0/1 pairs. Only copyFrom notifies
 * listeners; disableAll and the constructors change state silently.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FeatureFlags implements Parcelable {
    public static final Parcelable.Creator<FeatureFlags> CREATOR;
    /**
     * Built once in the static block and wrapped unmodifiable; isEnabled and enabledNames treat
     * only names in this map as known flags.
     */
    public static final Map<String, FlagDefinition> FLAGS_BY_NAME;
    public static final boolean messagesEnabled = true;
    /**
     * Receives onChanged only from copyFrom. Every constructor, including the copy constructor,
     * starts it empty, so listeners are never carried over to a copy.
     */
    public final HashSet listeners;
    /**
     * Holds only explicit choices. A name missing here is passed to resolve as null, so the
     * definition supplies the default.
     */
    public final SimpleArrayMap<String, Boolean> state;

    public interface Listener {
        void onChanged(FeatureFlags flags);
    }

    static {
        ArrayList arrayList = new ArrayList();
        List<ProviderEntry> descriptors = ProviderRegistry.getInstance().providers;
        // With a single provider its flag is preset with TRUE; with zero providers the loop below
        // adds nothing and the map ends up empty.
        if (descriptors.size() == 1) {
            ProviderEntry flag = descriptors.get(0);
            arrayList.add(new PresetFlag(flag, Boolean.TRUE));
        } else {
            for (ProviderEntry flag : descriptors) {
                arrayList.add(new DescriptorFlag(flag));
            }
        }
        HashMap hashMap = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FlagDefinition definition = (FlagDefinition) it.next();
            // Keyed by definition name; if two definitions share a name, the later one replaces
            // the earlier.
            hashMap.put(definition.name, definition);
        }
        FLAGS_BY_NAME = Collections.unmodifiableMap(hashMap);
        CREATOR = new Parcelable.Creator<FeatureFlags>() {
            @Override
            public final FeatureFlags createFromParcel(Parcel parcel) {
                return new FeatureFlags(parcel);
            }

            @Override
            public final FeatureFlags[] newArray(int i) {
                return new FeatureFlags[i];
            }
        };
    }

    public FeatureFlags() {
        this.listeners = new HashSet();
        this.state = new SimpleArrayMap<>();
    }

    /**
     * Copies the state entries into a new map, so later changes to either instance don't show in
     * the other.
     */
    public FeatureFlags(FeatureFlags featureFlags) {
        this.listeners = new HashSet();
        this.state = new SimpleArrayMap<>(featureFlags.state);
    }

    public FeatureFlags(SimpleArrayMap<String, Boolean> arrayMap) {
        this.listeners = new HashSet();
        this.state = new SimpleArrayMap<>(arrayMap);
    }

    public FeatureFlags(Parcel parcel) {
        this.listeners = new HashSet();
        // The entry count is read first, matching the order writeToParcel writes, and each entry
        // is then read as a name followed by an int.
        int readInt = parcel.readInt();
        SimpleArrayMap<String, Boolean> arrayMap = new SimpleArrayMap<>();
        this.state = arrayMap;
        arrayMap.ensureCapacity(readInt);
        for (int i = 0; i < readInt; i++) {
            String readString = parcel.readString();
            boolean z = true;
            // Any non-zero int reads as true; only 0 reads as false.
            if (parcel.readInt() == 0) {
                z = false;
            }
            this.state.put(readString, Boolean.valueOf(z));
        }
    }

    /**
     * Stores an explicit FALSE for every known flag, which overrides whatever default resolve
     * would give for an absent entry. Listeners aren't told.
     */
    public final void disableAll() {
        Iterator it = FLAGS_BY_NAME.values().iterator();
        while (it.hasNext()) {
            this.state.put(((FlagDefinition) it.next()).name, Boolean.FALSE);
        }
    }

    public final HashSet enabledNames() {
        HashSet hashSet = new HashSet();
        for (FlagDefinition definition : FLAGS_BY_NAME.values()) {
            // A flag must be both listed and enabled to be returned; an enabled flag that isn't
            // listed is left out.
            if (definition.isListed() && isEnabled(definition.name)) {
                hashSet.add(definition.name);
            }
        }
        return hashSet;
    }

    public final boolean isEnabled(String str) {
        Map map = FLAGS_BY_NAME;
        FlagDefinition definition = (FlagDefinition) map.get(str);
        // Names with no definition are always off, even if state holds TRUE for them.
        if (definition == null) {
            return false;
        }
        // The flag is on when resolve yields anything other than null or FALSE. For example, TRUE
        // gives true, FALSE gives false, and null gives false.
        Object obj = definition.resolve(this.state.getOrDefault(str, null));
        return obj != null && !Boolean.FALSE.equals(obj);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void copyFrom(FeatureFlags featureFlags) {
        // Clearing first means names present here but absent in the source are dropped, not kept.
        this.state.clear();
        this.state.putAll(featureFlags.state);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            Listener listener = (Listener) it.next();
            // Null entries in the listener set are skipped instead of failing the loop.
            if (listener != null) {
                listener.onChanged(this);
            }
        }
    }

    public final String toString() {
        return FeatureFlags.class.getSimpleName() + "{" + this.state + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        SimpleArrayMap<String, Boolean> arrayMap = this.state;
        int count = arrayMap.size();
        parcel.writeInt(count);
        for (int index = 0; index < count; index++) {
            String str = arrayMap.keyAt(index);
            Boolean bool = arrayMap.valueAt(index);
            parcel.writeString(str);
            // A null value is written as 0, so after a parcel round trip it reads back as FALSE,
            // not as an absent or null entry.
            parcel.writeInt(bool == null ? 0 : bool.booleanValue() ? 1 : 0);
        }
    }
}
