package app.core;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class TemplateRenderer {

    public static final Regex PATTERN;

    static {
        new TemplateRenderer();
        // Placeholders are {name} holding letters, digits or underscores only; rf9 resolves each
        // from model.
        PATTERN = new Regex("\\{(\\w+)\\}");
    }

    public static final String render(final String template, final HashMap model) {
        Intrinsics.checkNotNullParameter(template, "template");
        rf9 replacer = new rf9(model);
        return PATTERN.d(template, replacer);
    }
}
