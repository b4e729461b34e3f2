/*
 * Function that maps an IntRange to the matching substring of the captured character sequence.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

public final class CharSequenceFindLambda extends Lambda implements Function1 {

    public final CharSequence $this_findAnyOf;

    public CharSequenceFindLambda(CharSequence charSequence) {
        super(1);
        $this_findAnyOf = charSequence;
    }

    @Override
    public final Object invoke(Object object) {
        IntRange range = (IntRange) object;
        Intrinsics.checkNotNullParameter(range, "it");

        // Both range ends are inclusive, so the range 2..4 on "abcdef" yields "cde".
        return kotlin.text.StringsKt.substring($this_findAnyOf, range);
    }
}
