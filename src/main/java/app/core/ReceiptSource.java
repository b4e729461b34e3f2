/*
 * Combines ResourceProvider, AppComponent2 and StateProvider4 into one type without adding
 * members.
 */
package app.core;

public interface ReceiptSource extends ResourceProvider, AppComponent2, StateProvider4 {
}
