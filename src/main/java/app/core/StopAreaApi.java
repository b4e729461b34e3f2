package app.core;

import java.time.Instant;
import java.util.List;

public interface StopAreaApi {

    /**
     * If-None-Match carries a previously received ETag, so the server can answer that nothing
     * changed without sending a body.
     */
    @MethodMarker
    @HttpGet("/v1/serviceinfrastructure/stopAreas")
    Object fetchStopAreas(@HttpHeader("If-None-Match") String str, SuspendCallback<? super HttpResult<StopAreasPayload>> callback);

    @HttpGet("/v1/serviceinfrastructure/stopAreas/range")
    Observable2<List<StopArea>> fetchStopAreasInRange(@HttpQuery("at") Instant instant, @HttpQuery("anchorlat") double d, @HttpQuery("anchorlon") double d2, @HttpQuery("distance") int i);
}
