/*
 * Acts as a static logging facade: every call on FOREST is handed to each tree in the volatile
 * trees array. The array starts empty, so logging does nothing until trees are put there. Each
 * tree receives its own copy of the argument array. setTag stores a tag in every current tree's
 * thread-local slot, for the calling thread only.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Logger4 {

    public static final Forest FOREST = new Forest();
    /**
     * Each Forest call reads this reference once at the start of its loop, so replacing the array
     * while a call runs affects only later calls.
     */
    public static volatile LogTree[] trees;

    static {
        new ArrayList<>();
        trees = new LogTree[0];
    }

    public abstract static class LogTree {

        /**
         * Holds a separate tag per thread, so a tag set on one thread is not seen on another.
         */
        public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        public abstract void debug(String s, Object... objects);
        public abstract void debug(Throwable t, String s, Object... objects);
        public abstract void error(String s, Object... objects);
        public abstract void error(Throwable t);
        public abstract void error(Throwable t, String s, Object... objects);
        public abstract void info(String s, Object... objects);
        public abstract void verbose(String s, Object... objects);
        public abstract void verbose(Throwable t, Object... objects);
        public abstract void warn(String s, Object... objects);
    }

    /** Forwards every call to all registered trees. */
    public static final class Forest extends LogTree {

        @Override
        public final void verbose(String s, Object... objects) {
            // A null args array fails here, before any tree is called.
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t = tree;
                // The copy keeps a tree that alters its array from changing what the next tree
                // receives.
                t.verbose(s, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void verbose(Throwable t, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t2 = tree;
                t2.verbose(t, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void debug(String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t = tree;
                t.debug(s, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void debug(Throwable t, String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t2 = tree;
                t2.debug(t, s, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void info(String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t = tree;
                t.info(s, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void warn(String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t = tree;
                t.warn(s, Arrays.copyOf(objects, objects.length));
            }
        }

        @Override
        public final void error(String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t = tree;
                t.error(s, Arrays.copyOf(objects, objects.length));
            }
        }

        /**
         * This overload takes no args array, so there is nothing to check or copy.
         */
        @Override
        public final void error(Throwable t) {
            for (LogTree tree : Logger4.trees) {
                LogTree t2 = tree;
                t2.error(t);
            }
        }

        @Override
        public final void error(Throwable t, String s, Object... objects) {
            Intrinsics.checkNotNullParameter(objects, "args");
            for (LogTree tree : Logger4.trees) {
                LogTree t2 = tree;
                t2.error(t, s, Arrays.copyOf(objects, objects.length));
            }
        }

        /**
         * Only trees present at the time of the call get the tag; a tree added later starts
         * without it.
         */
        public final void setTag(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            LogTree[] trees = Logger4.trees;
            int len = trees.length;
            for (int i = 0; i < len; i++) {
                LogTree t = trees[i];
                t.explicitTag.set(tag);
            }
        }
    }
}
