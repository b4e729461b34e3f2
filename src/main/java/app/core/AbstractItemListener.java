/*
 * Base listener whose selection and change callbacks do nothing unless a subclass overrides them.
 */
package app.core;

import com.google.gson.JsonObject;

public abstract class AbstractItemListener {

    public void onItemSelected(FormFieldController selectedItem) {}

    public void onItemChanged(FormFieldController changedItem, JsonObject data) {}
}
