/*
 * Holds two mutable hash sets, visited and excluded. Its static block compiles two path patterns:
 * each matches a segment of three dot-separated numbers followed by one or two segments, and the
 * second allows an orderservice prefix unless ticket_transfer follows it.
 */
package app.core;

import java.util.HashSet;
import java.util.regex.Pattern;

public class PathSets {
    public final HashSet visited = new HashSet<>();
    public final HashSet excluded = new HashSet<>();

    // The compiled patterns are not kept.
    static {
        Pattern.compile("/\\d+\\.\\d+\\.\\d+/([^/]+(?:/[^/]+)?)");
        Pattern.compile("/\\d+\\.\\d+\\.\\d+/((?:orderservice/(?!ticket_transfer/))?[^/]+(?:/[^/]+)?)");
    }
}
