package de.rendavia.mticket.request.ticket;

import android.content.Context;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.ticket.ClaimTicketRequestBody;
import de.rendavia.mticket.model.ticket.ClaimTicketResponse;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * The ClaimTicketRequest class is created for every claim request sent to the ticket backend directly by the client.
 * This HTTP request is sent to the ticket backend from the client.
 */
public class ClaimTicketRequest extends TickeosRequest<ClaimTicketResponse>
{
	private static final String TAG = "ClaimTicketRequest";

	/**
	 * creates a request with the given request body serialized as JSON
	 *
	 * @param context
	 * @param url
	 * @param requestBody
	 */
	public ClaimTicketRequest(Context context, URL url, ClaimTicketRequestBody requestBody)
	{
		// The body is serialized to JSON once, here, so changes made to requestBody after
		// construction are not sent.
		super(context, url, GsonUtils.getGson().toJson(requestBody));
	}

	/**
	 * returns a request instance for the claim URL of the active backend
	 *
	 * @param context
	 * @param claimTicketRequestBody
	 * @return
	 */
	public static ClaimTicketRequest create(Context context, ClaimTicketRequestBody claimTicketRequestBody)
	{
		// The URL comes from whichever backend is active when create is called, not when the
		// request is sent.
		URL url = BackendManager.getActiveBackend().getClaimUrl();
		return new ClaimTicketRequest(context, url, claimTicketRequestBody);
	}

	/**
	 * sets the HTTP request method used by this request (always POST in this case)
	 */
	@Override
	protected void setRequestMethod(HttpURLConnection connection)
	{
		try
		{
			connection.setRequestMethod(RequestMethod.POST.key);
		}
		catch (ProtocolException e)
		{
			// A ProtocolException is only logged, and the connection keeps whatever method it
			// already had.
			LogCat.e(TAG, e.getMessage());
		}
	}

	/**
	 * creates a response object from the given server response stream, internally uses the GSON library to deserialize
	 * the JSon file contained in the response body into a java object
	 *
	 * @param response
	 * @return
	 */
	@Override
	protected ClaimTicketResponse createResponseObject(BaseHttpResponse response)
	{
		// Gson returns null for an empty body, so callers may receive a null response object.
		return GsonUtils.getGson().fromJson(response.getBody(), ClaimTicketResponse.class);
	}

	/**
	 * Unlike Sync and Ticket requests, this request has no anonymous fallback when no
	 * authentication data exists.
	 */
	@Override
	protected boolean isAuthenticationRequired()
	{
		return true;
	}

}
