/*
 * Empty marker interface with no methods; implementers gain no behavior from it.
 */
package app.core;

public interface MarkerType {
}
