package app.core;

/**
 * Declares no members of its own beyond those inherited from ConfigBase.
 */
public interface ScanResultListener extends ConfigBase {

}
