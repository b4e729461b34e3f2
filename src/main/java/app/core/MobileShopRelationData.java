/*
 * Record holding three untyped fields, reference, path and service, which it prints as a labelled
 * string. The constructor fixes kind at 1, so toString always takes the formatted branch.
 */
package app.core;

public final class MobileShopRelationData implements DataRecord {
	public Object reference;
	public Object path;
	public Object service;
	// Selects the toString format.
	public final int kind;

	public MobileShopRelationData() {
		kind = 1;
	}

	@Override
	public final String toString() {
		// Each field is cast to String before it is appended. A null field prints as null, and a
		// value of any other type makes the cast throw.
		switch (this.kind) {
			case 1:
				return new StringBuilder("MobileShopRelationData{ref='").append((String) this.reference).append("', path='")
						.append((String) this.path).append("', service='").append((String) this.service).append("'}").toString();
			default:
				return super.toString();
		}
	}
}
