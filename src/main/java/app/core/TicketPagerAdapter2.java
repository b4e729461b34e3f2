/*
 * Shows each ticket page as a WebView in a ViewPager. Each page's HTML is a template filled with
 * CSS, a barcode, validity dates, ticket attributes, the beacon security code and a color. Created
 * views are kept in webViews by position, so refresh can render them again, and destroyItem drops
 * them. The CSS is built once and cached until refresh clears it. Beacon results from onResult and
 * stop calls both lead to refresh.
 */
package app.core;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import de.rendavia.mticket.beacon.BeaconColorMapper;
import androidx.viewpager.widget.PagerAdapter;

public class TicketPagerAdapter2 extends PagerAdapter implements SensorListener {

  public final Activity activity;
  public final int spacing;
  public final Ticket3 ticket;
  public final PurchaseDetails ticketSource;
  /**
   * Live WebViews keyed by page position; instantiateItem fills this map, destroyItem empties it
   * and refresh walks it.
   */
  public final SparseArray<WebView> webViews = new SparseArray<WebView>(3);

  /**
   * Latest beacon from onResult: its major field picks the CSS highlight color and its minor field
   * becomes SECURITY_CODE.
   */
  public Beacon securityCode = null;
  public String aztecBarcode;
  public String cachedCss = null;
  public String color;

  public TicketPagerAdapter2(Activity activity, Ticket3 ticket, PurchaseDetails ticketSource, String color) {
    this.activity = activity;
    this.ticket = ticket;
    this.ticketSource = ticketSource;
    this.color = color;
    this.spacing = (int) (10 * activity.getResources().getDisplayMetrics().density);
  }

  public View.OnClickListener clickListener;

  @Override
  public final int getCount() {
    return ticketSource.getContent().getPages().size();
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    WebView view = (WebView) object;
    container.removeView(view);
    // Removed from the map so that refresh never reloads a destroyed view.
    webViews.remove(position);
    view.destroy();
  }

  @Override
  public final Object instantiateItem(ViewGroup collection, int position) {
    if (position > ticketSource.getContent().getPages().size()) {
      Logger2.log("TicketPagerAdapter", "instantiateItem postion " + position + "does not exists.");
      return null;
    }

    final WebView view = new WebView(activity.getApplicationContext());
    view.setAlpha(1.0f);

    if ("ipsi".equals(ticketSource.getContent().getType()) || "vdv".equals(ticketSource.getContent().getType())) {
      // JavaScript is enabled only for the ipsi and vdv content types.
      view.getSettings().setJavaScriptEnabled(true);
    }

    view.loadDataWithBaseURL("http://ignore", buildHtml(position), "text/html", "utf-8", null);
    // Transparent background, so whatever is behind the pager shows through the page.
    view.setBackgroundColor(0x00000000);

    view.setOnTouchListener(new WebViewTouchListener(this, view));

    collection.addView(view);

    webViews.put(position, view);
    return view;
  }

  @Override
  public final boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  /**
   * Clearing cachedCss makes buildHtml compose the CSS again from the current ticket state and
   * beacon before each tracked view reloads.
   */
  public final void refresh() {
    cachedCss = null;

    int size = webViews.size();
    for (int i = 0; i < size; i++) {

      WebView view = webViews.valueAt(i);
      int position = webViews.keyAt(i);

      if (view != null) {
        view.loadDataWithBaseURL("http://ignore", buildHtml(position), "text/html", "utf-8", null);
        view.setBackgroundColor(0x00000000);
      }
    }

    notifyDataSetChanged();
  }

  public final String buildHtml(int position) {
    String html = ticketSource.getContent().getPages().get(position);

    HashMap<String, String> variableMap = new HashMap<>();

    // CSS is composed in order: the ipsi animation (if any), the global CSS, the CSS for the
    // current ticket state, then the beacon color rules.
    if (cachedCss == null) {
      StringBuilder builder = new StringBuilder();

      if ("ipsi".equals(ticketSource.getContent().getType())) {
        // Every %f becomes the animation width, so the image width and the negative margin at
        // mid-animation match.
        builder.append("img.ipsi_animation { width: %fpx; position: relative; -webkit-animation-name: animation; animation-name: animation; -webkit-animation-iteration-count: infinite; animation-iteration-count: infinite; -webkit-animation-duration: 4s; animation-duration: 4s; } @-webkit-keyframes animation { 0% {left: 0px; top: 0px;} 50% {left: 100%; top: 0px; margin-left:-%fpx;} 100% {left: 0px; top: 0px;} } @keyframes animation { 0% {left: 0px; top: 0px;} 50% {left: 100%; top: 0px; margin-left:-%fpx;} 100% {left: 0px; top: 0px;} }"
                .replace("%f", ticketSource.getContent().getAnimationWidth()));
      }

      builder.append(ticketSource.getContent().getCss("global"));

      int stateMode = ticketSource.getContent().getHeader().getWarnTime();
      ticket.getTicketState(activity, stateMode);
      // The state label, computed with the header's warn time, selects which state-specific CSS
      // block is added.
      String state = ticket.getTicketState(activity, stateMode).getLabel();
      builder.append("\n\n");
      builder.append(ticketSource.getContent().getCss(state));

      if (securityCode != null) {
        // The first two bytes of major are read big-endian as a short. A mapped color of 0 adds no
        // rules; otherwise its low 24 bits become #RRGGBB, so 0xFF00FF00 gives "#00FF00".
        short major = ByteBuffer.wrap(securityCode.major).getShort();
        String colorCode = BeaconColorMapper.getColor(major) != 0 ? String.format("#%06X", BeaconColorMapper.getColor(major) & 0xFFFFFF) : null;
        if (colorCode != null) {
          builder.append("\n\n.beacon { background-color: ");
          builder.append(colorCode);
          builder.append("; }\n\n.beacon_text { color: ");
          builder.append(colorCode);
          builder.append("; }");
        }
      }
      cachedCss = builder.toString();
    }

    variableMap.put("css", cachedCss);

    // The beacon-fallback barcode takes precedence over the barcode stored in the ticket content
    // values.
    if (ticket.isTicketSecurityFallback() && ticket.isTicketSecurityEnabled()
        && this.aztecBarcode != null) {
      variableMap.put("aztec_barcode", this.aztecBarcode);
    } else if (ticketSource.getContent().getValues().containsKey("aztec_barcode")) {
      variableMap.put("aztec_barcode", (String) ticketSource.getContent().getValues().get("aztec_barcode"));
    }
    if (ticket.getReturnTripValidityBegin() != null) {
      Date begin = ticket.getReturnTripValidityBegin();
      // Dates are formatted as day.month.year hour:minute in the default locale.
      variableMap.put("activation_begin",
          DateFormatConverter.toSimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(begin));
    }

    if (ticket.getReturnTripValidityEnd() != null) {
      Date end = ticket.getReturnTripValidityEnd();
      variableMap.put("activation_end",
          DateFormatConverter.toSimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(end));
    }

    if (ticket.attributes != null) {
      // Attributes are added after css, aztec_barcode and the dates, so same-named attributes
      // replace those entries; SECURITY_CODE and color_code are set afterwards and win over
      // attributes.
      variableMap.putAll(ticket.attributes);
    }

    if (securityCode != null) {
      variableMap.put("SECURITY_CODE", String.valueOf(ByteBuffer.wrap(securityCode.minor).getShort()));
    } else {
      // SECURITY_CODE is always present, empty when no beacon has been seen.
      variableMap.put("SECURITY_CODE", "");
    }

    if (color == null) {
      // The default is stored in the field, so later renders reuse it.
      color = "#7b7c7c"; // Default color
    }

    variableMap.put("color_code", color);

    return TemplateRenderer.render(html, variableMap);
  }

  @Override
  public final void stop() {
    // Android requires WebViews to be used on the UI thread, so the refresh is posted there.
    Runnable loadRunnable = new Runnable() {
      @Override
      public void run() {
        refresh();
      }
    };
    activity.runOnUiThread(loadRunnable);
  }

  @Override
  public final void onResult(Beacon code) {
    // The code is stored before refresh so that the rebuilt CSS and template use the new beacon.
    this.securityCode = code;
    refresh();
  }
}
