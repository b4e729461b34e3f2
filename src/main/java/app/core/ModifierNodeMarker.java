/*
 * Adds no members to ModifierNodeProvider and only introduces a narrower type.
 */
package app.core;

public abstract interface ModifierNodeMarker
        extends ModifierNodeProvider {}
