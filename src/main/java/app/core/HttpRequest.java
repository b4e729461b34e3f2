package app.core;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import androidx.collection.SimpleArrayMap;

/**
 * Sends one request to a list of hosts in order and keeps status, headers, charset and response
 * stream of the last host tried in fields, so an instance handles one request at a time.
 */
public class HttpRequest
{
  private String[] mHosts;
  private String mPath;
  private String mPostData      = null;
  private String mResponse      = null;
  private InputStream mResponseStream      = null;
  private int mResponseCode     = -1;
  private String mResponseCharset = null;
  private int mTimeout;

  /**
   * Alle vom Server gesendeten Header-Zeilen
   */
  private Map<String, List<String>> mHeaderFields;

  /**
   * Die zu benutzende HTTP-Verbindung
   */
  private HttpURLConnection mConnection = null;

  /**
   * Das Protokoll, das für die Verbindung benutzt wird. Standard: https
   */
  private String mProtocol = "https";

  /**
   * Die HTTP-Headers, die mit dem Request verschickt werden sollen
   */
  private SimpleArrayMap<String, String> mHeaders;

  /**
   * Konstruktor
   */
  public HttpRequest(Context ctx, String[] pServers, String pRequestStr)
  {
    mHosts = pServers;
    mPath = pRequestStr;

    // Connect timeout in milliseconds; the read timeout is derived from it in send().
    mTimeout = 30000;
    mHeaders = new SimpleArrayMap<>();

    //Resourcedatei einlesen
    int localeResId = ctx.getResources().getIdentifier("fahrinfo_locale", "string",
                          ctx.getPackageName());
    // If the resource does not exist (id 0), the literal text "fahrinfo_locale" becomes the header
    // value.
    CharSequence acceptLangHeader = (localeResId != 0)
        ? ctx.getResources().getText(localeResId)
        : "fahrinfo_locale";

    mHeaders.put("Accept-Language", acceptLangHeader.toString());
  }

  /**
   * Schickt den Request an den Server und merkt sich die Antwort intern.
   * Liefert ein Server keinen Statuscode 200, wird der nächste Server versucht.
   */
  public void send()
  {
    // Hosts are tried in array order. A non-200 status or an exception moves on to the next host.
    // With an empty array nothing is sent and the fields keep earlier values.
    for (int i=0; i<mHosts.length; i++)
    {
    try
    {
      // Verbindung herstellen
      String lPath = mProtocol + "://" + mHosts[i] + mPath;

      // This is a JVM-wide system property, so it affects every HttpURLConnection in the process,
      // not just this one.
      System.setProperty("http.keepAlive", "false");

      URL url = new URL(lPath);
      mConnection = (HttpURLConnection)url.openConnection();
      mConnection.setDoInput(true);
      mConnection.setInstanceFollowRedirects(true);
      mConnection.setConnectTimeout(mTimeout);

      // Three times the connect timeout, but never below 30000 ms: 30000 gives 90000, 5000 gives
      // 30000.
      mConnection.setReadTimeout(java.lang.Math.max(mTimeout * 3, 30000));

      mConnection.setUseCaches(false);

      // die HTTP-Headers setzen
      for (int j=0; j<mHeaders.size(); j++)
      {
        String key = mHeaders.keyAt(j);
        String value = mHeaders.valueAt(j);
        mConnection.setRequestProperty(key, value);
      }

      // POST-Daten
      if (mPostData != null)
      {
        OutputStream dos = null;
        try
        {
          mConnection.setDoOutput(true);
          // Set after the custom headers, so it overrides any Content-Type given through
          // setHeader.
          mConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

          dos = new DataOutputStream(mConnection.getOutputStream());

          OutputStreamWriter out = new OutputStreamWriter(mConnection.getOutputStream(), "UTF-8");
          out.write(mPostData);
          out.close();
        }
        catch (Exception e)
        {
          // The outer catch handles this too, so a failed POST only logs and tries the next host;
          // it propagates only for the last host.
          throw new RequestException("doRequest: failed to send POST data", e);
        }
        finally
        {
          if (dos != null)
          {
            try
            {
              dos.close();
            }
            catch(IOException e)
            {
            }
          }
        }
      }

      // This call sends the request and blocks until the status line arrives or a timeout hits.
      mResponseCode = mConnection.getResponseCode();

      //Header auswerten
      mHeaderFields = mConnection.getHeaderFields();
      String contentTypeT = mConnection.getHeaderField("Content-Type");
      // Without a Content-Type header the charset from an earlier send stays in place.
      if (contentTypeT != null) {
        mResponseCharset = null;
        // Example: "application/json; charset=utf-8" becomes "application/json;charset=utf-8",
        // then "charset=utf-8", then the value "utf-8".
        String[] values = contentTypeT.replace(" ", "").split(";");
        for (String value : values) {
          if (value.startsWith("charset=")) {
            // Limit 2 keeps any further '=' inside the value.
            mResponseCharset = value.split("=", 2)[1];
            break;
          }
        }
      }

      mResponse = "";
      // The previous host's stream is closed before it is replaced.
      if (mResponseStream != null)
      {
        try
        {
          mResponseStream.close();
        }
        catch (IOException e)
        {
        }
      }
      mResponseStream = null;

      // Only exactly 200 counts as success; 201 or 204 also fall through to the next host.
      if (mResponseCode == HttpURLConnection.HTTP_OK)
      {
        mResponseStream = mConnection.getInputStream();
        return;
      }
      // On the last host a non-200 status ends the loop without an exception; the error stream may
      // be null when the server sent no body.
      mResponseStream = mConnection.getErrorStream();
      }
    catch (Exception e)
    {
      ErrorLogger.logException("p4b", e);
      // Exceptions from earlier hosts are only logged; the last host's exception is rethrown.
      if (i >= mHosts.length - 1) {
        throw new RequestException(e.getMessage(), e);
      }
    }
    }
  }

  // ****************************************************************************
  // Header Getter und Setter
  // ****************************************************************************

  /**
   * Den Date Wert des Headers abfragen
   * @return Date
   * @throws RequestException wenn der Header nicht existiert oder keinen Wert besitzt
   */
  public final String getDateValue() throws RequestException
  {
    // Returns the first Date value; send() must have run so that mHeaderFields is filled.
    int position = 0;
    if ((getDateValues().size()-1) < position)
    {
      throw new RequestException("Der Header mit dem Namen 'Date' besitzt keinen Wert an der Position: " + position + "!");
    }

    return (String) getDateValues().get(position);
  }

  /**
   * Alle Date Werte des Headers abfragen
   * @return Alle Date Werte
   * @throws RequestException wenn der Date Header nicht existiert
   */
  public final List getDateValues() throws RequestException
  {
    if (!mHeaderFields.containsKey("Date"))
    {
      throw new RequestException("Der Header mit dem Namen 'Date' existiert nicht!");
    }

    return mHeaderFields.get("Date");
  }

  /**
   * Die POST-Nachricht des Requests abfragen
   * @return POST-Nachricht
   */
  public final String getPostData()
  {
    return mPostData;
  }

  /**
   * Die Antwort auf den Request abfragen
   * @return Antwort
   */
  public final String readResponse() throws RequestException
  {
    // Lines are joined without separators, so line breaks in the body are dropped. The stream is
    // consumed and closed, so this can run once per send().
    StringBuilder responseString = new StringBuilder();
    String line;

    InputStreamReader inStreamReader = null;
    BufferedReader bufReader = null;

    if (mResponseStream == null)
    {
      throw new RequestException("Kein InputStream für die Antwort vorhanden");
    }

    try {
      // Without a charset from the header the platform default is used. An unknown charset name
      // raises an IOException, which surfaces as HttpException.
      if (mResponseCharset != null) {
        inStreamReader = new InputStreamReader(mResponseStream, mResponseCharset);
      } else {
        inStreamReader = new InputStreamReader(mResponseStream);
      }
      bufReader = new BufferedReader(inStreamReader);
      while ((line = bufReader.readLine()) != null) {
        responseString.append(line);
      }
    } catch (IOException e) {
      throw new RequestException("InputStream konnte nicht in einen String eingelesen werden", e);
    } finally {
      try {
        if (inStreamReader != null)
          inStreamReader.close();
      } catch (IOException e) {
      }
      try {
        if (bufReader != null)
          bufReader.close();
      } catch (IOException e) {
      }
    }
    mResponse = responseString.toString();

    //HTTP-Inhalt wurde eingelesen -> InputStream schließen
    if (mResponseStream != null)
    {
      try
      {
        mResponseStream.close();
      }
      catch (IOException e)
      {
      }
    }
    mResponseStream = null;

    return mResponse;
  }

  /**
   * Den HTTP-Statuscode der Verbindung abfragen
   * @return HTTP-Statuscode
   */
  public final int getResponseCode()
  {
    return mResponseCode;
  }

  /**
   * Die Antwort auf die Anfrage als Stream abfragen
   * @return Antwortstream
   */
  public final InputStream getResponseStream()
  {
    return mResponseStream;
  }

  /**
   * Einer Anfrage einen HTTP-Header beifügen
   * @param name Name des Headers
   * @param value Wert des Headers
   */
  public final void setHeader(String name, String value)
  {
    mHeaders.put(name, value);
  }

  /**
   * Die Server für die Anfrage setzen
   * @param pServers die Server
   */
  public final void setHosts(String[] pServers)
  {
    mHosts = pServers;
  }

  /**
   * Den Pfad der Anfrage setzen
   * @param pPath Pfad
   */
  public final void setPath(String pPath)
  {
    mPath = pPath;
  }

  /**
   * Die POST-Nachricht des Requests setzen
   * @param pPostData POST-Nachricht
   */
  public final void setPostData(String pPostData)
  {
    mPostData = pPostData;
  }

  /**
   * Das Protokoll der HTTP-Verbindung setzen <b>Standard:</b> https
   * @param protocol Protokoll
   */
  public final void setProtocol(String protocol)
  {
    // Any value other than "https" in any case, including null, selects plain http.
    if ("https".equalsIgnoreCase(protocol))
    {
      mProtocol = "https";
    }
    else
    {
      mProtocol = "http";
    }
  }
}
