package app.core;

/**
 * Why a be-out signal update was recorded: the first signal, a change, or a restored signal.
 * The order is stored by ordinal (BeoutSignalUpdateDao.toStorageString).
 */
public enum BeOutSignalUpdateType {
    START,
    UPDATE,
    RESTORATION
}
