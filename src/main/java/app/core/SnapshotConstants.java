/*
 * Final class with no fields or methods; it defines no constants or state.
 */
package app.core;

public final class SnapshotConstants {
}
