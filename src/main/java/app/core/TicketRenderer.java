package app.core;

/**
 * One section of a ticket header (Gson model): the elements shown in the background, left, top,
 * bottom and right slots. A slot holding an InheritElement takes the global section's element.
 */
public class TicketRenderer implements DecorationStyle {

    private ElementBox background;
    private ElementBox left;
    private ElementBox top;
    private ElementBox bottom;
    private ElementBox right;

    /**
     * Applies override onto base. Without an override the base itself is returned, without a base
     * an empty section.
     */
    public static TicketRenderer merge(TicketRenderer base, TicketRenderer override) {
        if (base == null || override == null) {
            return base != null ? base : new TicketRenderer();
        }
        TicketRenderer merged = new TicketRenderer();
        merged.background = override.background instanceof InheritElement ? base.background : override.background;
        merged.left = override.left instanceof InheritElement ? base.left : override.left;
        merged.top = override.top instanceof InheritElement ? base.top : override.top;
        merged.bottom = override.bottom instanceof InheritElement ? base.bottom : override.bottom;
        merged.right = override.right instanceof InheritElement ? base.right : override.right;
        return merged;
    }

    @Override
    public final ElementBox getBackgroundElement() {
        return background;
    }

    @Override
    public final ElementBox getLeftElement() {
        return left;
    }

    @Override
    public final ElementBox getTopElement() {
        return top;
    }

    @Override
    public final ElementBox getBottomElement() {
        return bottom;
    }

    @Override
    public final ElementBox getRightElement() {
        return right;
    }

    @Override
    public final String toString() {
        return "TicketRenderer{background=" + background + ", left=" + left + ", top=" + top
                + ", bottom=" + bottom + ", right=" + right + '}';
    }
}
