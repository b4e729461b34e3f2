package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import de.rendavia.mticket.services.log.LogWorker;
import de.rendavia.mticket.services.resources.ResourceWorker;
import de.rendavia.mticket.services.sync.manifest.ManifestSyncWorker;
import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;
import de.rendavia.mticket.services.widget.ProductsWidgetUpdateWorker;
import de.rendavia.mticket.ticket.TickeosTicketActivity;

/**
 * Component interface: each inject overload fills the members of one target type, and each
 * no-argument method returns one provided object.
 */
public interface AppComponent {

    void inject(up7 target);

    oq9 B();

    void inject(j6a target);

    void inject(sma target);

    void inject(l69 target);

    void inject(bv1 target);

    void inject(zz target);

    void inject(iy7 target);

    void inject(v38 target);

    /**
     * Overloads are chosen by the argument's static type, so each worker class has its own inject
     * method. A new worker type needs one added here.
     */
    void inject(ProductsWidgetUpdateWorker target);

    u86 K();

    void inject(bp9 target);

    void inject(h10 target);

    s04 N();

    void inject(hv9 target);

    hj8 P();

    void inject(uw7 target);

    void inject(ma9 target);

    void inject(p53 target);

    /**
     * Plain shared preferences provided by the component.
     */
    SharedPreferences getSharedPreferences();

    NetworkTimeUtils getNetworkTimeUtils();

    MobileShopSession getMobileShopSession();

    void inject(ms9 target);

    void inject(TickeosTicketActivity target);

    void inject(xe7 target);

    void inject(bb9 target);

    void inject(t63 target);

    void inject(yw1 target);

    kf7 a();

    k59 a0();

    k03 b();

    void inject(TicketDownloadWorker target);

    yr9 c();

    void inject(lp9 target);

    void release();

    void inject(qoa target);

    xj8 e();

    void inject(r0a target);

    void inject(cb4 target);

    void inject(TicketSyncWorker target);

    void inject(lk9 target);

    void inject(uu9 target);

    void inject(le5 target);

    void inject(ana target);

    gu9 i();

    xa9 i0();

    px j();

    void inject(zr1 target);

    void inject(bw1 target);

    void inject(cy target);

    void inject(gr9 target);

    void inject(xv6 target);

    void inject(zd7 target);

    void inject(s02 target);

    void inject(hx6 target);

    void inject(sg7 target);

    jl7 o();

    void inject(hd7 target);

    void inject(rk9 target);

    void inject(jk4 target);

    void inject(ManifestSyncWorker target);

    void inject(ob5 target);

    void inject(ResourceWorker target);

    void inject(LogWorker target);

    void inject(wf5 target);

    void inject(u04 target);

    void inject(p4 target);

    ew5 u();

    void inject(k33 target);

    void inject(pf7 target);

    rq0 x();

    void inject(yi8 target);

    void inject(zj4 target);

    /**
     * The only way shown to build the component; it takes the Android context and a co1 scope.
     */
    interface Factory {
        AppComponent create(Context context, co1 scope);
    }
}
