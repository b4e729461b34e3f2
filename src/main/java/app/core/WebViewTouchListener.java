/*
 * Reports a finger lift on a WebView to the adapter's click listener, if one is set, as a click on
 * that WebView.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewTouchListener implements View.OnTouchListener {
    public final TicketPagerAdapter2 adapter;
    public final WebView view;

    public WebViewTouchListener(TicketPagerAdapter2 adapter, WebView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && adapter.clickListener != null) {
            adapter.clickListener.onClick(view);
        }
        // Returning false leaves the touch to the WebView, so it can still scroll.
        return false;
    }
}
