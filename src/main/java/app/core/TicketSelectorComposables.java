package app.core;

/**
 * Holds the preview contents as static fields; the content classes nest one another by reading
 * these, e.g. ToggleSwitchContent draws UnselectedSwitchPreview inside its button.
 */
public final class TicketSelectorComposables {
    public static final TicketSelectorComposables INSTANCE = new TicketSelectorComposables();
    public static final fb1 UnselectedSwitchPreview = gb1.c(2072859749, UnselectedLabelContent.INSTANCE, false);
    public static final fb1 ToggleSwitchPreview = gb1.c(468390067, ToggleSwitchContent.INSTANCE, false);
    public static final fb1 SelectedTextPreview = gb1.c(1730621278, SelectedTextContent.INSTANCE, false);
    public static final fb1 SwitchOffPreview = gb1.c(-54286548, SwitchOffContent.INSTANCE, false);
    public static final fb1 KurzstreckeRowPreview = gb1.c(1000123496, KurzstreckeRowContent.INSTANCE, false);
    public static final fb1 SwitchOnCheckedPreview = gb1.c(368099254, SwitchOnCheckedContent.INSTANCE, false);
    public static final fb1 SingleTicketRowPreview = gb1.c(-1629019584, SingleTicketRowContent.INSTANCE, false);
    public static final fb1 ChildRowPreview = gb1.c(1445179662, ChildRowContent.INSTANCE, false);
    public static final fb1 ChildLabelPreview = gb1.c(1164931690, ChildLabelContent.INSTANCE, false);
    /**
     * TicketSelectorPreview wraps UnselectedSwitchContent, and none of the content classes reads
     * this field.
     */
    public static final fb1 TicketSelectorPreview = gb1.c(1162826552, UnselectedSwitchContent.INSTANCE, false);
}
