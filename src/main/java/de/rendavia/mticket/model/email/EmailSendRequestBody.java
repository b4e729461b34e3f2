package de.rendavia.mticket.model.email;

import de.rendavia.mticket.common.GsonUtils;

/**
 * Body of the request that sends the customer confirmation e-mail again: the user's name.
 */
public class EmailSendRequestBody {

    private final String username;

    public EmailSendRequestBody(String username) {
        this.username = username;
    }

    public String getBodyAsString() {
        return GsonUtils.getGson().toJson(this);
    }
}
