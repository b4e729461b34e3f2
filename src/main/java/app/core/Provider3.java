/*
 * Interface whose one method, provide, returns a ProvidedValue.
 */
package app.core;

public interface Provider3 {

   ProvidedValue provide();
}
