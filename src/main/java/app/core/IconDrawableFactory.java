/*
 * Builds a tinted attention-icon Drawable from an XML template. The template is loaded once, on
 * first use, from the MapRepository entry "icons/attention" and cached in a lazily created
 * IconBuilder. Each call restores the template into the builder's source, replaces the
 * {icon_color} and {bg_color} placeholders with text formatted from the two color ints, and builds
 * the drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconDrawableFactory {
    /**
     * Stays null until the first create call loads the template successfully.
     */
    public IconBuilder builder = null;
    public final Context context;

    public IconDrawableFactory(Context context) {
        this.context = context;
    }

    public final Drawable create(int iColor, int bgColor) throws WrappedException {
        // The mask 16777215 keeps the low 24 bits of each int and clears the top byte before
        // formatting.
        String s = String.format("", Integer.valueOf(iColor & 16777215));
        String s2 = String.format("", Integer.valueOf(bgColor & 16777215));
        IconBuilder iconBuilder = this.builder;
        // The builder is stored only after the template read succeeds. After a failure, the next
        // call starts the load again.
        if (iconBuilder == null) {
            iconBuilder = new IconBuilder(this.context);
            iconBuilder.outputType = OutputType.DRAWABLE;
            try {
                MapRepository repository = MapRepository.getInstance();
                String n = iconBuilder.template = repository.readText(repository.findEntry("icons/attention"));
                iconBuilder.source.xml = n;
            } catch (ProcessingException e) {
                // Repository failures are rethrown as WrappedException, which create declares.
                throw new WrappedException(e);
            }
            this.builder = iconBuilder;
        }
        IconBuilder.Source source = iconBuilder.source;
        if (source.xml == null) {
            throw new IllegalStateException("No xml loaded");
        }
        // Resetting to the template first keeps substitutions from earlier calls from carrying
        // over, because the placeholders from the last call would already be gone.
        source.xml = iconBuilder.template;
        String s3 = source.xml;
        if (s3 == null) {
            throw new IllegalStateException("No xml loaded");
        }
        source.xml = s3.replace("{icon_color}", s);
        String s4 = source.xml;
        if (s4 == null) {
            throw new IllegalStateException("No xml loaded");
        }
        source.xml = s4.replace("{bg_color}", s2);
        // The builder's output type was set to DRAWABLE when it was created, which the cast relies
        // on.
        return (Drawable) iconBuilder.build();
    }
}
