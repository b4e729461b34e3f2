/*
 * ButtonBinding implementation without fields or methods, carrying no views.
 */
package app.core;

public final class EmptyComponent implements ButtonBinding {

}
