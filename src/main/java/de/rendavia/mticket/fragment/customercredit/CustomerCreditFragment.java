/*
 * Fetches the signed-in customer's credit each time the fragment starts and renders the layout
 * blocks returned by the server; the fragment declares that authentication is required. onStart
 * calls executeRequest, which disables the navigation button, shows the progress views and runs a
 * CustomerCreditRequest through RequestTask. mCreditsListener receives the result and restores the
 * UI. On status 200 it stores the response and inflates its blocks into mInflationArea; any other
 * status shows an error dialog and sends the error message to tracking.
 */
package de.rendavia.mticket.fragment.customercredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.customer.CustomerCreditResponse;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.customer.CustomerCreditRequest;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.LayoutBlockManager;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;
import eos.RequestTask;
import eos.RequestResult;

public class CustomerCreditFragment extends BaseFragment {

    public static final String TAG = "CustomerCreditFragment";

    protected LinearLayout mInflationArea;
    protected ProgressBar mProgressBar;
    protected TextView mProgressText;
    /**
     * Replaced only when the status is 200. A failed request leaves the previous response in
     * place.
     */
    protected CustomerCreditResponse mResponse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.eos_ms_fragment_customer_credit, container, false);
        mProgressBar = view.findViewById(IdResources.tickeos_progressbar_big_bar);
        mProgressText = view.findViewById(IdResources.tickeos_progressbar_big_text);
        mInflationArea = view.findViewById(IdResources.tickeos_customer_credit_inflation_area);
        mProgressbarHorizontal = view.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = view.findViewById(IdResources.progressbar_text);

        return view;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the request runs on every start, returning to this screen always fetches the
        // data again.
        executeRequest();
    }

    @Override
    protected void setupNavigation() {
        getNavigationController().setHeadline(StringIds.eos_ms_headline_customer_credit);
        getNavigationController().hideButton();
    }

    private void executeRequest() {
        getNavigationController().setButtonEnabled(false);
        updateProgressBar(true, "");
        showBigProgressBar(StringIds.eos_ms_progress_passwordchange_fields);

        CustomerCreditRequest creditRequest = new CustomerCreditRequest(mActivity);

        RequestTask<CustomerCreditResponse> task = new RequestTask<>(mCreditsListener);
        task.execute(creditRequest, TAG);
    }

    private void inflateLayoutBlocks() {
        // Views are cleared first so that repeated loads do not stack blocks. With a null response
        // the area stays empty.
        mInflationArea.removeAllViews();

        if (mResponse == null) {
            LogCat.e(TAG, "Server returning invalid response");
            return;
        }

        new LayoutBlockManager(this, mInflationArea, false)
                .addBlocks(mResponse.getLayoutBlocks());
    }

    public void showBigProgressBar(int text) {
        mInflationArea.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressText.setText(text);
        mProgressText.setVisibility(View.VISIBLE);
    }

    public void hideBigProgressBar() {
        mProgressBar.setVisibility(View.GONE);
        mProgressText.setVisibility(View.GONE);
        mInflationArea.setVisibility(View.VISIBLE);
    }

    private final RequestTask.RequestCallback<CustomerCreditResponse> mCreditsListener = new RequestTask.RequestCallback<CustomerCreditResponse>() {

        @Override
        public void onAuthRequired() {
            // no-op
        }

        @Override
        public void onRequestResult(RequestResult<CustomerCreditResponse> result) {
            // A result that arrives while the fragment is not visible is dropped, and the views
            // are left as they were.
            if (!isVisible()) {
                return;
            }
            hideBigProgressBar();
            updateProgressBar(false, "");
            getNavigationController().setButtonEnabled(true);
            // The HTTP status comes from getResponse and the parsed body from getResult. Any code
            // other than 200, such as 401 or 500, is reported through the dialog and tracked under
            // "global".
            if (result.getResponse() != null) {
                HttpResponseStatus status = result.getResponse().getHttpResponseStatus();
                if (status.getStatusCode() == 200) {
                    mResponse = result.getResult();
                    inflateLayoutBlocks();
                } else {
                    CustomErrorDialog.build(mActivity, status).show();
                    String message = CustomErrorDialog.getMessage(getActivity(), status, null)
                            .toString();
                    Tracking.getTracker().trackErrorEvent("global",
                            message);
                }
            } else {
                // A missing response is only logged. The inflation area, already made visible
                // again, keeps whatever it showed before.
                LogCat.e(TAG, "reponse object is NULL!");
            }
        }
    };
}
