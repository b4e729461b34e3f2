/*
 * Fetches ticket data for a TicketRequestBody from the active backend by POST, stores the returned
 * tickets and hands them back as a list. The login type is captured when the request is built and
 * checked again when the reply arrives, so a reply from a session whose type has since changed is
 * dropped. A missing login falls back to an anonymous header if the body holds anonymous tickets.
 */
package de.rendavia.mticket.request.ticket;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonUtils;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.AuthRequiredException;
import de.rendavia.mticket.model.ticket.BaseTicket;
import de.rendavia.mticket.model.ticketlist.TicketRequestBody;
import de.rendavia.mticket.peer.ticket.TicketStorageHelper;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.TickeosRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketRequest extends TickeosRequest<List<BaseTicket>>
{

	private static final String TAG = "TicketRequest";

	/**
	 * Kept to re-read the current auth type when the response is parsed.
	 */
	private Context mContext;

	private TicketRequestBody mTicketRequestBody;

	/**
	 * Auth type read once in the constructor and never refreshed, so it reflects the session at
	 * build time.
	 */
	private MobileShopAuthType mMobileShopAuthType;

	private TicketRequest(Context context, URL url, String ticketRequestBody, TicketRequestBody inputBody)
	{
		super(context, url, ticketRequestBody);
		this.mContext = context;
		this.mTicketRequestBody = inputBody;
		this.mMobileShopAuthType = MobileShopSession.getAuthType(context);
	}

	public static TicketRequest create(Context context, TicketRequestBody ticketRequestBody)
	{
		String jsonRequestBody = GsonUtils.getGson().toJson(ticketRequestBody);
		URL url = BackendManager.getActiveBackend().getTicketUrl();
		return new TicketRequest(context, url, jsonRequestBody, ticketRequestBody);
	}

	/**
	 * adds the authentication header to this request.
	 *
	 * @throws AuthRequiredException if there is no authentication data (e.g. shop session data) and the body
	 *                               of this request contains no anonymous tickets
	 */
	@Override
	protected void addAuthenticationHeader() throws AuthRequiredException
	{
		try
		{
			super.addAuthenticationHeader();
		}
		catch (AuthRequiredException e)
		{
			// Anonymous tickets need no login, so the request goes out marked with the anonymous
			// header; any other body fails with the original message.
			if (mTicketRequestBody.hasAnonymousTickets())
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
			LogCat.e(TAG, e.getMessage());
		}
	}

	@Override
	protected List<BaseTicket> createResponseObject(BaseHttpResponse response)
	{
		// An empty list is returned when the auth type changed, the body parses to null, or it has
		// no "tickets" entry.
		List<BaseTicket> result = new ArrayList<>();

		// only accept the response if the auth type has not changed since the request was created
		if (mMobileShopAuthType.equals(MobileShopSession.getAuthType(mContext)))
		{
			// The body is read as an object whose "tickets" key maps ticket keys to ticket
			// objects, e.g. {"tickets":{"a":{...},"b":{...}}} yields two tickets.
			Type type = new TypeToken<HashMap<String, HashMap<String, BaseTicket>>>()
			{
			}.getType();
			HashMap<String, Map<String, BaseTicket>> ticketListResponse = GsonUtils.getGson().fromJson(response.getBody(), type);
			if (ticketListResponse != null)
			{
				Map<String, BaseTicket> tickets = ticketListResponse.get("tickets");
				if (tickets != null)
				{
					// Tickets are passed to storage before they are added to the result.
					TicketStorageHelper.storeTickets(getContext(), tickets);
					result.addAll(tickets.values());
				}
			}
		}

		return result;
	}

	@Override
	protected boolean isAuthenticationRequired()
	{
		return true;
	}

}
