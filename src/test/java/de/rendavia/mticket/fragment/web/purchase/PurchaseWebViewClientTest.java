package de.rendavia.mticket.fragment.web.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.core.ActionDispatcher2;
import app.core.BackendConfig;
import app.core.BackendRegistry;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A purchase in the shop's web page: the purchase page's web client reports the purchase done when the page reaches
 * the backend's purchase success path (once, however often that page starts) and clears the session at its cancel
 * path, as PurchaseWebFragment hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseWebViewClientTest {

    @Test
    public void reportsTheFinishedPurchaseOnceAndTheCancelledOne() {
        BackendConfig previous = BackendRegistry.currentBackend;
        // Behind the licence check: the backend's web purchase paths.
        BackendRegistry.currentBackend = new Gson().fromJson("{\"backendHost\":\"shop.example\",\"licenses\":[],"
                + "\"optionExtraWebViewLoginSuccessPath\":\"/web/login/done\",\"optionExtraWebViewPurchaseSuccessPath\":"
                + "\"/web/purchase/done\",\"optionExtraWebViewPurchaseCancelPath\":\"/web/purchase/cancel\"}", BackendConfig.class);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WebView page = new WebView(activity);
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

            client.onPageStarted(page, "https://shop.example/web/purchase/pay?step=2", null);
            client.onPageStarted(page, "https://shop.example/web/purchase/done?purchase_id=P-17", null);
            client.onPageStarted(page, "https://shop.example/web/purchase/done?purchase_id=P-17", null);
            assertEquals("[purchase done]", events.toString());

            client.onPageStarted(page, "https://shop.example/web/purchase/cancel", null);
            assertEquals("[purchase done, cancelled]", events.toString());
        } finally {
            BackendRegistry.currentBackend = previous;
        }
    }
}
