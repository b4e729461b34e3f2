/*
 * Consumer that reports a failed resume to the STARTED state. For a location result it sends an
 * ERROR request that carries the stored error's message and the location's coordinates, then logs
 * a warning under the tag CiBo.
 */
package app.core;

public final class ResumeFailureHandler implements io.reactivex.rxjava3.functions.Consumer {

	public final TrackingState state;
	public final Throwable error;

	public ResumeFailureHandler(TrackingState trackingState, Throwable th) {
		this.state = trackingState;
		this.error = th;
	}

	@Override
	public final void accept(Object obj) {
		final TrackingState.LocationResult location = (TrackingState.LocationResult) obj;
		TrackingState trackingState = this.state;
		// A null message from getMessage is joined into both texts as the word null.
		Throwable error = this.error;

		trackingState.checkInAndOutService.sendRequest(
				ActionName.ERROR,
				"StartingState failed to resume StartedState (" + error.getMessage() + ")",
				location.coordinates
		);

		trackingState.eventLogger.log(
				LogLevel.WARNING,
				"CiBo",
				"Failed to resume to STARTED state: " + error.getMessage()
		);
	}
}
