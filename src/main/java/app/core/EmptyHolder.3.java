package app.core;

/**
 * Class with no members. Instances carry no state.
 */
public final class EmptyHolder {
}
