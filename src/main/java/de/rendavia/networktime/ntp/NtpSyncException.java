/*
 * Checked throwable that collects one pair per failed request, each a target string and its error,
 * and turns them into a multi-line message when asked. It extends Throwable directly rather than
 * Exception.
 */
package de.rendavia.networktime.ntp;

import kotlin.jvm.internal.Intrinsics;
import app.core.Pair2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NtpSyncException extends Throwable {
    public final List<Pair2<String, Throwable>> failures;

    public NtpSyncException(ArrayList failures) {
        // Keeps a reference to the given list, so later changes to that list show up in
        // getMessage.
        this.failures = failures;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // Builds the text afresh on each call: a header line, then one "Request to target: error"
        // line per pair in list order, each ending in a newline. An empty list gives just the
        // header line.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NTP sync failed!");
        stringBuilder.append('\n');
        Iterator it = this.failures.iterator();
        while (it.hasNext()) {
            Pair2 pair2 = (Pair2) it.next();
            stringBuilder.append("Request to " + ((String) pair2.first) + ": " + ((Throwable) pair2.second));
            stringBuilder.append('\n');
        }
        String stringBuilder2 = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuilder2, "StringBuilder().apply(builderAction).toString()");
        return stringBuilder2;
    }
}
