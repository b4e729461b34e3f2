/*
 * Sends HTTPS requests for resource files to the given hosts, one request per path.
 */
package app.core;

import android.content.Context;

public final class ResourceLoader extends HttpRequest {
    public final String checkManifestPath;
    public final String resourcePath;

    public ResourceLoader(Context context, String[] hostList) {
        super(context, hostList, "/resources/");
        this.checkManifestPath = "/checkManifest.php";
        this.resourcePath = "/resources/";
        setProtocol("https");
    }

    public final void requestResource(String path) {
        // For path "x.json" the request path is "/resources/", a fixed segment, "/" and "x.json",
        // joined in that order.
        setPath(resourcePath + "fahrinfo-stuttgart-2" + "/" + path);
        send();
    }
}
