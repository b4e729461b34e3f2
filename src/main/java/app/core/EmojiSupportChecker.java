/*
 * Reports emoji support as Compose State. When b() returns 1 it returns a fixed true state;
 * otherwise it returns a mutable state that starts false and registers an EmojiInitCallback to set
 * it true.
 */
package app.core;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiSupportChecker
{

    public State<Boolean> emojiState;

    public EmojiSupportChecker()
    {
    }

    public final State<Boolean> getEmojiSupportState()
    {
        androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
        Intrinsics.checkNotNullExpressionValue(emojiCompat, "get()");
        State state;
        if (emojiCompat.b() == 1)
        {
            state = new b94(true);
        } else
        {
            SnapshotMutableState loaded = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // Each call that reaches here registers another callback with its own new state.
            emojiCompat.h(new EmojiInitCallback(loaded, this));
            state = loaded;
        }
        return state;
    }
}
