package app.core;

public final class EmojiSupportChecker
{

    public qt8<Boolean> emojiState;

    public EmojiSupportChecker()
    {
    }

    /**
     * Each call without the b() == 1 result registers a new callback. The returned state starts
     * false and is set true only by that callback's b().
     */
    public final qt8<Boolean> getEmojiSupportState()
    {
        androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
        vi4.e(emojiCompat, "get()");
        qt8 state;
        if (emojiCompat.b() == 1)
        {
            state = new b94(true);
        } else
        {
            ks6 loaded = if4.G(Boolean.FALSE, c29.a);
            emojiCompat.h(new EmojiInitCallback(loaded, this));
            state = loaded;
        }
        return state;
    }
}
