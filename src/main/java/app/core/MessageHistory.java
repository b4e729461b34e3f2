/*
 * Mutable record of how a message, keyed by id, was last shown and last cancelled, each event
 * paired with the session it happened in, plus a flag that suppresses the message for good.
 * Accessors read and write fields directly, with no validation or copying.
 */
package app.core;

import java.util.Date;

public class MessageHistory {
	private String id;
	private Date lastShownDate;
	private String lastShownSessionId;
	private Date lastCancelDate;
	private String lastCancelSessionId;
	/**
	 * Defaults to false until setNeverShowAgain is called.
	 */
	private boolean neverShowAgain;
 
	public final String getId() {
		return this.id;
	}
	
	/**
	 * Returns the stored Date itself, so mutating it changes this record; the same holds for
	 * getLastShownDate.
	 */
	public final Date getLastCancelDate() {
		return this.lastCancelDate;
	}

	public final String getLastCancelSessionId() {
		return this.lastCancelSessionId;
	}

	public final Date getLastShownDate() {
		return this.lastShownDate;
	}

	public final String getLastShownSessionId() {
		return this.lastShownSessionId;
	}
	
	public final void setId(String id) {
		this.id = id;
	}

	public final void setLastCancelDate(Date lastCancelDate) {
		this.lastCancelDate = lastCancelDate;
	}

	public final void setLastCancelSessionId(String lastCancelSessionId) {
		this.lastCancelSessionId = lastCancelSessionId;
	}

	public final void setLastShownDate(Date lastShownDate) {
		this.lastShownDate = lastShownDate;
	}

	public final void setLastShownSessionId(String lastShownSessionId) {
		this.lastShownSessionId = lastShownSessionId;
	}

	public final void setNeverShowAgain(boolean neverShowAgain) {
		this.neverShowAgain = neverShowAgain;
	}

	public final boolean isNeverShowAgain() {
		return this.neverShowAgain;
	}

	@Override
	public final String toString() {
		// Unset fields print as null, and the string ones inside quotes, for example id='null'.
		return "MessageHistory{" +
				"id='" + id + '\'' +
				", lastShownDate=" + lastShownDate +
				", lastShownSessionId='" + lastShownSessionId + '\'' +
				", lastCancelDate=" + lastCancelDate +
				", lastCancelSessionId='" + lastCancelSessionId + '\'' +
				", neverShowAgain=" + neverShowAgain +
				'}';
	}

}
