/*
 * Orders strings so that runs of digits compare by numeric size and all other runs compare
 * lexically. compareNatural splits both strings into alternating digit and non-digit chunks with
 * chunkAt and compares the chunks pairwise. compare casts both arguments to String and delegates
 * to it.
 */
package app.core;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

	public static NaturalOrderComparator instance;

	/**
	 * Example: for "file2" and "file10", the chunks "file" are equal, and "2" sorts before "10"
	 * because it is shorter, so the result is negative. Leading zeros count toward length, so "02"
	 * sorts after "1".
	 */
	public static int compareNatural(String str, String str2) {
		int length = str.length();
		int length2 = str2.length();
		int index = 0;
		int otherIndex = 0;
		while (index < length && otherIndex < length2) {
			String chunkAt = chunkAt(index, str);
			int length3 = chunkAt.length() + index;
			String chunkAt2 = chunkAt(otherIndex, str2);
			int length4 = chunkAt2.length() + otherIndex;
			int compareTo;
			if (isDigit(chunkAt.charAt(0)) && isDigit(chunkAt2.charAt(0))) {
				// shorter numbers come first, numbers of equal length are compared digit by digit
				int chunkLength = chunkAt.length();
				compareTo = chunkLength - chunkAt2.length();
				if (compareTo == 0) {
					for (int digitIndex = 0; digitIndex < chunkLength; digitIndex++) {
						compareTo = chunkAt.charAt(digitIndex) - chunkAt2.charAt(digitIndex);
						if (compareTo != 0) {
							return compareTo;
						}
					}
				}
			} else {
				// A digit run against a text run compares lexically, so for example "1" sorts
				// before "a".
				compareTo = chunkAt.compareTo(chunkAt2);
			}
			if (compareTo != 0) {
				return compareTo;
			}
			otherIndex = length4;
			index = length3;
		}
		// Reached when every compared chunk is equal; the shorter string sorts first, so "a1"
		// against "a1b" returns -1, and two empty strings return 0.
		return length - length2;
	}

	/**
	 * Returns the longest run starting at index i whose characters are all digits or all
	 * non-digits, matching the class of the first character; i must be a valid index.
	 */
	public static final String chunkAt(int i, String str) {
		StringBuilder sb = new StringBuilder();
		char charAt = str.charAt(i);
		sb.append(charAt);
		int start = i + 1;
		if (isDigit(charAt)) {
			for (int index = start; index < str.length(); index++) {
				char charAt2 = str.charAt(index);
				if (!isDigit(charAt2)) {
					break;
				}
				sb.append(charAt2);
			}
		} else {
			for (int index = start; index < str.length(); index++) {
				char charAt3 = str.charAt(index);
				if (isDigit(charAt3)) {
					break;
				}
				sb.append(charAt3);
			}
		}
		return sb.toString();
	}

	public static final boolean isDigit(char c) {
		return c >= '0' && c <= '9';
	}

	@Override
	public final int compare(Object o1, Object o2) {
		return compareNatural((String) o1, (String) o2);
	}
}
