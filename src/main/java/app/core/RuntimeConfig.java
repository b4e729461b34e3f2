/*
 * Exposes an id, a name, a TokenStatus and a connection state, and takes two RuntimeListener
 * values.
 */
package app.core;

public interface RuntimeConfig {

	String getId();

	TokenStatus getStatus();

	String getName();

	void setListener(RuntimeListener listener);

	void setConfig(final RuntimeListener config);

	boolean isConnected();

}
