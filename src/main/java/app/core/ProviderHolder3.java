package app.core;

/**
 * Declares no members beyond those inherited from ConfigBase.
 */
public interface ProviderHolder3 extends ConfigBase {
}
