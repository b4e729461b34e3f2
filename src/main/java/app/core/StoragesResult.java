package app.core;

import java.util.List;

/**
 * A storage endpoint's answer: either the storages or the errors, the other one null.
 */
public final class StoragesResult {

    private final List<Storage> storages;
    private final List<ErrorResponse> errors;

    public StoragesResult(List<Storage> storages, List<ErrorResponse> errors) {
        this.storages = storages;
        this.errors = errors;
    }

    public List<Storage> getStorages() {
        return storages;
    }

    public List<ErrorResponse> getErrors() {
        return errors;
    }
}
