/*
 * Callback that EmojiSupportChecker registers: b() sets loaded to true and gives the checker a
 * state holding true; a() sets the checker's state to p52.c.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotMutableState;

public final class EmojiInitCallback extends androidx.emoji2.text.d.f
{

    public final EmojiSupportChecker checker;
    public final MutableState<Boolean> loaded;

    public EmojiInitCallback(SnapshotMutableState state, EmojiSupportChecker emojisupportchecker)
    {
        loaded = state;
        checker = emojisupportchecker;
    }

    @Override
    public final void a()
    {
        b94 failed = p52.c;
        checker.emojiState = failed;
    }

    @Override
    public final void b()
    {
        // Writing this snapshot state updates Compose code that reads it.
        loaded.setValue(Boolean.TRUE);
        b94 supported = new b94(true);
        checker.emojiState = supported;
    }
}
