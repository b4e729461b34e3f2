package app.core;

/**
 * One row of the report list: the report and whether it has been read.
 */
public final class ProductRowResult {
    public final ProductReport report;
    public boolean read;

    public ProductRowResult(ProductReport report, boolean read) {
        this.report = report;
        this.read = read;
    }
}
