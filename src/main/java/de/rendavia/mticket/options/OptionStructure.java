/*
 * Models the content of one option file as Gson fills it: three metadata strings (vu, instance and
 * language) and an ordered list of option groups. Callers merge files by appending groups, as
 * InfoOptionFragment does, or swap the whole list.
 */
package de.rendavia.mticket.options;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OptionStructure {

    private String vu;
    private String instance;
    private String language;
    private List<OptionGroup> groups;

    /**
     * Gson uses this constructor, so a file without a groups key still gives an empty list instead
     * of null.
     */
    public OptionStructure() {
        groups = new ArrayList<>();
    }

    public void addAllOptionGroups(Collection<OptionGroup> optionGroups) {
        // Appends in the collection's order after the existing groups.
        groups.addAll(optionGroups);
    }

    public void addOptionGroup(OptionGroup optionGroup) {
        groups.add(optionGroup);
    }

    public String getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public List<OptionGroup> getOptionGroups() {
        // Returns the live list, so changes made to it change this structure.
        return groups;
    }

    public String getVU() {
        return vu;
    }

    public void replaceOptionGroups(List<OptionGroup> optionGroups) {
        // Keeps the given list itself without copying it, so later changes to that list show up
        // here.
        groups = optionGroups;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVU(String vu) {
        this.vu = vu;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("OptionStructure{");

        builder.append("vu='").append(vu).append('\'');
        builder.append(", instance='").append(instance).append('\'');
        builder.append(", language='").append(language).append('\'');
        builder.append(", groups=").append(groups);
        builder.append('}');

        return builder.toString();
    }

}
