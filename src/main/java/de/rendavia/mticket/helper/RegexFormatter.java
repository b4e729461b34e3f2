/*
 * Splits a delimited pattern at its first character and the last occurrence of that character into
 * body and modifiers, and maps each modifier to a Pattern flag.
 */
package de.rendavia.mticket.helper;

import java.util.regex.Pattern;

/**
 * Turns regular expressions written for PHP ("/^[0-9]{5}$/i": delimiters plus modifiers) into
 * Java patterns. A pattern without delimiters is compiled as it is.
 */
public final class RegexFormatter {

    private RegexFormatter() {
    }

    public static Pattern createPatternFromPHP(String phpPattern) {
        if (phpPattern.length() < 2) {
            return Pattern.compile(phpPattern);
        }
        final char delimiter = phpPattern.charAt(0);
        final int end = phpPattern.lastIndexOf(delimiter);
        // A letter, digit, whitespace or backslash first character, or one that never appears
        // again (end is 0), is not read as a delimiter.
        if (Character.isLetterOrDigit(delimiter) || Character.isWhitespace(delimiter) || delimiter == '\\' || end <= 0) {
            return Pattern.compile(phpPattern);
        }
        int flags = 0;
        // For "/^[0-9]{5}$/i" end is 11, the modifiers are "i" and the body ^[0-9]{5}$ is compiled
        // with CASE_INSENSITIVE; unknown modifiers are ignored.
        for (char modifier : phpPattern.substring(end + 1).toCharArray()) {
            switch (modifier) {
                case 'i':
                    flags |= Pattern.CASE_INSENSITIVE;
                    break;
                case 'm':
                    flags |= Pattern.MULTILINE;
                    break;
                case 's':
                    flags |= Pattern.DOTALL;
                    break;
                case 'x':
                    flags |= Pattern.COMMENTS;
                    break;
                case 'u':
                    flags |= Pattern.UNICODE_CASE;
                    break;
                default:
                    break;
            }
        }
        return Pattern.compile(phpPattern.substring(1, end), flags);
    }
}
