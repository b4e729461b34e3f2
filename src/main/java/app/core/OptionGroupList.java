package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of one option JSON file: its option groups in file order.
 */
public class OptionGroupList {

    private List<OptionGroup> groups = new ArrayList<>();

    public List<OptionGroup> getOptionGroups() {
        return groups;
    }
}
