/*
 * Compose modifier node that sets each ListenerEvent's enabled flag from the current count of the
 * COUNT_PROVIDER local.
 */
package app.core;

public final class SemanticsNode extends androidx.compose.ui.Modifier.Node implements ManagedResource, Listener7 {



    @Override
    public final void onEvent(ListenerEvent event) {
        // Enabled unless the current count equals 1.
        boolean enabled = !(((CountProvider) LocalValues.currentValueOf(this, LocalKeys.COUNT_PROVIDER)).getCount() == 1);

       event.setEnabled(enabled);
    }

}
