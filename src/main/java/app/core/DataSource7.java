/*
 * Interface that hands out a DataSource and declares a nested one-method readiness callback.
 */
package app.core;

public interface DataSource7 {

    public interface Callback {
        void onReady();
    }

    DataSource getDataSource();
}
