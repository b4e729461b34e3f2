/*
 * Loads all favorites from the database on a background thread and hands them to a
 * FavoriteListLoadedCallback on the main thread. The constructor stores the callback and a weak
 * reference to the context. doInBackground builds a FavoritePeer over the shared DatabaseProvider
 * and returns its list. onPostExecute swaps a null result for an empty list, so the callback
 * always receives a list.
 */
package de.rendavia.mticket.buyticket.favorite;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.BaseFavorite;
import de.rendavia.mticket.peer.product.FavoritePeer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FavoriteListDBTask extends AsyncTask<Void,Void,ArrayList<BaseFavorite>> {
    private static final String TAG = "FavoriteListDBTask";
    /**
     * Weak, so a running task does not keep the passed Context from being garbage collected.
     */
    private WeakReference<Context> applicationContext;
    private FavoriteListLoadedCallback favoriteListLoadedCallback;

    public FavoriteListDBTask(FavoriteListLoadedCallback favoriteListLoadedCallback, Context context) {
        this.favoriteListLoadedCallback = favoriteListLoadedCallback;
        applicationContext = new WeakReference<>(context);
    }


    @Override
    protected ArrayList<BaseFavorite> doInBackground(Void... voids) {

        // A task cancelled before it starts skips the database read and returns an empty list.
        if(isCancelled()) return new ArrayList<>();

        // Names the worker thread after the tag so its work can be told apart in thread dumps.
        Thread.currentThread().setName(TAG);
        return getFavorites();
    }

    @Override
    protected void onPostExecute(ArrayList<BaseFavorite> favorites) {
        if (isCancelled()) return;

        if (favorites == null) {
            favoriteListLoadedCallback.onFavoriteListLoaded(new ArrayList<BaseFavorite>());
        } else {
            favoriteListLoadedCallback.onFavoriteListLoaded(favorites);
        }
    }

    private ArrayList<BaseFavorite> getFavorites(){
        DatabaseProvider provider = DatabaseProvider.getInstance(applicationContext.get().getApplicationContext());
        FavoritePeer favoritePeer = new FavoritePeer(provider);

        return favoritePeer.getFavorites();
    }
}
