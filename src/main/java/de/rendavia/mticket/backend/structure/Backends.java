package de.rendavia.mticket.backend.structure;

import java.util.List;

/**
 * The backend list of the licences file, bound by Gson.
 */
public class Backends {
    private List<Backend> instances = null;

    public List<Backend> getBackendList() {
        return instances;
    }
}
