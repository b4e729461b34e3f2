/*
 * Single-method callback that receives a ProductHolder through onResult.
 */
package app.core;

public interface ResultCallback8 {
    void onResult(ProductHolder productHolder);
}
