/*
 * Component contract exposing a readable and writable ClientBeOutState.
 */
package app.core;

public interface StatefulComponent {
    void setState(ClientBeOutState arg1);

    ClientBeOutState getState();
}
