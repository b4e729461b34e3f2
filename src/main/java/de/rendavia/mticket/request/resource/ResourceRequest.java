/*
 * Downloads one resource straight into a local file. create or the constructor fixes the source
 * URL and the target file, receiveResponse streams the response body into that file and keeps the
 * string the write returns, and getHash hands that string out afterwards. No response object is
 * produced, so both receiveResponse and createResponseObject return null.
 */
package de.rendavia.mticket.request.resource;

import android.content.Context;

import app.core.HttpResponseStatus;

import app.core.Resource2;
import de.rendavia.mticket.network.HttpHeaderList;
import de.rendavia.mticket.request.BaseHttpResponse;
import de.rendavia.mticket.request.GetRequest;
import de.rendavia.mticket.services.resources.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public class ResourceRequest extends GetRequest<Void> {
    
    private final File mTarget;
    private String mHash = null;
    
    /**
     * new URL throws MalformedURLException for a malformed resource URL, and SneakyThrows lets it
     * propagate without wrapping it.
     */
    @SneakyThrows
    public static ResourceRequest create(final Context context, final Resource2 resource, final File target) throws MalformedURLException {
        return new ResourceRequest(context, new URL(resource.getUrl()), target);
    }
    
    /**
     * Null until receiveResponse has written the file, or if the download threw first.
     */
    public String getHash() {
        return mHash;
    }
    
    public ResourceRequest(final Context context, final URL targetUrl, final File target) {
        super(context, targetUrl);
        mTarget = target;
    }
    
    @Override
    protected Void createResponseObject(final BaseHttpResponse baseHttpResponse) {
        return null;
    }
    
    @Override
    protected BaseHttpResponse receiveResponse(final HttpURLConnection connection) throws IOException {
        // Translate connection result
        final HttpResponseStatus httpResponseStatus = new HttpResponseStatus(connection);
        
        // Retrieve response headers
        final Map<String, List<String>> responseHeaders = connection.getHeaderFields();
        final HttpHeaderList httpHeaderList = new HttpHeaderList(responseHeaders);
        
        // 401: htaccess credentials were rejected
        if (httpResponseStatus.getStatusCode() == 401) {
            // The download is still attempted afterwards; for a 401 status
            // HttpURLConnection.getInputStream throws an IOException, so the method leaves with
            // that exception and mHash is not set.
            logWrongHtaccessStorageEntry();
        }
        
        mHash = FileUtils.writeStreamToFile(connection.getInputStream(), mTarget, true);
        
        // Response body is written to file
        // Return null here, because there is no body
        return null;
    }
    
    @Override
    protected boolean isAuthenticationRequired() {
        return true;
    }
}
