/*
 * Deprecated callback pair for showing and dismissing something, with no further contract.
 */
package app.core;

@Deprecated
public interface LegacyListener {
	
	void show();
	
	void dismiss();
}
