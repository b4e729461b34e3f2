/*
 * Mutable box holding one HasStatus value, which is null until set.
 */
package app.core;

public final class ResultHolder {
    public HasStatus value;
}
