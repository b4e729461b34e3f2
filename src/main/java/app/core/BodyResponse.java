/*
 * Pairs a possibly null body with a required ErrorPayload; passing a null payload throws
 * NullPointerException.
 */
package app.core;

public class BodyResponse<T> {

	public final T body;

	public final ErrorPayload rawResponse;

	public BodyResponse(T body, ErrorPayload response) {
		if (response == null) {
			throw new NullPointerException("response == null");
		} else {
			this.rawResponse = response;
			this.body = body;
		}
	}
}
