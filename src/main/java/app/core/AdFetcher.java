package app.core;

public interface AdFetcher {
    LabelProvider fetch(InputFieldError fieldError, String errorCode);
}
