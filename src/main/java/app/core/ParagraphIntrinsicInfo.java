/*
 * Value object tying a paragraph's intrinsics to a startIndex and an endIndex. Equality, hashing
 * and the text form all cover these three fields, so two instances match only when all three
 * agree.
 */
package app.core;

import androidx.compose.ui.text.ParagraphIntrinsics;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(AndroidParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override 
    public final boolean equals(Object other) {
        // The same reference returns true before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
        // areEqual delegates to the intrinsics' own equals, so two distinct intrinsics objects can
        // still match.
        if (!Intrinsics.areEqual(this.intrinsics, paragraphIntrinsicInfo.intrinsics)) {
            return false;
        }
        if (this.startIndex != paragraphIntrinsicInfo.startIndex) {
            return false;
        }
        return this.endIndex == paragraphIntrinsicInfo.endIndex;
    }

    @Override 
    public final int hashCode() {
        // Built from the same three fields that equals compares, starting from the intrinsics hash
        // multiplied by 31.
        return Integer.hashCode(this.endIndex) + TextInputHelper.hashInt(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    @Override 
    public final String toString() {
        return ComposeHelpers.appendPair(new StringBuilder("ParagraphIntrinsicInfo(intrinsics=").append(this.intrinsics).append(", startIndex=").append(this.startIndex).append(", endIndex="), this.endIndex, ')');
    }
}
