package app.core;

import androidx.compose.runtime.Composer;

/**
 * Closes the groups a Row, Column or Box layout opened, innermost first: true ends the layout
 * node, false ends a replaceable group.
 */
public final class ComposeGroups {

    public static void endGroups(Composer composer, boolean first, boolean second, boolean third, boolean fourth) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
        end(composer, fourth);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceableGroup();
        }
    }
}
