package app.core;

/**
 * Told when the value of a settings row's item (BaseList) has changed.
 */
public interface OptionObserver {
    void onOptionChanged(BaseList item);
}
