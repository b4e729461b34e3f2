/*
 * Behaves as one of two functions, chosen by selector. Selector 0 handles the response to saving a
 * password change for a PasswordChangeFragment; any other value passes a LongSparseArray to
 * ActivityRecognitionDaoImpl.attachDetectedActivities and returns Unit. For selector 0, an error
 * response shows a status dialog or attaches field validation errors. A success shows a message
 * dialog and may store the username. A LOGOUT next action then ends a logged-in session and
 * navigates back, unless the success dialog was shown.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import androidx.collection.LongSparseArray;

import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingFunction implements Function1 {
    public final int selector;
    public final Object target;

    public SwitchingFunction(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 0:
                PasswordChangeFragment fragment = (PasswordChangeFragment) this.target;
                EndpointResult.ResponseResult response = (EndpointResult.ResponseResult) p0;
                int mode = PasswordChangeFragment.initialMode;
                CustomerLoginSaveResponseDto dto = (CustomerLoginSaveResponseDto) response.result;
                boolean added = fragment.isAdded();
                boolean dialogShown = false;
                // UI work runs only when isAdded() holds. The LOGOUT handling below runs either way.
                if (added) {
                    WindowFlagUtils.enableTouch(fragment.getActivity());
                    fragment.getSession().setButtonEnabled(true);
                    int statusCode = response.statusCode;
                    // A 200 status that still carries errors takes this error branch too.
                    if (statusCode != 200 || !dto.getErrors().isEmpty()) {
                        // Errors go to customerDataRequest only when it exists and the list is
                        // non-empty; for example, a 500 with no errors always gets the status
                        // dialog.
                        if (fragment.customerDataRequest == null || dto.getErrors().isEmpty()) {
                            ErrorDialogFactory.createStatusDialog(fragment.mActivity, new HttpResponseStatus(statusCode)).show();
                        } else {
                            fragment.customerDataRequest.addErrors(dto.getErrors().stream().map(ValidationError::fromDto).collect(Collectors.toList()));
                        }
                    } else {
                        // Localized default, replaced below when the server sends text with at
                        // least one non-whitespace character.
                        String message = fragment.getString(R.string.eos_ms_passwordchange_saved_successful_msg);
                        // Use the server message unless it is blank.
                        if (dto.getMessage() != null) {
                            String text = dto.getMessage();
                            int length = text.length();
                            int codePoint;
                            // The loop advances by Character.charCount so a surrogate pair is
                            // tested as one code point; the first non-whitespace code point
                            // decides the result and ends the loop.
                            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                                codePoint = text.codePointAt(index);
                                if (!Character.isWhitespace(codePoint)) {
                                    message = dto.getMessage();
                                    break;
                                }
                            }
                        }
                        // Remember the username unless it is blank.
                        if (dto.getUsername() != null) {
                            String text = dto.getUsername();
                            int length = text.length();
                            int codePoint;
                            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
                                codePoint = text.codePointAt(index);
                                if (!Character.isWhitespace(codePoint)) {
                                    // The username is kept both in the session and in the store
                                    // under LAST_LOGIN_ATTEMPT_USERNAME.
                                    MobileShopSession session = ServiceLocator.get(fragment.mActivity).getMobileShopSession();
                                    session.storeUsername(dto.getUsername());
                                    fragment.injectedStore.putString2(PreferenceKey.LAST_LOGIN_ATTEMPT_USERNAME, dto.getUsername());
                                    break;
                                }
                            }
                        }
                        EosAlertDialogBuilder builder = DialogBuilderFactory.createMessageDialog(fragment.requireContext(), message);
                        builder.setPositiveButton(R.string.eos_ms_dialog_set, new ActionClickListener(3, fragment));
                        builder.setCancelable(false);
                        builder.show();
                        // Records that the success dialog is open, so the LOGOUT handling below
                        // does not navigate away beneath it.
                        dialogShown = true;
                    }
                }
                // The comparison ignores case, so "logout" also matches; a null action never
                // matches because equalsIgnoreCase(null) is false.
                if (dto.getNextActionDto() != null && "LOGOUT".equalsIgnoreCase(dto.getNextActionDto().getAction())) {
                    int level = Logger2.level;
                    MobileShopSession session = ServiceLocator.get(fragment.requireContext()).getMobileShopSession();
                    // The session is ended only if it is still logged in; navigating back below
                    // does not depend on this check.
                    if (session.isLoggedIn()) {
                        session.handleLoginFailure(true, new NoopLogoutListener());
                    }
                    if (!dialogShown) {
                        fragment.navigateBack();
                    }
                }
                // Selector 0 returns null, while the other branch returns Unit.INSTANCE.
                return null;
            default:
                ((ActivityRecognitionDaoImpl) this.target).attachDetectedActivities((LongSparseArray) p0);
                return Unit.INSTANCE;
        }
    }
}
