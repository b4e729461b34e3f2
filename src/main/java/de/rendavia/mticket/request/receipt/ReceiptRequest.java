/*
 * Sends a ReceiptRequestDto as JSON to the active backend's receipt URL with a POST and parses the
 * reply into a ReceiptResponseDto. Authentication is always marked as required, yet
 * addAuthenticationHeader falls back to an anonymous header when the inherited version throws
 * AuthRequiredException.
 */
package de.rendavia.mticket.request.receipt;

import android.content.Context;

import androidx.annotation.NonNull;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.AuthRequiredException;
import app.core.ReceiptRequestDto;
import app.core.ReceiptResponseDto;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ReceiptRequest extends TickeosRequest<ReceiptResponseDto> {
    private static final String TAG = "ReceiptRequest";

    public ReceiptRequest(@NonNull Context context, @NonNull ReceiptRequestDto receipt) {
        // The receipt DTO is serialized here, so changes made to it after construction are not
        // sent.
        super(context,
                BackendManager.getActiveBackend().getReceiptRequestUrl(),
                GsonUtils.getGson().toJson(receipt));
    }

    @Override
    protected void addAuthenticationHeader() {
        try {
            // Tries the authenticated header first; on AuthRequiredException the anonymous header
            // is added instead, and the exception goes no further.
            super.addAuthenticationHeader();
        } catch (AuthRequiredException e) {
            super.addAnonymousHeader();
        }
    }

    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    protected void setRequestMethod(@NonNull final HttpURLConnection urlConnection) {
        try {
            urlConnection.setRequestMethod(RequestMethod.POST.key);

        } catch (ProtocolException e) {
            LogCat.e(TAG, e.getMessage());
        }
    }

    @Override
    protected ReceiptResponseDto createResponseObject(final BaseHttpResponse response) {
        return GsonUtils.getGson().fromJson(response.getBody(), ReceiptResponseDto.class);
    }
}
