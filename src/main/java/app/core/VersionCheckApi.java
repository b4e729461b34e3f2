package app.core;

import kotlin.coroutines.Continuation;

public interface VersionCheckApi {
    /**
     * A suspend function; its Object return is either the result or the coroutine suspension
     * marker.
     */
    @Endpoint("/v1/travellingusers/version-check")
    Object checkVersion(@ParamMarker ClientVersionsDto clientVersionsDto, Continuation<? super VersionCheckResponse> continuation);
}
