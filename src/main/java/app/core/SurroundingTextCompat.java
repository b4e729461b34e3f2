/*
 * SurroundingTextCompat records the text around the initial selection into an EditorInfo. On
 * Android 11 and later the platform setter receives the whole text with offset 0. Earlier versions
 * normalise the selection, withhold password fields, and store the text whole if it is short.
 * Otherwise they cut a window of at most 2048 characters around the selection.
 * putSurroundingExtras writes the text, selection head and end into the extras under
 * EditorInfoCompat's key names.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

/**
 * Helper for accessing features in {@link android.view.inputmethod.EditorInfo}.
 */
@SuppressLint("PrivateConstructorForUtilityClass")
public final class SurroundingTextCompat {

    /**
     * Sets the initial surrounding text around the current cursor position.
     *
     * <p>Below Android 11 at most 2048 characters around the selection are stored in the
     * extras of the {@link EditorInfo}.</p>
     *
     * @param outAttrs target {@link EditorInfo} to store result text
     * @param content text to store
     */
    public static void setSurroundingText(
            EditorInfo outAttrs,
            CharSequence content) {
    	int initialSelStart = outAttrs.initialSelStart;
    	int initialSelEnd = outAttrs.initialSelEnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        	Api30Impl.setSurroundingSubText(outAttrs, content);
        } else {
        	content.getClass();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            	Api30Impl.setSurroundingSubText(outAttrs, content);
            } else {
                int start = initialSelStart;
                int end = initialSelEnd;
                // A reversed selection is swapped so start is never greater than end.
                if (initialSelStart > initialSelEnd) {
                    start = initialSelEnd;
                    end = initialSelStart;
                }
                final int contentLength = content.length();
                // A selection outside the content stores null text with head and end of 0.
                if (start < 0 || end > contentLength) {
                	putSurroundingExtras(outAttrs, null, 0, 0);
                } else {
                    // Class and variation bits; text, web and number passwords are never exposed.
                    final int typeClassAndVariation = outAttrs.inputType & 0xfff;
                    if (typeClassAndVariation == 129
                            || typeClassAndVariation == 225
                            || typeClassAndVariation == 18) {
                    	putSurroundingExtras(outAttrs, null, 0, 0);
                    } else if (contentLength <= 2048) {
                    	putSurroundingExtras(outAttrs, content, start, end);
                    } else {
                        final int selLength = end - start;
                        // A selection longer than 1024 characters is left out of the stored text.
                        final int keptSelLength = selLength > 1024 ? 0 : selLength;
                        final int available = 2048 - keptSelLength;
                        int textToTheRightLen = Math.min(content.length() - end,
                                available - Math.min(start, (int) (available * 0.8)));
                        int textToTheLeftLen = Math.min(start, available - textToTheRightLen);
                        int retStartImpl = start - textToTheLeftLen;
                        // A low surrogate at the left edge means its high half was cut off, so
                        // that one char is dropped rather than storing half a pair.
                        if (Character.isLowSurrogate(content.charAt(retStartImpl))) {
                        	retStartImpl++;
                        	textToTheLeftLen--;
                        }
                        // A high surrogate at the right edge would lose its partner, so the right
                        // side is shortened by one.
                        if (Character.isHighSurrogate(content.charAt(end + textToTheRightLen - 1))) {
                            textToTheRightLen--;
                        }
                        int cursor = textToTheLeftLen + keptSelLength;
                        int retEnd = cursor + textToTheRightLen;
                        CharSequence surroundingText = keptSelLength != selLength
                                ? TextUtils.concat(
                                        content.subSequence(retStartImpl, retStartImpl + textToTheLeftLen),
                                        content.subSequence(end, end + textToTheRightLen))
                                : content.subSequence(retStartImpl, retEnd + retStartImpl);
                        putSurroundingExtras(outAttrs, surroundingText,
                        		textToTheLeftLen,
                        		cursor);
                    }
                }

            }
        }
    }

    /**
     * A missing extras bundle is created first. Non-null text is stored as a
     * SpannableStringBuilder copy built from it, and null text is stored as null.
     */
    public static void putSurroundingExtras(EditorInfo outAttrs,
    		CharSequence text,
    		int selectionHead, int selectionEnd) {
        if (outAttrs.extras == null)
        	outAttrs.extras = new Bundle();
        if (text != null)
        	text = new SpannableStringBuilder(text);
        outAttrs.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", text);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        outAttrs.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    public static final class Api30Impl {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence surroundingText) {
            // The offset of 0 means the text passed is the whole content, not a sub-range.
            editorInfo.setInitialSurroundingSubText(surroundingText, 0);
        }
    }
}
