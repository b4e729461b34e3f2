/*
 * Holds the route-selection state for one connection attempt: the address, route database, call
 * and event listener, plus the list of proxies to try. The constructor resolves that list once.
 * nextProxyIndex walks the list and rejectedRoutes collects routes that were set aside, so hasNext
 * reports whether any proxy remains or any rejected route is pending.
 */
package app.core;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Address;
import okhttp3.Route;
import okhttp3.internal.connection.RealCall;
import kotlin.collections.CollectionsKt;

public final class RouteSelector {

    public final Address address;

    public final PipelineStage routeDatabase;

    public final Call call;

    public final SentinelHolder3 eventListener;

    /**
     * Never empty after construction, because each resolution path that finds nothing falls back
     * to a single NO_PROXY entry.
     */
    public List<? extends Proxy> proxies;

    public int nextProxyIndex;

    public List<? extends InetSocketAddress> inetSocketAddresses;

    public final ArrayList rejectedRoutes;

    /**
     * A batch of routes consumed front to back. nextRouteIndex counts the routes already taken, so
     * a list of three is exhausted once it reaches 3.
     */
    public static final class RouteSelection {

        public final List<Route> routes;
        public int nextRouteIndex;

        public RouteSelection(ArrayList arrayList) {
            this.routes = arrayList;
        }

        public final boolean hasNext() {
            return this.nextRouteIndex < this.routes.size();
        }
    }

    public RouteSelector(Address address, PipelineStage routeDatabase, RealCall call, SentinelHolder3 eventListener) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.proxies = emptyList;
        this.inetSocketAddresses = emptyList;
        this.rejectedRoutes = new ArrayList();
        HttpUrl url = address.url;
        Intrinsics.checkNotNullParameter(url, "url");
        Proxy proxy = address.proxy;
        List list;
        // An explicit proxy on the address bypasses the proxy selector and is the only proxy
        // tried.
        if (proxy != null) {
            list = CollectionsKt.listOf(proxy);
        } else {
            URI uri = url.toUri();
            // A URI with no host skips the proxy selector and goes direct with NO_PROXY.
            if (uri.getHost() == null) {
                Proxy[] elements = {Proxy.NO_PROXY};
                list = ListUtils.listOf(elements);
            } else {
                List<Proxy> proxiesOrNull = address.proxySelector.select(uri);
                // A null or empty selector result also falls back to a direct connection.
                if (proxiesOrNull != null && !proxiesOrNull.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(proxiesOrNull, "proxiesOrNull");
                    list = ListUtils.toList(proxiesOrNull);
                } else {
                    Proxy[] elements2 = {Proxy.NO_PROXY};
                    list = ListUtils.listOf(elements2);
                }
            }
        }
        this.proxies = list;
        // Starting at index 0 with a non-empty list, hasNext is true right after construction.
        this.nextProxyIndex = 0;
    }

    public final boolean hasNext() {
        // Rejected routes keep this true after every proxy is used. For example, with the only
        // proxy consumed and one rejected route, it still returns true.
        return this.nextProxyIndex < this.proxies.size() || !this.rejectedRoutes.isEmpty();
    }
}
