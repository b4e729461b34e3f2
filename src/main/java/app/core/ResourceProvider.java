/*
 * Declares getters for a resource style and its header and footer.
 */
package app.core;

public interface ResourceProvider {
    ResourceStyles.Resource getResource();

    ResourceStyles.Header getHeader();

    ResourceStyles.Footer getFooter();
}
