/*
 * Renderer that acts only for render code 2: it starts the first callback of the transport
 * provider's entry with the controller's activity. A null entry, no callbacks or any other code
 * does nothing.
 */
package app.core;

import java.util.Iterator;

public final class StateListener2 implements ContentRenderer2 {
    public final SurroundingViewController controller;

    public StateListener2(DetailTransition detailTransition) {
        this.controller = detailTransition;
    }

    @Override
    public final void render(TransportProvider transportProvider, ParcelableBase3 parcelableBase3, int i) {
        if (i != 2) {
            return;
        }
        ProviderEntry provider = transportProvider.getProvider();
        if (provider != null) {
            Iterator<ProviderAction> it = provider.callbacks.iterator();
            if (it.hasNext()) {
                it.next().start(this.controller.activity);
            }
        }
    }
}
