package app.core;

/**
 * submit accepts zero or more infos.
 */
public interface ResultSink {
    boolean isReady();

    void report(String message);

    void submit(WorkSpecInfo... infos);
}
