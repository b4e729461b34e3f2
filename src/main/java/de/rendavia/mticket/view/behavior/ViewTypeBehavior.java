package de.rendavia.mticket.view.behavior;

import com.google.gson.JsonObject;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * What a display field does when it is clicked and which value it writes into the request JSON.
 */
public interface ViewTypeBehavior {

    void onClick(ViewType viewType);

    void putJsonValue(ViewType viewType, JsonObject outJsonObject, boolean ignoreLocalErrors, boolean putAllFields);
}
