/*
 * Final subclass of Adapters.Base that adds no members or overrides.
 */
package app.core;

public final class DefaultAdapter extends Adapters.Base {}
