/*
 * Replaces the stored credit list in the local database on an AsyncTask worker thread, going
 * through a CreditPeerWrapperImpl around a freshly made CreditPeer.
 */
package de.rendavia.mticket.buyticket.basecart;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.credit.CreditInfo;
import de.rendavia.mticket.peer.credit.CreditPeer;
import de.rendavia.mticket.peer.credit.CreditPeerWrapper;
import de.rendavia.mticket.peer.credit.CreditPeerWrapperImpl;

import java.lang.ref.WeakReference;
import java.util.List;

public class ReplaceCreditsDbTask extends AsyncTask<Void, Void, Void>
{
    private static final String TAG = "ReplaceCreditsDbTask";
    private WeakReference<Context> applicationContext;
    private List<CreditInfo> creditInfoList;

    public ReplaceCreditsDbTask(Context applicationContext, List<CreditInfo> creditInfoList)
    {
        this.applicationContext = new WeakReference<>(applicationContext);
        this.creditInfoList = creditInfoList;
    }

    private void replaceCredits(List<CreditInfo> creditInfoList)
    {
        // The backend key is read from BackendManager when the task runs, not when it is
        // constructed, so switching backends in between changes which backend's credits are
        // written.
        CreditPeerWrapper creditPeerWrapper = new CreditPeerWrapperImpl(new CreditPeer(applicationContext.get(),
                DatabaseProvider.getInstance(applicationContext.get()), BackendManager.getActiveBackend().getKey()));
        creditPeerWrapper.replaceList(creditInfoList);
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        // Cancelling before the work starts leaves the stored credits untouched; the task has no
        // callback to report either outcome.
        if (isCancelled()) {
            return null;
        }
        Thread.currentThread().setName(TAG);
        replaceCredits(creditInfoList);
        return null;
    }
}
