package app.core;

public interface RequestFactory {
    public static final FloatUtils DEFAULT = new FloatUtils();

    /**
     * Creates one call for the request template bound to these arguments.
     */
    CallWrapper createCall(RequestTemplate request, RequestArguments args);
}
