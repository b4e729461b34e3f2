package app.core;

import androidx.compose.runtime.Composer;

/**
 * The receiver a node's modifier materializer runs on: the composer that emitted the node.
 */
public final class ComposerUpdater<T> {
    public final Composer composer;

    public ComposerUpdater(Composer composer) {
        this.composer = composer;
    }
}
