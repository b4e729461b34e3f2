/*
 * One-shot setup of the MobileShop dependency graph. initialize asks the supplied function for an
 * AppComponent.Factory and builds the component from the application context and a coroutine scope
 * over the default context, then stores it in mobileShopComponent. The AtomicBoolean lets only the
 * first call go ahead, even when calls run at the same time; every later call throws
 * IllegalStateException.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MobileShopInitializer implements de.rendavia.mticket.internal.MobileShopLibrary {
    public static final Companion Companion = new Companion();
    /**
     * Null until initialize has completed.
     */
    public AppComponent mobileShopComponent;
    public final Function0<AppComponent.Factory> mainComponentFactory;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public MobileShopInitializer(Function0<? extends AppComponent.Factory> mainComponentFactory) {
        Intrinsics.checkNotNullParameter(mainComponentFactory, "mainComponentFactory");
        this.mainComponentFactory = (Function0<AppComponent.Factory>) mainComponentFactory;
    }

    public static final class Companion {
    }

    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The flag is set before the component is built, so if the build throws, the flag stays
        // set and every later call is rejected.
        if (!this.initialized.compareAndSet(false, true)) {
            throw new IllegalStateException("MobileShop is already initialized.".toString());
        }
        AppComponent.Factory factory = this.mainComponentFactory.invoke();
        // The application context is what the component receives, not the Activity or other
        // context that was passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.mobileShopComponent = factory.create(applicationContext, CoroutineScopeKt2.coroutineScopeOf(CoroutineUtils.defaultContext()));
    }
}
