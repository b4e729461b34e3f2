/*
 * An abstract base that joins BaseCiboField with the Marker interface and adds no members of its
 * own.
 */
package app.core;

public abstract class AbstractCiboField extends BaseCiboField implements Marker {
}
