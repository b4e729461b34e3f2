package app.core;

import android.database.Observable;

/**
 * The item behind a settings row: title, description (address), the key it is stored under, its
 * default and current value and the choices. setValue stores a new value and tells the observers.
 */
public abstract class BaseList extends Observable<OptionObserver> {
    public final String title;
    public final String address;
    public final String key;
    public final Object defaultValue;
    public Object value;
    public final ChoiceEntry[] entries;

    /**
     * A missing current value falls back to the default (see replaceAll).
     */
    public BaseList(String title, String address, String key, Object defaultValue, Object value, ChoiceEntry[] entries) {
        this.title = title;
        this.address = address;
        this.key = key;
        this.defaultValue = defaultValue;
        this.entries = entries;
        replaceAll(value);
    }

    public Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        replaceAll(value);
        clearCache();
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onOptionChanged(this);
            }
        }
    }

    /**
     * Drops whatever the item derived from its value.
     */
    public void clearCache() {
    }

    public abstract void replaceAll(Object value);
}
