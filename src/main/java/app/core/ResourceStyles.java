package app.core;

/**
 * The resource, header and footer styles ResourceProvider hands out.
 */
public final class ResourceStyles {

    public interface Resource {
    }

    public interface Header {
    }

    public interface Footer {
    }
}
