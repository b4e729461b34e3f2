package eos;

import android.content.Context;

import dagger.android.HasAndroidInjector;

/**
 * Injects CIBO activities and fragments from the application's injector, as dagger's
 * AndroidInjection does: the application must implement HasAndroidInjector.
 */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void inject(Context context, Object target) {
        Context application = context.getApplicationContext();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        ((HasAndroidInjector) application).androidInjector().inject(target);
    }
}
