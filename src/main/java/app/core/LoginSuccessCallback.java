/*
 * Handles the result of a customer data request on the password change screen. If the fragment is
 * still visible, it re-enables the button and hint when data was changed. On status 200 it
 * rebuilds the form from the returned layout blocks; on any other status it shows a status error
 * dialog.
 */
package app.core;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginSuccessCallback implements Function1 {
    public final PasswordChangeFragment fragment;

    public LoginSuccessCallback(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        PasswordChangeFragment fragment = this.fragment;
        EndpointResult.ResponseResult response = (EndpointResult.ResponseResult) p0;
        // A response that arrives after the fragment stopped being visible is dropped, so no views
        // of a hidden fragment are touched.
        if (!fragment.isVisible()) {
            return Unit.INSTANCE;
        }
        if (fragment.dataChanged) {
            fragment.getSession().setButtonEnabled(true);
            fragment.getSession().setHintText(fragment.getString(R.string.eos_ms_customer_data_hint_text));
        }
        if (response.statusCode == 200) {
            CustomerLoginFieldsResponseDto dto = (CustomerLoginFieldsResponseDto) response.result;
            // The old container's view is emptied and reused by a fresh container, so the new
            // blocks replace the form instead of being appended to it.
            LayoutBlockContainer oldContainer = fragment.inflationHelper;
            oldContainer.containerView.removeAllViews();
            fragment.inflationHelper = new LayoutBlockContainer(fragment, oldContainer.containerView, false);
            fragment.inflationHelper.inflateItems(dto.getLayoutBlocks());
            // The field handler is rebuilt over the new block views and the fragment is registered
            // again as its listener, because the previous handler was built over the discarded
            // views.
            fragment.customerDataRequest = new FieldHandler2(fragment.mActivity, fragment.inflationHelper.blockViews, null);
            fragment.customerDataRequest.addListener(fragment);
        } else {
            ErrorDialogFactory.createStatusDialog(fragment.mActivity, new HttpResponseStatus(response.statusCode)).show();
        }
        return Unit.INSTANCE;
    }
}
