/*
 * Reports, through resolveState, the LogUploader for the current state.
 */
package app.core;

public interface UploadInhibitor {
    LogUploader resolveState();
}
