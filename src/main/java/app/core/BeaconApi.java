package app.core;

import app.core.ax3;
import app.core.cy3;
import io.reactivex.rxjava3.core.Single;
import app.core.vn3;
import app.core.yx7;

public interface BeaconApi {

    /**
     * The etag goes out as If-None-Match, so under HTTP caching rules the server may answer 304
     * with no body.
     */
    @cy3({
            "Content-Type: application/json;charset=utf-8",
            "Accept: application/json"
    })
    @vn3("/v1/fielddevices/beacons")
    public Single<yx7<GenericResponseWrapper<BeaconInfo>>> fetchBeacons(@ax3("If-None-Match") String etag);
}
