/*
 * Looks up services by class and string key, optionally scoped to a DataSource5.
 */
package app.core;

public interface ServiceProvider3 {
    <S> S getService(Class<S> cls, String str);

    <S> S getScopedService(Class<S> cls, DataSource5 source, String str);
}
