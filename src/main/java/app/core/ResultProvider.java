/*
 * Interface with one untyped getResult accessor, whose result callers must cast.
 */
package app.core;

public interface ResultProvider {
    Object getResult();
}
