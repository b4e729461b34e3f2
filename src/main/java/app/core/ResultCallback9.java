/*
 * Unregisters a location listener and completes a task with whether a registration was removed.
 * accept first detaches the key and listener from its own handle under this object's lock. It then
 * removes the matching registration from the client's listener map under that map's lock and
 * clears the registered callback's handle. If this callback was still pending, the service is told
 * to remove the listener and reports TRUE through a callback; otherwise the task completes with
 * TRUE at once.
 */
package app.core;

public final class ResultCallback9 implements RemoteOperation, EmptyMarker4 {
	public final CallbackOwner owner;
	public boolean pending;
	public ListenerHandle holder;

	public ResultCallback9(CallbackOwner owner, ListenerHandle holder) {
		this.owner = owner;
		this.pending = true;
		this.holder = holder;
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		LocationServiceClient client = (LocationServiceClient) obj;
		TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
		ListenerHandle.Key key;
		boolean pending;
		// Detach the listener and its key from this callback
		synchronized (this) {
			key = this.holder.key;
			pending = this.pending;
			ListenerHandle handle = this.holder;
			handle.listener = null;
			handle.key = null;
		}

		if (key == null) {
			taskCompletionSource.setResult(Boolean.FALSE);
			return;
		}

		ListenerMap listeners = client.listeners;
		synchronized (listeners) {
			ListenerRegistration registration = (ListenerRegistration) client.listeners.remove(key);
			// FALSE means the client had no registration under this key.
			if (registration == null) {
				taskCompletionSource.setResult(Boolean.FALSE);
			} else {
				ResultCallback9 registeredCallback = (ResultCallback9) registration.callback;
				ListenerHandle registeredHolder;
				// The registered callback may be a different object from this one, so its own lock
				// guards the read of its holder.
				synchronized (registeredCallback) {
					registeredHolder = registeredCallback.holder;
				}
				registeredHolder.listener = null;
				registeredHolder.key = null;
				if (pending) {
					// When the service supports UNREGISTER_V2, the removal goes through
					// removeListener; otherwise it is sent as a LocationUpdateRequest through
					// submitUpdate.
					if (client.isFeatureAvailable(LocationFeatures.UNREGISTER_V2)) {
						LocationService service = (LocationService) client.getService();
						UnregisterRequest request = new UnregisterRequest(2, null, registration, null, null, null);
						service.removeListener(request, new StatusCallback2(Boolean.TRUE, taskCompletionSource));
					} else {
						LocationService service = (LocationService) client.getService();
						ResultForwarder forwarder = new ResultForwarder(Boolean.TRUE, taskCompletionSource);
						service.submitUpdate(new LocationUpdateRequest(2, null, null, registration, null, forwarder, null));
					}
				} else {
					taskCompletionSource.setResult(Boolean.TRUE);
				}
			}
		}
	}
}
