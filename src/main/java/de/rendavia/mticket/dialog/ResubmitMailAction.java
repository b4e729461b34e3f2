/*
 * When the dialog action runs, it reads the session username, builds an email send request for it
 * and executes it through a RequestTask. The request result is ignored. An auth-required callback
 * or a missing username is only logged, so the user gets no feedback from this class.
 */
package de.rendavia.mticket.dialog;

import android.content.Context;
import android.content.DialogInterface;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.model.email.EmailSendRequestBody;
import de.rendavia.mticket.request.email.EmailSendRequest;
import de.rendavia.mticket.session.MobileShopSession;

import eos.RequestResult;
import eos.RequestTask;

/**
 * Triggers a resend of the email.
 */
public class ResubmitMailAction extends DialogAction {

    private static final String TAG = "ResubmitMailAction";

    ResubmitMailAction(Context context) {
        super(context);
    }

    @Override
    protected void execute(DialogInterface dialog) {
        try {
            // If getUsername throws NoUsernameException, no request is built or sent and the catch
            // below only logs it.
            final String username = MobileShopSession.getUsername(getContext());
            EmailSendRequestBody emailSendRequestBody = new EmailSendRequestBody(username);
            EmailSendRequest emailSendRequest = new EmailSendRequest(getContext(), emailSendRequestBody);
            new RequestTask<Void>(new RequestTask.RequestCallback<Void>() {
                @Override
                public void onRequestResult(RequestResult<Void> requestResult) {
                }

                @Override
                public void onAuthRequired() {
                    LogCat.e(TAG, "onAuthRequired");
                }
            }).execute(emailSendRequest, TAG);
        } catch (NoUsernameException e) {
            LogCat.e(TAG, "onClick: no username");
        }
    }
}
