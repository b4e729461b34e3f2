/*
 * Sends its body as a POST through SignedRequest and reads the response message as JSON into a
 * TicketsResult using the shared Gson instance.
 */
package app.core;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class ClaimTicketRequest extends SignedRequest {
   public static final int DEFAULT_VALUE = 0;

   public ClaimTicketRequest(Context context, URL url, String body) {
      super(context, url, body);
   }

   @Override
   public final void configureConnection(HttpURLConnection connection) {
      try {
         connection.setRequestMethod("POST");
      } catch (ProtocolException e) {
         Logger2.warn("ClaimTicketRequest", e.getMessage());
      }
   }

   @Override
   public final Object parseResponse(ErrorPayload payload) {
      return JsonSupport.gson.fromJson(payload.message, TicketsResult.class);
   }
}
