/*
 * Single-method callback contract: implementers receive each ActionEvent through onEvent.
 */
package app.core;

public interface ActionListener {
    void onEvent(ActionEvent event);
}
