package app.core;

/**
 * Marker for the classes that hold the views of one inflated layout (the bindings a
 * ViewBindingDelegate creates and caches); it declares no members.
 */
public interface ButtonBinding {
}
