/*
 * Accepts a value for a typed semantics property key, keeping both types matched.
 */
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

public interface PreferenceWriter {
    <T> void putValue(SemanticsPropertyKey<T> key, T value);
}
