package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * Semantics key that exposes test tags as resource ids.
 */
public final class TestTagsProperties {
    /**
     * Boolean key named TestTagsAsResourceId; on merge the parent's value is kept.
     */
    public static final SemanticsPropertyKey<Boolean> testTagsAsResourceId =
            new SemanticsPropertyKey<Boolean>(
                    "TestTagsAsResourceId", TestTagsMergePolicy.instance);
}
