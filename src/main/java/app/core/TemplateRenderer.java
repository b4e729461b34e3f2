package app.core;

import java.util.HashMap;

public final class TemplateRenderer {

    public static final ur7 PATTERN;

    static {
        new TemplateRenderer();
        // Placeholders are {name} holding letters, digits or underscores only; rf9 resolves each
        // from model.
        PATTERN = new ur7("\\{(\\w+)\\}");
    }

    public static final String render(final String template, final HashMap model) {
        vi4.f(template, "template");
        rf9 replacer = new rf9(model);
        return PATTERN.d(template, replacer);
    }
}
