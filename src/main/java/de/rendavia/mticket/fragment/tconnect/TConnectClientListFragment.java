/*
 * Shows a server-supplied list of layout blocks and lets the user revoke an entry from it.
 * onResume calls requestList when no list has been rendered yet, and a successful response goes to
 * setBlocks, which rebuilds the views and creates a new field handler. performFieldAction routes
 * the "tconnect_revoke" action to requestRevocation, which sends the current field values and
 * renders the blocks returned in the response. Both requests are cancelled in onPause, and each
 * request's doCleanup override clears its handler reference.
 */
package de.rendavia.mticket.fragment.tconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.model.product.BaseLayoutBlock;
import de.rendavia.mticket.model.tconnect.TConnectListResponseBody;
import de.rendavia.mticket.model.tconnect.TConnectRevokeResponse;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.tconnect.TConnectListRequest;
import de.rendavia.mticket.request.tconnect.TConnectRevokeRequest;
import de.rendavia.mticket.view.FieldHandler;
import de.rendavia.mticket.view.GeneralFieldHandler;
import de.rendavia.mticket.view.LayoutBlockManager;
import de.rendavia.mticket.view.viewtypes.ViewType;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringIds;

import java.util.List;

public class TConnectClientListFragment extends BaseFragment {

    /**
     * Passed as the execution name for both the list and the revocation request.
     */
    private static final String TAG = "TConnectClientListFragment";

    private ViewGroup mBlockContainer;
    private View mEmptyView;
    private View mSpinner;
    /**
     * Null until setBlocks has run for the current view, so it serves both as the "list loaded"
     * flag in onResume and as the guard for revocation.
     */
    private FieldHandler mFieldHandler;
    private RequestHandler<TConnectListResponseBody> mListRequest;
    private RequestHandler<TConnectRevokeResponse> mRevokeRequest;

    /**
     * Any running list request is cancelled first, so only one is active and mListRequest always
     * refers to it.
     */
    private void requestList()
    {
        TConnectListRequest r = new TConnectListRequest(getContext());
        if (mListRequest != null)
            mListRequest.cancel();
        // Both progress indicators are shown here and hidden again only in doCleanup.
        updateProgressBar(true, "");
        mSpinner.setVisibility(View.VISIBLE);
        mListRequest = new RequestHandler<TConnectListResponseBody>(new RequestResultCallback<TConnectListResponseBody>()
        {
            @Override
            public void onSuccess(TConnectListResponseBody result)
            {
                setBlocks(result.getLayoutBlocks());
            }
            // Errors are not handled here, so the previous content stays on screen.
            @Override
            public void onError(HttpResponseStatus error)
            {
            }
        })
        {
            // Hides the progress indicators and drops the reference, so onPause has nothing left
            // to cancel for this request.
            @Override
            protected void doCleanup()
            {
                updateProgressBar(false, "");
                mSpinner.setVisibility(View.GONE);
                mListRequest = null;
            }
        }.executeWithName(r, TAG);
    }

    /**
     * Field values are read through mFieldHandler, which is why performFieldAction calls this only
     * when a handler exists.
     */
    private void requestRevocation()
    {
        JsonObject jsonData = new JsonObject();
        mFieldHandler.putFieldValues(jsonData, false, false);
        // An earlier revocation still running is cancelled before the new one is sent.
        if (mRevokeRequest != null)
            mRevokeRequest.cancel();
        TConnectRevokeRequest r = new TConnectRevokeRequest(getContext(), jsonData);
        mRevokeRequest = new RequestHandler<TConnectRevokeResponse>(new RequestResultCallback<TConnectRevokeResponse>()
        {
            @Override
            public void onSuccess(TConnectRevokeResponse result)
            {
                Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                setBlocks(result.getLayoutBlocks()); // Show the updated list.
            }
            @Override
            public void onError(HttpResponseStatus error)
            {
            }
        })
        {
            @Override
            protected void doCleanup()
            {
                mRevokeRequest = null;
            }
        }.executeWithName(r, TAG);
    }

    /**
     * An empty list shows the empty view but still builds a manager and a handler, so
     * mFieldHandler becomes non-null and onResume will not fetch again.
     */
    private void setBlocks(List<BaseLayoutBlock> blocks)
    {
        if (blocks.isEmpty())
        {
            mEmptyView.setVisibility(View.VISIBLE);
            mBlockContainer.setVisibility(View.GONE);
        }
        else
        {
            mEmptyView.setVisibility(View.GONE);
            mBlockContainer.setVisibility(View.VISIBLE);
        }
        // Old views are removed first, so the blocks from a revocation response replace the list
        // instead of being appended to it.
        mBlockContainer.removeAllViews();
        LayoutBlockManager m = new LayoutBlockManager(this, mBlockContainer, false);
        m.addBlocks(blocks);
        // The handler is built over the blocks the manager has just added, so field values come
        // from the views currently on screen.
        mFieldHandler = new GeneralFieldHandler(getContext(), m.getBlocks(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_tconnectlist, container, false);
        mBlockContainer = v.findViewById(IdResources.blocks);
        mEmptyView = v.findViewById(IdResources.empty);
        mSpinner = v.findViewById(IdResources.spinner_loading);
        // Cleared for every new view hierarchy, so onResume loads the list again after the view
        // has been recreated.
        mFieldHandler = null;

        // These progress views are inherited fields used by updateProgressBar.
        mProgressbarHorizontal = v.findViewById(IdResources.progressbar_horizontal);
        mProgressbarText = v.findViewById(IdResources.progressbar_text);

        return v;
    }

    @Override
    public void onPause()
    {
        // Requests still pending when the fragment pauses are cancelled.
        if (mListRequest != null)
            mListRequest.cancel();
        if (mRevokeRequest != null)
            mRevokeRequest.cancel();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // mFieldHandler is only set by setBlocks and is cleared for each new view, so after one
        // successful load, resuming keeps the shown list instead of fetching it again.
        if (mFieldHandler == null)
            requestList();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The navigation controller is hidden and the headline is set on every start, not just the
        // first one.
        getNavigationController().hide();
        getNavigationController().setHeadline(StringIds.eos_ms_tickeos_headline_tconnect_permissions);
    }

    @Override
    public boolean isAuthenticationRequired()
    {
        return true;
    }

    @Override
    public void performFieldAction(String id, ViewType view)
    {
        // Only the revoke action is handled here, and it is ignored until a list has been
        // rendered; all other ids go to the base class.
        if ("tconnect_revoke".equals(id))
        {
            if (mFieldHandler != null)
                requestRevocation();
        }
        else
            super.performFieldAction(id, view);
    }
}
