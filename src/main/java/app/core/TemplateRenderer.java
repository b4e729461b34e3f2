/*
 * Fills {name} placeholders in a template from a map. Each match of the pattern is replaced with
 * the mapped value's toString, or left as written when the key is absent or maps to null.
 */
package app.core;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class TemplateRenderer {

    public static final Regex PATTERN;

    static {
        new TemplateRenderer();
        PATTERN = new Regex("\\{(\\w+)\\}");
    }

    public static final String render(final String template, final HashMap model) {
        Intrinsics.checkNotNullParameter(template, "template");
        Function1<MatchResult, CharSequence> replacer = match -> {
            // Group 1 is the name between the braces; e.g. "{n} items, {m}" with n=3 in the map
            // gives "3 items, {m}".
            Object value = model.get(match.getGroupValues().get(1));
            return value != null ? value.toString() : match.getValue();
        };
        return PATTERN.replace(template, replacer);
    }
}
