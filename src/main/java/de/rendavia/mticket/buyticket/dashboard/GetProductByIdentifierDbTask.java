/*
 * Loads one product by its identifier from the local database on a worker thread and passes it,
 * possibly null, to a GetProductByIdentifierCallback on the main thread.
 */
package de.rendavia.mticket.buyticket.dashboard;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.peer.product.ProductPeer;

import java.lang.ref.WeakReference;

public class GetProductByIdentifierDbTask extends AsyncTask<Void, Void, BaseProduct>
{
    public static final String TAG = "GetProductByIdentifierDbTask";
    /**
     * Held strongly, unlike the context, so the callback target stays reachable until the result
     * is delivered.
     */
    private GetProductByIdentifierCallback callback;
    private WeakReference<Context> weakContext;
    private ProductIdentifier productIdentifier;

    public GetProductByIdentifierDbTask(GetProductByIdentifierCallback callback, Context context, ProductIdentifier identifier)
    {
        this.callback = callback;
        this.weakContext = new WeakReference<>(context);
        this.productIdentifier = identifier;
    }

    private BaseProduct getProduct(ProductIdentifier identifier)
    {
        ProductPeer peer = new ProductPeer(DatabaseProvider.getInstance(weakContext.get()));
        return peer.getProductByIdentifier(identifier);
    }

    @Override
    protected BaseProduct doInBackground(Void... voids) {
        if(isCancelled())
        {
            return null;
        }
        Thread.currentThread().setName(TAG);
        // A null identifier skips the database entirely and delivers null to the callback.
        if (productIdentifier != null)
        {
            return getProduct(productIdentifier);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseProduct baseProduct) {
        if(isCancelled())
        {
            return;
        }
        // The callback must accept null: it arrives for a null identifier, for cancellation during
        // the background step, and whenever the peer lookup itself returns null.
        callback.onProductLoaded(baseProduct);
    }

    public interface GetProductByIdentifierCallback
    {
        void onProductLoaded(BaseProduct baseProduct);
    }
}
