/*
 * Callback interface whose single onEvent method receives a CheckOutParameters value.
 */
package app.core;

public interface EventListener2 {

    void onEvent(CheckOutParameters checkOutParameters);
}
