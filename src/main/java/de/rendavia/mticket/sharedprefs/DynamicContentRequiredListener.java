/*
 * Receives the new flag when whether dynamic content is required changes.
 */
package de.rendavia.mticket.sharedprefs;

public interface DynamicContentRequiredListener {

    void onDynamicContentRequiredChanged(boolean isDynamicContentRequired);
}
