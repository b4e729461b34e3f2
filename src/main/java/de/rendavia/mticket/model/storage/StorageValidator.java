package de.rendavia.mticket.model.storage;

/**
 * Checks storage names, keys and values before they are stored; a null or empty one is rejected.
 */
public final class StorageValidator {

    private StorageValidator() {
    }

    public static void validateStorageName(String storageName) throws StorageValidatorException {
        validate(storageName);
    }

    public static void validateStorageKey(String key) throws StorageValidatorException {
        validate(key);
    }

    public static void validateStorageValue(String value) throws StorageValidatorException {
        validate(value);
    }

    private static void validate(String text) throws StorageValidatorException {
        if (text == null || text.isEmpty()) {
            throw new StorageValidatorException();
        }
    }
}
