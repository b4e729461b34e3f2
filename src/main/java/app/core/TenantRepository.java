package app.core;

/**
 * The tenant settings of the check-in SDK.
 */
public interface TenantRepository {
    /**
     * The mandant (tenant) the SDK works for.
     */
    String getMandant();
}
