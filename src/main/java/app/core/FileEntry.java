/*
 * Read-only view of one file's metadata (type, sha1, path, size, and the external and optional
 * flags); only the path can be replaced after creation. toString joins type, sha1 and path with "
 * - " and adds " - external" only for external entries.
 */
package app.core;

public final class FileEntry {
	private boolean external;
	private boolean optional;
	private String path;
	private String sha1;
	private int size;
	private String type;

	/**
	 * transient keeps this counter out of Java serialization; it starts at 0.
	 */
	public transient int counter = 0;

	public final int getSize() {
		return this.size;
	}

	public final String getType() {
		return this.type;
	}

	public final String getPath() {
		return this.path;
	}

	public final String getSha1() {
		return this.sha1;
	}

	public final boolean isExternal() {
		return this.external;
	}

	public final boolean isOptional() {
		return this.optional;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	@Override
	public final String toString() {
		return new StringBuilder().append(this.type).append(" - ").append(this.sha1).append(" - ").append(this.path).append(this.external ? " - external" : "").toString();
	}
}
