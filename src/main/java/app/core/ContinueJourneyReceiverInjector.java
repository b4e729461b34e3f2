/*
 * An Observer2 for ContinueJourneyActionReceiver values whose onChanged casts each delivered
 * receiver and then ends by throwing.
 */
package app.core;

import de.rendavia.cibo.receiver.ContinueJourneyActionReceiver;

public final class ContinueJourneyReceiverInjector implements Observer2<ContinueJourneyActionReceiver> {
	@Override
	public final void onChanged(ContinueJourneyActionReceiver target) {
		ContinueJourneyActionReceiver receiver = (ContinueJourneyActionReceiver) (Object) target;
		throw null;
	}
}
