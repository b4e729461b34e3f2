package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Option field of which any number of choices may be picked (type "multichoice"), holding the
 * options picked by default.
 */
public final class MultiChoiceSetting extends OptionField<List<String>> {

    /**
     * Bound to the JSON key "default"; never null through the getters.
     */
    @com.google.gson.annotations.SerializedName("default")
    private List<String> defaultoptions;

    @Override
    public final List<String> getValue() {
        return getDefaultOptions();
    }

    public final List<String> getDefaultOptions() {
        return defaultoptions == null ? Collections.<String>emptyList() : defaultoptions;
    }
}
