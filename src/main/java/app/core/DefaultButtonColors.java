/*
 * Picks button colors from four fixed longs: containerColor and contentColor each choose the
 * enabled or disabled value of their pair, wrap it in a Color2 and hand it with the caller's
 * Composer to LazyUtils.P, returning the MutableValueState it gives back. Both need a live
 * Composer, so they are called from composition. equals and hashCode cover the same four values.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DefaultButtonColors implements PairedFlowFactory {
    public final long enabledContainer;
    public final long enabledContent;
    public final long disabledContainer;
    public final long disabledContent;

    public DefaultButtonColors(long enabledContainer, long enabledContent, long disabledContainer, long disabledContent) {
        this.enabledContainer = enabledContainer;
        this.enabledContent = enabledContent;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }

    @Override
    public final MutableValueState containerColor(boolean enabled, Composer composer) {
        composer.e(-655254499);
        boolean keys = ComposerKt.isTraceInProgress();
        // Only the enabled flag picks the color: true gives enabledContainer and false gives
        // disabledContainer, and contentColor below makes the same choice for its own pair.
        long c = enabled ? this.enabledContainer : this.disabledContainer;
        final MutableValueState state = LazyUtils.P(new Color2(c), composer);
        // G runs after the state is built and before the return, so each call pairs the e call at
        // entry with this G.
        composer.G();
        return state;
    }

    @Override
    public final MutableValueState contentColor(boolean enabled, Composer composer) {
        composer.e(-2133647540);
        boolean keys = ComposerKt.isTraceInProgress();
        final long l = enabled ? this.enabledContent : this.disabledContent;
        final MutableValueState state = LazyUtils.P(new Color2(l), composer);
        composer.G();
        return state;
    }

    @Override
    public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The class must match exactly, so an object of any other class is unequal even when
            // its colors agree.
            if (other != null && DefaultButtonColors.class == other.getClass()) {
                final DefaultButtonColors other1 = (DefaultButtonColors) other;
                if (!Color2.isSameValue(this.enabledContainer, other1.enabledContainer)) {
                    return false;
                }
                if (!Color2.isSameValue(this.enabledContent, other1.enabledContent)) {
                    return false;
                }
                if (!Color2.isSameValue(this.disabledContainer, other1.disabledContainer)) {
                    return false;
                }
                if (!Color2.isSameValue(this.disabledContent, other1.disabledContent)) {
                    return false;
                }
                return true;
            }
            return false;

    }

    @Override
    public final int hashCode() {
        int result = Color2.Unset;
        // Folds in enabledContainer, enabledContent, disabledContainer and disabledContent, in
        // that order, with multiplier 31; these are the four values equals compares.
        return Long.hashCode(this.disabledContent) + CommonUtils.combineHash(this.disabledContainer, CommonUtils.combineHash(this.enabledContent, Long.hashCode(this.enabledContainer) * 31, 31), 31);
    }
}
