/*
 * Drives PurchaseWebViewClient directly, outside any fragment, in two Robolectric tests. The first
 * swaps in a backend config parsed from JSON and feeds the client page starts. Each listener
 * callback is recorded as a string in a list, so the order and count of events can be compared as
 * one text, and the previous config is restored at the end. The second marks the device online
 * through the connectivity shadows, hands the client a fake main-frame tap on a PDF link, and
 * checks that the web view was sent to the viewer URL instead.
 */
package de.rendavia.mticket.fragment.web.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.core.ActionDispatcher2;
import app.core.BackendConfig;
import app.core.BackendRegistry;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A purchase in the shop's web page: the purchase page's web client reports the purchase done when the page reaches
 * the backend's purchase success path (once, however often that page starts) and clears the session at its cancel
 * path, as PurchaseWebFragment hands them on; a tapped link to a PDF opens in the document viewer over HTTPS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseWebViewClientTest {

    @Test
    public void reportsTheFinishedPurchaseOnceAndTheCancelledOne() {
        // currentBackend is a static shared by everything in the process, so the old value is kept
        // here and put back in the finally block.
        BackendConfig previous = BackendRegistry.currentBackend;
        // Behind the licence check: the backend's web purchase paths.
        BackendRegistry.currentBackend = new Gson().fromJson("{\"backendHost\":\"shop.example\",\"licenses\":[],"
                + "\"optionExtraWebViewLoginSuccessPath\":\"/web/login/done\",\"optionExtraWebViewPurchaseSuccessPath\":"
                + "\"/web/purchase/done\",\"optionExtraWebViewPurchaseCancelPath\":\"/web/purchase/cancel\"}", BackendConfig.class);
        try {
            // setup() takes the activity through create, start and resume, giving the client and
            // the web view a live context.
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WebView page = new WebView(activity);
            // Each callback appends its own label, so the list's toString shows both which events
            // fired and how often, for example [purchase done, cancelled].
            List<String> events = new ArrayList<>();
            // As PurchaseWebFragment.createWebViewClient joins it.
            PurchaseWebViewClient client = new PurchaseWebViewClient(activity, new ActionDispatcher2(8, null));
            client.context = activity;
            client.listener = new PurchaseWebViewClient.PurchaseEventListener() {
                @Override
                public void onLoginDone() {
                    events.add("login");
                }

                @Override
                public void onPurchaseDone() {
                    events.add("purchase done");
                }

                @Override
                public void clearSession() {
                    events.add("cancelled");
                }
            };

            // The pay step lies under /web/purchase/ but is neither the success nor the cancel
            // path, so it must add nothing. The done URL then starts twice and still yields a
            // single entry, and its purchase_id query does not stop the match.
            client.onPageStarted(page, "https://shop.example/web/purchase/pay?step=2", null);
            client.onPageStarted(page, "https://shop.example/web/purchase/done?purchase_id=P-17", null);
            client.onPageStarted(page, "https://shop.example/web/purchase/done?purchase_id=P-17", null);
            assertEquals("[purchase done]", events.toString());

            // The cancel path reaches the listener through clearSession, and its entry is appended
            // after the earlier purchase entry.
            client.onPageStarted(page, "https://shop.example/web/purchase/cancel", null);
            assertEquals("[purchase done, cancelled]", events.toString());
        } finally {
            BackendRegistry.currentBackend = previous;
        }
    }

    @Test
    public void opensATappedPdfLinkInTheViewerOverHttps() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebView page = new WebView(activity);
        PurchaseWebViewClient client = new PurchaseWebViewClient(activity, new ActionDispatcher2(8, null));
        // The device is online.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // The shadow capability object starts empty. Adding NET_CAPABILITY_INTERNET and binding it
        // to the active network is what makes the device count as online here.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // A tap on the purchase page's link to its terms as a PDF.
        WebResourceRequest tap = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("https://shop.example/terms.pdf");
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };

        assertTrue(client.shouldOverrideUrlLoading(page, tap));
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://shop.example/terms.pdf"),
                shadowOf(page).getLastLoadedUrl());
    }
}
