/*
 * Keeps the quick-checkout payment id the user chose locally in shared preferences under one key.
 * Reads run on the calling thread, while saves and deletes run as AsyncTasks, so a read made right
 * after a save or delete may still return the old value. The same weak context reference is handed
 * to each task.
 */
package de.rendavia.mticket.buyticket.payment;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;

import java.lang.ref.WeakReference;

/**
 * This class grants access to shared preferences to store and retrieve the default payment identifier stored in {@link MobileShopPrefKey#DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY}.
 */
public class QuickCheckoutPaymentRepository implements QuickCheckoutPaymentRepositoryInterface {

    /**
     * Weak so the repository does not keep a context alive; once that context is collected, get()
     * yields null, and that null is passed on to SharedPrefs.
     */
    private WeakReference<Context> weakContext;

    public QuickCheckoutPaymentRepository(Context context) {
        weakContext = new WeakReference<>(context);
    }

    @Override
    public void deleteLocalDefaultPaymentId() {
        new DeleteDefaultPaymentTask(weakContext).execute();
    }

    @Override
    public String getLocalDefaultPaymentId() {
        // Returns an empty string when nothing is stored. getQuickCheckoutPayment treats an empty
        // id the same as no manual selection.
        return SharedPrefs.readString(weakContext.get(), MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY, "");
    }

    @Override
    public void saveLocalDefaultPaymentId(String id) {
        // AsyncTask.execute uses the serial default executor, so a save queued after a delete also
        // runs after it.
        new StoreDefaultPaymentTask(weakContext).execute(id);
    }

    /**
     * Simple {@link AsyncTask} which removes the default payment identifier.
     */
    private static class DeleteDefaultPaymentTask extends AsyncTask<Void, Void, Void> {
        private static final String TAG = "DeleteDefaultPaymentTask";
        private WeakReference<Context> weakContext;

        DeleteDefaultPaymentTask(WeakReference<Context> weakContext) {
            this.weakContext = weakContext;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Names the worker thread so this task can be picked out in thread dumps and logs.
            Thread.currentThread().setName(TAG);
            SharedPrefs.removeValue(weakContext.get(), MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY);
            return null;
        }
    }

    /**
     * Simple {@link AsyncTask} which stores the given default payment identifier in the background.
     */
    private static class StoreDefaultPaymentTask extends AsyncTask<String, Void, Void> {
        private static final String TAG = "StoreDefaultPaymentTask";
        private WeakReference<Context> weakContext;

        StoreDefaultPaymentTask(WeakReference<Context> weakContext) {
            this.weakContext = weakContext;
        }

        @Override
        protected Void doInBackground(String... params) {
            Thread.currentThread().setName(TAG);
            // Only the first argument passed to execute is stored.
            SharedPrefs.saveString(weakContext.get(), MobileShopPrefKey.DEFAULT_QUICK_CHECKOUT_PAYMENT_KEY, params[0]);
            return null;
        }
    }
}
