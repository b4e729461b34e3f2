package app.core;

/**
 * Marks a holder of bound views.
 */
public interface ViewHolderBinding {
}
