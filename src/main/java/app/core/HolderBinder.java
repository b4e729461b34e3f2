/*
 * Callback that binds a BindingHolder to the item at a given position.
 */
package app.core;

public interface HolderBinder {
    void onBindHolder(BindingHolder<?> bindingHolder, int position);
}
