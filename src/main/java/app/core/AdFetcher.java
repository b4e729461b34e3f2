package app.core;

public interface AdFetcher {
    LabelProvider fetch(FieldEntry fieldError, String errorCode);
}
