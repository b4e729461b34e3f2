/*
 * A ColorBox element holds a color string and a fixed type name of "color". Equality, hashing and
 * toString are built from those two fields.
 */
package app.core;

public class ColorBox extends ElementBox {
	private String color;
	private String type = "color";

	public ColorBox() {
	}

	@Override
	public final String getTypeName() {
		return type;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (getClass() != other.getClass()) {
			return false;
		}
		ColorBox colorBox = (ColorBox) other;
		// Two null colors count as equal. A null color never equals a non-null one.
		String str = color;
		if (str == null) {
			if (colorBox.color != null) {
				return false;
			}
		} else if (!str.equals(colorBox.color)) {
			return false;
		}
		str = type;
		if (str == null) {
			if (colorBox.type != null) {
				return false;
			}
			return true;
		}
		return str.equals(colorBox.type);
	}

	public final String getColor() {
		return color;
	}

	@Override
	public final int hashCode() {
		// A null field hashes as 0. For example, a null color gives (31 + 0) * 31 +
		// "color".hashCode(), which is 961 plus the type's hash.
		int i = 0;
		String str = color;
		int i2 = 31;
		int n;
		if (str == null) {
			n = 0;
		} else {
			n = str.hashCode();
		}
		int n4 = (i2 + n) * i2;
		str = type;
		if (str != null) {
			i = str.hashCode();
		}
		return n4 + i;
	}

	public final void resetColor() {
		color = "#80808080";
	}

	@Override
	public final String toString() {
		// The color is appended after the superclass's own description, so a null color prints as
		// "null".
		final StringBuilder sb = HashUtils.concatToBuilder(super.toString(), " color: ");
		sb.append(color);
		return sb.toString();
	}
}
