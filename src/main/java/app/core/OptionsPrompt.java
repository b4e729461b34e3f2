/*
 * Holds a title, a description and a list of option parameters in private fields. This class
 * declares no accessors.
 */
package app.core;

import java.util.List;

public class OptionsPrompt {

    private String description;

    private List<DescriptionParameters> options;

    private String title;

}
