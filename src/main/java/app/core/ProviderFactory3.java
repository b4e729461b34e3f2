/*
 * Single-method factory that builds a GeneratedMessage from a Message2.
 */
package app.core;

public interface ProviderFactory3 {
    public GeneratedMessage create(Message2 value);
}
