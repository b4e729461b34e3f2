/*
 * A string value paired with a list of tags.
 */
package app.core;

import java.util.List;

public interface StringListValue {
    String getValue();
    List<String> getTags();
}
