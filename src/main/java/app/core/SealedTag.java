/*
 * Empty marker interface with no methods; implementing types share only this type.
 */
package app.core;

public interface SealedTag {
}
