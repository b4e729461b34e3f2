package app.core;

/**
 * The texts of an error dialog: a fixed kind (LoginErrorType) or a detailed one such as
 * MaintenanceResult.
 */
public interface LoginError {
    Spannable2 getTitle();

    Spannable2 getMessage();
}
