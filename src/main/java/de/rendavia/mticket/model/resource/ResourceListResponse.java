package de.rendavia.mticket.model.resource;

import app.core.Resource2;

import java.util.List;

/**
 * Response of the resource list request (Gson model).
 */
public class ResourceListResponse {

    private List<Resource2> resources;

    public List<Resource2> getResources() {
        return resources;
    }
}
