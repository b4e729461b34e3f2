package eos;

import de.rendavia.cibo.HighlightedTab;

/**
 * Tells a drawer built for the CIBO screens which tab the current screen belongs to.
 */
public interface HighlightedTabProvider {
    HighlightedTab currentTab();
}
