package de.rendavia.mticket.model.receipt;

/**
 * One receipt: a message for the user and the URL of the PDF, either may be missing.
 */
public class Receipt {
    private String message;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
