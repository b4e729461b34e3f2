/*
 * Checked exception with no fields or constructors of its own, so it carries nothing beyond what
 * Exception holds.
 */
package de.rendavia.mticket.model.storage;

public class StorageValidatorException extends Exception {
}
