/*
 * One object adapts a single target to several callback interfaces. kind only selects how invoke
 * transforms a number. Every other callback ignores kind and casts target to the type that method
 * expects. An instance can therefore serve only the callbacks that match what target holds; any
 * other call throws ClassCastException.
 */
package app.core;

import android.graphics.ColorSpace;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter
    implements androidx.compose.ui.graphics.colorspace.DoubleFunction,
        de.rendavia.mticket.fragment.web.DismissWebViewFragmentListener,
        TrackingCart.Callback,
        ItemCallback,
        ItemsListener,
        EventHandler,
        FieldHandler2.Listener {
  public final int kind;
  public final Object target;

  public CallbackAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public double invoke(double d) {
    int type = kind;
    Object source = target;
    // kind 0 applies the platform color space's EOTF. kind 1 applies a Compose Rgb's EOTF, clamped
    // to the range of component 0. Every other kind inverts the parametric transfer function held
    // in target.
    switch (type) {
      case 0:
        ColorSpace.Rgb space = (ColorSpace.Rgb) source;
        Intrinsics.checkNotNullParameter(space, "$this_composeColorSpace");
        d = space.getEotf().applyAsDouble(d);
        break;
      case 1:
        androidx.compose.ui.graphics.colorspace.Rgb curve = (androidx.compose.ui.graphics.colorspace.Rgb) source;
        Intrinsics.checkNotNullParameter(curve, "this$0");
        // Clamping keeps the result inside component 0's range: with min 0 and max 1, an EOTF
        // output of 1.2 becomes 1.0.
        d = kotlin.ranges.RangesKt.coerceIn(curve.getEotf().invoke(d), curve.getMinValue(0), curve.getMaxValue(0));
        break;
      default:
        androidx.compose.ui.graphics.colorspace.TransferParameters params = (androidx.compose.ui.graphics.colorspace.TransferParameters) source;
        Intrinsics.checkNotNullParameter(params, "$function");
        double threshold = params.getD();
        double slope = params.getC();
        // The parametric curve is y = (a·x + b)^gamma + e when x ≥ d, and y = c·x + f below d, so
        // its output crosses over at d·c. Example: with a=1, b=0, e=0, gamma=2, c=1 and d=0.5, the
        // input 0.81 takes the power branch and returns 0.9.
        if (d >= threshold * slope) {
          d =
              (Math.pow(d - params.getE(), 1 / params.getGamma()) - params.getB()) / params.getA();
        } else {
          // The linear piece is undone by subtracting f and dividing by the slope c.
          d = (d - params.getF()) / slope;
        }
        break;
    }
    return d;
  }

  @Override
  public void dismissWebViewFragment() {
    TConnectBrowserFragment.Companion companion = TConnectBrowserFragment.Companion;
    TConnectBrowserFragment fragment = (TConnectBrowserFragment) target;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.onUpBack();
  }

  @Override
  public void onCartTracked(TrackingCart cart) {
    String fragmentTag = BaseFragment3.CHECKOUT_KEY;
    // Here target holds the name string that is handed to the tracker with the cart.
    String appName = (String) target;
    TrackerRegistry.getTracker().trackCart(appName, cart);
  }

  @Override
  public void onSummary(ProductSummary out) {
    Map values = (Map) target;
    // Null product values leave the map unchanged. Otherwise putAll overwrites any keys that are
    // already present.
    if (out.getProductValues() != null) {
      values.putAll(out.getProductValues());
    }
  }

  @Override
  public void onResult(boolean selected) {
    ((Ticket) target).setPurchasable(selected);
  }

  @Override
  public void onItems(List list) {
    TicketAdapter adapter = (TicketAdapter) target;
    // The adapter's list reference is replaced, not copied, and then every row is redrawn.
    adapter.tickets = list;
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onEvent(BaseProduct link) {
    int flags = ProductForm.DEFAULT_FLAGS;
    ProductSummary target = (ProductSummary) this.target;
    // A null link leaves the summary's product name unchanged.
    if (link != null) {
      target.setProductName(link.getTicketName());
    }
  }
}
