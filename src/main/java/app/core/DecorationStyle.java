package app.core;

/**
 * The five element slots a ticket header view binds: background, left, top, bottom and right.
 */
public interface DecorationStyle {

    ElementBox getBackgroundElement();

    ElementBox getLeftElement();

    ElementBox getTopElement();

    ElementBox getBottomElement();

    ElementBox getRightElement();
}
