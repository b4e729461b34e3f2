package app.core;

/**
 * Hears when the session starts or stops needing the shop's dynamic content.
 */
public interface DynamicContentListener {
    void onDynamicContentRequiredChanged(boolean required);
}
