/*
 * Holds the two header names Transfer-Encoding and Upgrade in a read-only list.
 */
package app.core;

import java.util.List;

public final class HopByHopHeaders {
    public static final List<String> hopByHopHeaders = kotlin.collections.CollectionsKt.listOf(new String[]{"Transfer-Encoding", "Upgrade"});
}
