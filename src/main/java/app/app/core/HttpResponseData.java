package app.core;

public final class HttpResponseData {
    public final w44 statusCode;
    public final wn3 requestTime;
    public final ay3 headers;
    public final r34 version;
    public final Object body;
    public final hp1 callContext;
    public final wn3 responseTime;

    /**
     * Headers are taken as vg6 but stored as ay3. statusCode and headers are not null-checked.
     */
    public HttpResponseData(w44 statusCode, wn3 requestTime, vg6 headers, r34 version, Object body, hp1 callContext) {
        vi4.f(requestTime, "requestTime");
        vi4.f(version, "version");
        vi4.f(body, "body");
        vi4.f(callContext, "callContext");
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
        // responseTime comes from p32.a(null) at construction rather than from a parameter.
        responseTime = p32.a(null);
    }

    @Override
    public final String toString() {
        return "HttpResponseData=(statusCode=" + statusCode + ")";
    }
}
