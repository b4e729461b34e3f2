package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The network maps offered for download, read from the "maps" resource of the current manifest.
 * Without that resource the list is empty.
 */
public final class MapPlanCatalog {
    public final ArrayList plans;

    public MapPlanCatalog() {
        ArrayList<LocalizedCertificate> loaded = null;
        try {
            loaded = (ArrayList<LocalizedCertificate>) MapRepository.getInstance().loadList("maps",
                    new TypeToken<ArrayList<LocalizedCertificate>>() {
                    }.getType());
        } catch (ProcessingException e) {
            ErrorLogger.logException("MapPlanCatalog", e);
        }
        this.plans = loaded != null ? loaded : new ArrayList<LocalizedCertificate>();
    }
}
