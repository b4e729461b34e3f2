/*
 * Callback interface whose onUpdate receives a MessageHistory.
 */
package app.core;

public interface Listener {
    void onUpdate(MessageHistory messageHistory);
}
