package app.core;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

	public static NaturalOrderComparator instance;

	/**
	 * Runs of digits compare by value when there are no leading zeros. A shorter run sorts first,
	 * so "a2" comes before "a10". Because leading zeros count toward the length, "007" sorts after
	 * "10". Other runs use plain String.compareTo.
	 */
	public static int compareNatural(String str, String str2) {
		int length = str.length();
		int length2 = str2.length();
		int i = 0;
		int i2 = 0;
		while (i < length && i2 < length2) {
			String chunkAt = chunkAt(i, str);
			int length3 = chunkAt.length() + i;
			String chunkAt2 = chunkAt(i2, str2);
			int length4 = chunkAt2.length() + i2;
			int compareTo;
			if (isDigit(chunkAt.charAt(0)) && isDigit(chunkAt2.charAt(0))) {
				// shorter numbers come first, numbers of equal length are compared digit by digit
				int chunkLength = chunkAt.length();
				compareTo = chunkLength - chunkAt2.length();
				if (compareTo == 0) {
					for (int i3 = 0; i3 < chunkLength; i3++) {
						compareTo = chunkAt.charAt(i3) - chunkAt2.charAt(i3);
						if (compareTo != 0) {
							return compareTo;
						}
					}
				}
			} else {
				compareTo = chunkAt.compareTo(chunkAt2);
			}
			if (compareTo != 0) {
				return compareTo;
			}
			i2 = length4;
			i = length3;
		}
		// When one string runs out, the string with fewer characters sorts first, so "a" comes
		// before "a1".
		return length - length2;
	}

	/**
	 * Requires i < str.length(). Returns the longest run of only digits or only non-digits
	 * starting at i, which is never empty.
	 */
	public static final String chunkAt(int i, String str) {
		StringBuilder sb = new StringBuilder();
		char charAt = str.charAt(i);
		sb.append(charAt);
		int i2 = i + 1;
		if (isDigit(charAt)) {
			for (int i3 = i2; i3 < str.length(); i3++) {
				char charAt2 = str.charAt(i3);
				if (!isDigit(charAt2)) {
					break;
				}
				sb.append(charAt2);
			}
		} else {
			for (int i4 = i2; i4 < str.length(); i4++) {
				char charAt3 = str.charAt(i4);
				if (isDigit(charAt3)) {
					break;
				}
				sb.append(charAt3);
			}
		}
		return sb.toString();
	}

	/**
	 * Only ASCII 0 to 9 count as digits; other Unicode digits are treated as text.
	 */
	public static final boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// Non-String arguments throw ClassCastException.
		return compareNatural((String) o1, (String) o2);
	}
}
