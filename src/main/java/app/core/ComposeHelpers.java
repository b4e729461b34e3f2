/*
 * Static helpers for building strings, for running a composable lambda and then opening a group,
 * and for running several SQL statements in order.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeHelpers {

    /**
     * The list's toString sits between the prefix and the suffix, e.g. "[", [1, 2], "]" gives
     * "[[1, 2]]".
     */
    public static String concat(String s, List list, String s1) {
        return new StringBuilder(s).append(list).append(s1).toString();
    }

    /**
     * Appends the number and then the character, and returns the whole builder, e.g. a builder
     * holding "x(" with 4 and ')' returns "x(4)".
     */
    public static String appendIntAndChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The lambda runs first and the replaceable group is opened after it. The caller must end that
     * group.
     */
    public static void invokeContent(int i, kotlin.jvm.functions.Function3 composableLambda, ComposerUpdater updater, Composer fe, int group) {
        composableLambda.invoke(updater, fe, i);
        fe.startReplaceableGroup(group);
    }

    public static void invokeContentImpl(int i, kotlin.jvm.functions.Function3 composableLambda, ComposerUpdater updater, Composer je, int group) {
        composableLambda.invoke(updater, je, i);
        je.startReplaceableGroup(group);
    }

    /**
     * Runs the four statements in the given order with no transaction of its own, so an exception
     * from one skips the ones after it.
     */
    public static void writeAll(SupportSQLiteDatabase em, String str, String str1, String str2, String str3) {
        em.execSQL(str);
        em.execSQL(str1);
        em.execSQL(str2);
        em.execSQL(str3);
    }

    public static void fail(Object obj, int i, int i1, int i2) {
        throw null;
    }
}
