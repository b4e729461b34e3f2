/*
 * Sends a signed request through the hosts of the shared server session, trying further hosts on
 * failure and updating the app's server time afterwards. send first adds headers: an HMAC
 * signature of the post data, a client key, a fresh UUID that is also stored in RequestValueStore,
 * the user agent and the installation id. It then calls the parent send once per host, timing each
 * attempt and reporting host, duration and response code to the session. Finally it stores the
 * response's date value plus the last attempt's duration as the server time.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignedRequestTask extends HttpRequest
{

    /*
     * Exception, if request fails.
     */
    protected ApiError mResponseException = null;

    /**
     * Creates a new SignedRequestTask.
     *
     * @param context application context
     */
    public SignedRequestTask(Context context, String path)
    {
        // One fixed default host is set here; send replaces it with a session host before each
        // attempt.
        super(context, new String[]{"host1.service.example"}, path);
    }

    @Override
    public void send()
    {
        // Default added to the server time when the session has no hosts and no attempt runs.
        long timeDiffMillis = 60000L;
        int serverErrorCount = 0;
        boolean isSecondTry = false;

        String postData = getPostData();
        String authKey  = ApiCredentials.signingSecret;
        if (postData != null && authKey != null) {
            // create authorization key header
            try {
                // getBytes without a charset uses the platform default encoding for both the key
                // and the body.
                SecretKeySpec signingKey = new SecretKeySpec(authKey.getBytes(), RequestConstants.HMAC_ALGORITHM);
                Mac mac = Mac.getInstance(RequestConstants.HMAC_ALGORITHM);
                mac.init(signingKey);

                byte[] hmac = mac.doFinal(postData.getBytes());
                String authKeyHeader;
                char[] hexChars;
                if (hmac == null) {
                    authKeyHeader = null;
                } else {
                    hexChars = new char[hmac.length * 2];
                    for (int i = 0; i < hmac.length; i++) {
                        // Each byte becomes two uppercase hex digits, high nibble first; the masks
                        // act on the int-promoted value, so byte -1 gives (0xF0 >> 4) = 15 and
                        // 0xF, i.e. FF.
                        hexChars[i * 2] = "0123456789ABCDEF".charAt((hmac[i] & 0xf0) >> 4);
                        hexChars[(i * 2) + 1] = "0123456789ABCDEF".charAt((hmac[i] & 0xf));
                    }
                    authKeyHeader = new String(hexChars);
                }

                setHeader(RequestConstants.HEADER_SIGNATURE, authKeyHeader);
            } catch (Exception e) {
                // the signature header is left out if signing fails
            }
        }

        setHeader(RequestConstants.HEADER_CLIENT_KEY, ApiCredentials.clientKey);

        // A failure at any step skips the remaining headers in this block but does not stop the
        // request.
        try {
            // add UUID
            RequestValueStore valueStore = RequestValueStore.INSTANCE;
            UUID uuid = UUID.randomUUID();
            valueStore.values.put(R.string.fahrinfo_uuid_name, uuid);
            setHeader(RequestConstants.HEADER_UUID, uuid.toString());

            // add user agent
            setHeader(RequestConstants.HEADER_USER_AGENT, AppEnvironment.getUserAgent());

            // add installation id
            setHeader(RequestConstants.HEADER_INSTALLATION_ID, AppEnvironment.getInstallationId());
        } catch (Exception e) { /* Ignore */ }


        ServerSession session = AppEnvironment.instance.session;
        int size = 0;
        // The host count is read under the session lock and then fixed, so the loop makes at most
        // that many attempts.
        synchronized (session) {
            ArrayList arrayList = session.hosts;
            if (arrayList != null) {
                size = arrayList.size();
            }
        }

        // try the session's hosts in turn; two gateway errors end the attempts
        for (int i = 0; i < size; i++) {
            TimedHost timedHost = session.nextHost();
            setHosts(new String[]{timedHost.host});
            setProtocol(timedHost.protocol);

            // elapsedRealtime is monotonic, so wall-clock changes do not affect the measured
            // duration.
            long currentBoottimeMillis = SystemClock.elapsedRealtime();
            try {
                super.send();
            } catch (Exception e) {
                timeDiffMillis = SystemClock.elapsedRealtime() - currentBoottimeMillis;
                timedHost.duration = timeDiffMillis;

                int responseCode = getResponseCode();

                timedHost.setResponseCode(responseCode);
                // Only 502 and 504 count toward the limit of two; other failures just move on to
                // the next host.
                if (responseCode == 502 || responseCode == 504) {
                    ++serverErrorCount;
                }
                session.report(timedHost);

                if (serverErrorCount >= 2) {
                    break;
                }
                // Records that an attempt failed, which the success and Throwable paths below
                // consult.
                isSecondTry = true;
                continue;
            } catch (Throwable t) {
                timeDiffMillis = SystemClock.elapsedRealtime() - currentBoottimeMillis;
                timedHost.duration = timeDiffMillis;
                int responseCode = getResponseCode();
                timedHost.setResponseCode(responseCode);
                int errorCount = responseCode == 502 || responseCode == 504 ? serverErrorCount + 1 : serverErrorCount;
                session.report(timedHost);
                // A non-Exception throwable is rethrown after reporting, unless a second 502/504
                // was reached or this was a successful first attempt; in those cases the loop just
                // stops.
                if ((isSecondTry || !timedHost.successful) && errorCount < 2) {
                    throw t;
                }
                break;
            }

            timeDiffMillis = SystemClock.elapsedRealtime() - currentBoottimeMillis;
            timedHost.duration = timeDiffMillis;
            int responseCode = getResponseCode();
            timedHost.setResponseCode(responseCode);
            if (responseCode == 502 || responseCode == 504) {
                serverErrorCount++;
            }
            session.report(timedHost);
            // Stops when the first attempt succeeded or after the second 502/504; otherwise moves
            // on to the next host while any remain.
            if ((isSecondTry || !timedHost.successful) && serverErrorCount < 2) {
                continue;
            }
            break;
        }

        try {
            String serverTimeString = getDateValue();
            // Date.parse reads the date value as text, and an unparseable value throws and is
            // logged below; e.g. 10:00:00 with a last attempt of 350 ms sets 10:00:00.350.
            long serverTimeMillis = Date.parse(serverTimeString);
            serverTimeMillis += timeDiffMillis;

            AppEnvironment.instance.setServerTime(serverTimeMillis);
        } catch (Exception e) {
            ErrorLogger.logException("c4b", e);
        }
    }

    /**
     * Returns the response exception of this request.
     *
     * @return the response exception, or null
     */
    public final ApiError getError() {
        return mResponseException;
    }

}
