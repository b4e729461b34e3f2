/*
 * Provider source contract that exposes a title and its list of form sections.
 */
package app.core;

import java.util.List;

public interface TitledItems extends ProviderSource {
    List<FormSection> getItems();

    String getTitle();
}
