/*
 * TransformationMethod decorator that applies an optional delegate first, then lets EmojiCompat
 * replace emoji in the result. Focus changes are forwarded to the delegate.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationWrapper implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationWrapper(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Layout previews in edit mode get the text unchanged, with neither the delegate nor
        // EmojiCompat applied.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Load state 1 is EmojiCompat.LOAD_STATE_SUCCEEDED. While EmojiCompat is loading or after
        // it fails, the delegate's output is returned as is, and a null result is returned without
        // processing.
        if (charSequence != null && EmojiCompat.get().getLoadState() == 1) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            emojiCompat.getClass();
            return emojiCompat.process(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
