package de.rendavia.mticket.model.content;

/**
 * The rule for fields without "changeableif".
 */
public class ChangeableIfAlways extends ChangeableIf {

    @Override
    public boolean isChangeable() {
        return true;
    }
}
