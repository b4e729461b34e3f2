/*
 * Builds the POST request that syncs tickets with the active backend and turns its JSON reply into
 * a SyncResponse. create serializes the body with Gson and picks the endpoint, while the body
 * object itself is kept so the auth step can fall back to an anonymous header when no login data
 * exists.
 */
package de.rendavia.mticket.request.ticket;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.model.ticketlist.SyncRequestBody;
import de.rendavia.mticket.model.ticketlist.SyncResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class SyncRequest extends TickeosRequest<SyncResponse>
{
	private static final String TAG = "SyncRequest";
	/**
	 * Unserialized copy of the request body, read only to check for anonymous tickets when
	 * authentication fails.
	 */
	private SyncRequestBody mRequestBody;

	private SyncRequest(Context context, URL url, String syncRequestBody, SyncRequestBody inputBody)
	{
		super(context, url, syncRequestBody);
		mRequestBody = inputBody;
	}

	public static SyncRequest create(Context context, SyncRequestBody syncRequestBody)
	{
		String jsonRequestBody = GsonUtils.getGson().toJson(syncRequestBody);
		URL url = BackendManager.getActiveBackend().getTicketSyncUrl();
		// The sync2 URL replaces the default sync URL whenever the active backend reports that
		// feature.
		if(BackendManager.getActiveBackend().hasFeatureTicketSync2())
		{
			url = BackendManager.getActiveBackend().getTicketSync2Url();
		}
		return new SyncRequest(context, url, jsonRequestBody, syncRequestBody);
	}

	@Override
	protected void addAuthenticationHeader() throws AuthRequiredException
	{
		try
		{
			super.addAuthenticationHeader();
		}
		catch (AuthRequiredException e)
		{
			// Without auth data the request can still go out if it carries anonymous tickets;
			// otherwise a new AuthRequiredException with the same message is thrown.
			if (mRequestBody.hasAnonymousTickets())
			{
				mConnection.addRequestProperty("X-TICKeos-Anonymous", "1");
			}
			else
			{
				throw new AuthRequiredException(e.getMessage());
			}
		}
	}

	@Override
	protected void setRequestMethod(HttpURLConnection connection)
	{
		try
		{
			connection.setRequestMethod(RequestMethod.POST.key);
		}
		catch (ProtocolException e)
		{
			// A rejected method is only logged, so no exception reaches the caller.
			LogCat.e(TAG, e.getMessage());
		}
	}

	@Override
	protected SyncResponse createResponseObject(BaseHttpResponse response)
	{
		String jsonResult = response.getBody();
		return GsonUtils.getGson().fromJson(jsonResult, SyncResponse.class);
	}

	@Override
	protected boolean isAuthenticationRequired()
	{
		return true;
	}

}
