package de.rendavia.mticket.fragment.location;

import app.core.LocationModel;

import java.util.List;

public interface LocationPeerWrapper {

    void insertAll(List<LocationModel> locations);

    void delete(LocationModel location);

    List<LocationModel> queryHistory();
}
