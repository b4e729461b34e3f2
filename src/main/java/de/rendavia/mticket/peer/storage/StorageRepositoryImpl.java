/*
 * Implements the storage repository over a local database and, for registered sessions, a remote
 * storage service. Reads go to the local database through small AsyncTasks, each of which builds a
 * StoragePeer on a background thread and hands the result to a callback in onPostExecute. Saves
 * and deletes first change the local database. When MobileShopSession reports a registered auth
 * type, the local result is wrapped in a callback that sends the matching PUT or DELETE through
 * RequestHandler only after local success, and then reports to the caller. syncStorage pulls the
 * server copy into the database and pushes every local storage back.
 */
package de.rendavia.mticket.peer.storage;

import android.content.Context;
import android.os.AsyncTask;

import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.storage.Storage;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.model.storage.StorageResponse;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.storage.StorageDeleteRequest;
import de.rendavia.mticket.request.storage.StorageGetRequest;
import de.rendavia.mticket.request.storage.StorageItemPutRequestBody;
import de.rendavia.mticket.request.storage.StoragePutRequest;
import de.rendavia.mticket.request.storage.StoragePutRequestBody;
import de.rendavia.mticket.session.MobileShopSession;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Each public method returns at once and delivers its result only through the callback it was
 * given. All of them use the one Context captured at construction.
 */
public class StorageRepositoryImpl implements StorageRepository {

    private static final String TAG = "StorageRepositoryImpl";

    /**
     * Passed to every task and request. This field holds the Context strongly for the repository's
     * lifetime, while the tasks keep it only through a WeakReference.
     */
    private final Context context;

    public StorageRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * Looks up one item by storage name and key on a background thread. The callback receives
     * whatever StoragePeer returns, unchanged, on the main thread.
     */
    private static class GetStorageItemAsyncTask extends AsyncTask<Void, Void, StorageItem> {

        private static final String TAG = "GetStorageItemAsyncTask";
        private final String storageName;
        /**
         * Weak, so a pending task does not by itself keep the Context alive. It is dereferenced
         * only once, inside doInBackground, to reach the DatabaseProvider.
         */
        private final WeakReference<Context> weakReference;
        private final String key;
        private final GetStorageCallback<StorageItem> callback;

        GetStorageItemAsyncTask(final String storageName, final String key,
                                final GetStorageCallback<StorageItem> callback, final Context context) {
            this.storageName = storageName;
            this.key = key;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected StorageItem doInBackground(Void... voids) {
            // Names the worker thread after the task so its work can be told apart in thread dumps
            // and logs.
            Thread.currentThread().setName("GetStorageItemAsyncTask");
            // A new StoragePeer is built for each task over the shared DatabaseProvider instance,
            // so no peer state carries over between calls.
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get()))
                    .getStorageItem(this.storageName, this.key);
        }

        @Override
        protected void onPostExecute(StorageItem storageItem) {
            super.onPostExecute(storageItem);
            callback.onLoaded(storageItem);
        }
    }

    /**
     * Follows the same pattern as the item lookup, but loads a whole storage by name.
     */
    private static class GetStorageAsyncTask extends AsyncTask<Void, Void, Storage> {

        private static final String TAG = "GetStorageAsyncTask";
        private final String storageName;
        private final GetStorageCallback<Storage> callback;
        private final WeakReference<Context> weakReference;

        GetStorageAsyncTask(final String storageName, final GetStorageCallback<Storage> callback,
                            final Context context) {
            this.storageName = storageName;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected Storage doInBackground(Void... voids) {
            Thread.currentThread().setName("GetStorageAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).getStorage(this.storageName);
        }

        @Override
        protected void onPostExecute(Storage storage) {
            super.onPostExecute(storage);
            callback.onLoaded(storage);
        }
    }

    /**
     * Loads every storage held in the database. syncStorage reaches it through getStorageList to
     * collect what to push to the server.
     */
    private static class GetStorageListAsyncTask extends AsyncTask<Void, Void, List<Storage>> {

        private static final String TAG = "GetStorageListAsyncTask";
        private final GetStorageCallback<List<Storage>> callback;
        private final WeakReference<Context> weakReference;

        GetStorageListAsyncTask(final GetStorageCallback<List<Storage>> callback, final Context context) {
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected List<Storage> doInBackground(Void... voids) {
            Thread.currentThread().setName("GetStorageListAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).getStorageList();
        }

        @Override
        protected void onPostExecute(List<Storage> storageList) {
            super.onPostExecute(storageList);
            callback.onLoaded(storageList);
        }
    }

    /**
     * Saves one storage locally. StoragePeer.save returns the items it did not write, so an empty
     * list means every item was stored.
     */
    private static class SaveAsyncTask extends AsyncTask<Void, Void, List<StorageItem>> {

        private static final String TAG = "SaveAsyncTask";
        private final Storage storage;
        private final SaveStorageCallback<List<StorageItem>> callback;
        private final WeakReference<Context> weakReference;

        SaveAsyncTask(final Storage storage, final SaveStorageCallback<List<StorageItem>> callback,
                      final Context context) {
            this.storage = storage;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected List<StorageItem> doInBackground(Void... voids) {
            Thread.currentThread().setName("SaveAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).save(this.storage);
        }

        @Override
        protected void onPostExecute(List<StorageItem> rejectedStorageItems) {
            super.onPostExecute(rejectedStorageItems);
            String message =
                    "Failed to save to database. Probably a more recent updatedAt prohibits an update.";
            // A single rejected item turns the whole save into a rejection. The callback receives
            // exactly the rejected items with a null status, because no HTTP request was involved.
            if (rejectedStorageItems.isEmpty()) {
                callback.onSaved();
            } else {
                callback.onRejected(rejectedStorageItems, null, message);
            }
        }
    }

    /**
     * Saves several storages in one background pass. The result maps keys to lists of rejected
     * items, so an empty map means nothing was rejected.
     */
    private static class SaveStorageListAsyncTask
            extends AsyncTask<Void, Void, HashMap<String, List<StorageItem>>> {

        private static final String TAG = "SaveStorageListAsyncTask";
        private final List<Storage> storageList;
        private final SaveStorageCallback<HashMap<String, List<StorageItem>>> callback;
        private final WeakReference<Context> weakReference;

        SaveStorageListAsyncTask(final List<Storage> storageList,
                                 final SaveStorageCallback<HashMap<String, List<StorageItem>>> callback,
                                 final Context context) {
            this.storageList = storageList;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected HashMap<String, List<StorageItem>> doInBackground(Void... voids) {
            Thread.currentThread().setName("SaveStorageListAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).saveList(this.storageList);
        }

        @Override
        protected void onPostExecute(HashMap<String, List<StorageItem>> rejectedList) {
            super.onPostExecute(rejectedList);
            String message =
                    "Failed to save to database. Probably a more recent updatedAt prohibits an update.";

            // A null callback is tolerated here, and the local save then runs without reporting
            // anything.
            if (this.callback != null) {
                if (rejectedList.isEmpty()) {
                    callback.onSaved();
                } else {
                    callback.onRejected(rejectedList, null, message);
                }
            }
        }
    }

    /**
     * Saves one item and receives the changed row id from StoragePeer, with -1 signalling that
     * nothing was written.
     */
    private static class SaveItemAsyncTask extends AsyncTask<Void, Void, Long> {

        private static final String TAG = "SaveItemAsyncTask";
        private final String storageName;
        private final StorageItem item;
        private final SaveStorageCallback<StorageItem> callback;
        private final WeakReference<Context> weakReference;

        SaveItemAsyncTask(final String storageName, final StorageItem item,
                          final SaveStorageCallback<StorageItem> callback, final Context context) {
            this.storageName = storageName;
            this.item = item;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected Long doInBackground(Void... voids) {
            Thread.currentThread().setName("SaveItemAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get()))
                    .save(this.storageName, this.item);
        }

        @Override
        protected void onPostExecute(Long changedId) {
            super.onPostExecute(changedId);
            // For example, a return of 42 reports onSaved, while -1 reports onRejected with the
            // original item and a null status. No other value counts as failure.
            if (changedId == -1L) {
                String message =
                        "Failed to save to database. Probably a more recent updatedAt prohibits an update.";
                callback.onRejected(this.item, null, message);
            } else {
                callback.onSaved();
            }
        }
    }

    /**
     * Clears the stored data through deleteAll and reports the number of removed entities. Only
     * deleteAll uses it, and that path never contacts the server.
     */
    private static class DeleteAsyncTask extends AsyncTask<Void, Void, Integer> {

        private static final String TAG = "DeleteAsyncTask";
        private final WeakReference<Context> weakReference;
        private final DeleteStorageCallback callback;

        DeleteAsyncTask(final DeleteStorageCallback callback, final Context context) {
            this.weakReference = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Thread.currentThread().setName("DeleteAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).deleteAll();
        }

        @Override
        protected void onPostExecute(Integer numberOfDeletedEntities) {
            super.onPostExecute(numberOfDeletedEntities);
            if (callback != null) {
                callback.onDeleted(numberOfDeletedEntities);
            }
        }
    }

    /**
     * Deletes one whole storage locally and passes the deleted count on. There is no failure
     * branch, so the callback's onError is never reached from this task.
     */
    private static class DeleteStorageAsyncTask extends AsyncTask<Void, Void, Integer> {

        private static final String TAG = "DeleteStorageAsyncTask";
        private final Storage storage;
        private final DeleteStorageCallback callback;
        private final WeakReference<Context> weakReference;

        DeleteStorageAsyncTask(final Storage storage, final DeleteStorageCallback callback,
                               final Context context) {
            this.storage = storage;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Thread.currentThread().setName("DeleteStorageAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get())).delete(storage);
        }

        @Override
        protected void onPostExecute(Integer numberOfDeletedEntities) {
            super.onPostExecute(numberOfDeletedEntities);
            callback.onDeleted(numberOfDeletedEntities);
        }
    }

    /**
     * Deletes a single item from the named storage. The count, including zero, is reported only
     * through onDeleted.
     */
    private static class DeleteStorageItemAsyncTask extends AsyncTask<Void, Void, Integer> {

        private static final String TAG = "DeleteStorageItemAsyncTask";
        private final String storageName;
        private final WeakReference<Context> weakReference;
        private final StorageItem item;
        private final DeleteStorageCallback callback;

        DeleteStorageItemAsyncTask(final String storageName, final StorageItem item,
                                   final DeleteStorageCallback callback, final Context context) {
            this.storageName = storageName;
            this.item = item;
            this.callback = callback;
            this.weakReference = new WeakReference<>(context);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            Thread.currentThread().setName("DeleteStorageItemAsyncTask");
            return new StoragePeer(DatabaseProvider.getInstance(weakReference.get()))
                    .delete(this.storageName, this.item);
        }

        @Override
        protected void onPostExecute(Integer numberOfDeletedEntities) {
            super.onPostExecute(numberOfDeletedEntities);
            callback.onDeleted(numberOfDeletedEntities);
        }
    }

    //local

    private void saveUnRegistered(final String storageName, final StorageItem item,
                                  final SaveStorageCallback<StorageItem> callback, final Context context) {
        // Local-only save for sessions that are not registered. The caller's callback goes
        // straight to the task, so it hears only the database outcome.
        SaveItemAsyncTask saveItemAsyncTask = new SaveItemAsyncTask(storageName, item, callback, context);
        saveItemAsyncTask.execute();
    }

    private void saveUnRegistered(final Storage storage, final SaveStorageCallback<List<StorageItem>> callback,
                                  final Context context) {
        // Local-only save of a whole storage. The rejected items come back exactly as the database
        // check returned them.
        SaveAsyncTask saveAsyncTask = new SaveAsyncTask(storage, callback, context);
        saveAsyncTask.execute();
    }

    private void saveUnRegistered(final List<Storage> storageList,
                                  final SaveStorageCallback<HashMap<String, List<StorageItem>>> callback,
                                  final Context context) {
        // Local-only save of a list of storages. The callback may be null, which the task allows.
        SaveStorageListAsyncTask saveStorageListAsyncTask =
                new SaveStorageListAsyncTask(storageList, callback, context);
        saveStorageListAsyncTask.execute();
    }

    //remote

    private void saveRegistered(final String storageName, StorageItem item,
                                final SaveStorageCallback<StorageItem> callback, final Context context) {
        // Wraps the caller's callback so the server PUT starts only after the local save succeeds.
        // A local rejection is forwarded as is, and nothing is sent.
        SaveStorageCallback<StorageItem> saveStorageItemCallback = new SaveStorageCallback<StorageItem>() {

            @Override
            public void onSaved() {
                // The PUT body is built from key and value only, and the request addresses the
                // item by storage name and key.
                StorageItemPutRequestBody requestBody =
                        new StorageItemPutRequestBody(item.getKey(), item.getValue());
                StoragePutRequest request =
                        new StoragePutRequest(context, requestBody, storageName, item.getKey());
                new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                    @Override
                    public void onSuccess(StorageResponse result) {
                        // The caller hears onSaved only when both the local write and the server
                        // PUT have succeeded.
                        callback.onSaved();
                    }

                    @Override
                    public void onError(HttpResponseStatus status) {
                        LogCat.e(TAG, "Storage PUT Request in save storage item: " + status.getStatusCode());
                        // Only a 404 leads to the retry below; every other status falls through to
                        // the rejection at the end.
                        if (status.getStatusCode() == 404) {
                            // the storage does not exist on the server yet, so upload it as a whole
                            List<StorageItem> items = new ArrayList<>();
                            items.add(item);
                            Storage postStorage = new Storage(storageName, items);
                            // Goes through saveRegistered(Storage), which saves the one-item
                            // storage locally again and then PUTs the whole storage. That call's
                            // own rejected list is not passed on; the single item is reported
                            // instead.
                            saveRegistered(postStorage, new SaveStorageCallback<List<StorageItem>>() {

                                @Override
                                public void onSaved() {
                                    callback.onSaved();
                                }

                                @Override
                                public void onRejected(List<StorageItem> rejectedStorageItems,
                                        HttpResponseStatus rejectedStatus, String message) {
                                    // Reports the original 404 status from the item PUT, not
                                    // rejectedStatus from the storage upload.
                                    callback.onRejected(item, status, "");
                                }
                            }, context);
                        } else {
                            // The local write stays in place. The caller receives the item, the
                            // failing status and an empty message.
                            callback.onRejected(item, status, "");
                        }
                    }
                }) {
                }.executeWithName(request, "StorageRepositoryImpl-StorageItemPutRequest");
            }

            @Override
            public void onRejected(StorageItem rejected, HttpResponseStatus status, String exception) {
                callback.onRejected(rejected, status, exception);
            }
        };
        // The local save is the first step. The anonymous callback above runs the rest of the
        // chain from onPostExecute.
        SaveItemAsyncTask saveItemAsyncTask =
                new SaveItemAsyncTask(storageName, item, saveStorageItemCallback, context);
        saveItemAsyncTask.execute();
    }

    private void saveRegistered(final Storage storage,
                                final SaveStorageCallback<List<StorageItem>> callback, final Context context) {
        // Uses the same two-step chain for a whole storage: a local save, then one PUT carrying
        // the full storage.
        SaveStorageCallback<List<StorageItem>> saveStorageCallback = new SaveStorageCallback<List<StorageItem>>() {

            @Override
            public void onSaved() {
                StoragePutRequestBody requestBody = new StoragePutRequestBody(storage);
                // Unlike the item PUT, this request is built from the body alone, without a
                // storage name or key.
                StoragePutRequest request = new StoragePutRequest(context, requestBody);
                new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                    @Override
                    public void onSuccess(StorageResponse result) {
                        callback.onSaved();
                    }

                    @Override
                    public void onError(HttpResponseStatus status) {
                        LogCat.e(TAG, "Storage PUT Request in save storage: " + status.getStatusCode());
                        // On a server error, every item of the storage is reported as rejected,
                        // even though all of them were saved locally. The message is taken from
                        // the exception carried by the status.
                        List<StorageItem> items = storage.getStorageItems();
                        callback.onRejected(items, status, status.getException().getMessage());
                    }
                }) {
                }.executeWithName(request, "StorageRepositoryImpl-StoragePutRequest(SaveToServer)");
            }

            @Override
            public void onRejected(List<StorageItem> rejectedStorageItems, HttpResponseStatus status,
                    String message) {
                callback.onRejected(rejectedStorageItems, status, message);
            }
        };
        SaveAsyncTask saveAsyncTask = new SaveAsyncTask(storage, saveStorageCallback, context);
        saveAsyncTask.execute();
    }

    private void saveRegistered(final List<Storage> storageList,
                                final SaveStorageCallback<HashMap<String, List<StorageItem>>> callback,
                                final Context context) {
        // List variant. After the local saveList succeeds, one PUT is sent per storage, and all
        // outcomes are gathered before a single report to the caller.
        SaveStorageCallback<HashMap<String, List<StorageItem>>> saveStorageCallback =
                new SaveStorageCallback<HashMap<String, List<StorageItem>>>() {

                    @Override
                    public void onSaved() {
                        // Runs on a new plain thread because it blocks on the latch, and blocking
                        // inside onPostExecute would stall the main thread. As a result, the outer
                        // callback is invoked from this thread and not from the main thread.
                        new Thread(() -> {
                            // The latch starts at one per storage, and each request callback
                            // counts it down once, on success or on error. With an empty list the
                            // count is zero, await returns at once and onSaved is reported without
                            // any request.
                            CountDownLatch countDownLatch = new CountDownLatch(storageList.size());
                            HashMap<String, List<StorageItem>> rejectedMap = new HashMap<>();
                            for (Storage storage : storageList) {
                                StoragePutRequestBody storagePutRequestBody = new StoragePutRequestBody(storage);
                                StoragePutRequest storagePutRequest =
                                        new StoragePutRequest(context, storagePutRequestBody);
                                new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                                    @Override
                                    public void onSuccess(StorageResponse result) {
                                        countDownLatch.countDown();
                                    }

                                    @Override
                                    public void onError(HttpResponseStatus status) {
                                        LogCat.e(TAG, "Storage PUT Request: " + status.getStatusCode());
                                        // A failed storage is recorded under its name with all its
                                        // items. For example, three storages with one failing give
                                        // a one-entry map and an onRejected call.
                                        rejectedMap.put(storage.getName(), storage.getStorageItems());
                                        countDownLatch.countDown();
                                    }
                                }) {
                                }.executeWithName(storagePutRequest, "StorageRepositoryImpl-StoragePutRequest(SaveToServerII)");
                            }
                            try {
                                countDownLatch.await();
                                // A null outer callback is allowed. The PUTs still run, and only
                                // the report is skipped.
                                if (callback == null) {
                                    return;
                                }
                                if (rejectedMap.isEmpty()) {
                                    callback.onSaved();
                                } else {
                                    final String message = "Check LogCat for further information.";
                                    callback.onRejected(rejectedMap, null, message);
                                }
                            } catch (InterruptedException e) {
                                // If the waiting thread is interrupted, only a log line is
                                // written, and the caller receives neither onSaved nor onRejected.
                                LogCat.e(TAG, e.getMessage());
                            }
                        }).start();
                    }

                    @Override
                    public void onRejected(HashMap<String, List<StorageItem>> rejected,
                            HttpResponseStatus status, String exception) {
                        // A local rejection skips every PUT. It is forwarded only when a callback
                        // exists.
                        if (callback != null) {
                            callback.onRejected(rejected, status, exception);
                        }
                    }
                };

        // The chain starts here, with the local saveList.
        SaveStorageListAsyncTask saveStorageListAsyncTask =
                new SaveStorageListAsyncTask(storageList, saveStorageCallback, context);
        saveStorageListAsyncTask.execute();
    }

    private void deleteUnRegistered(final String storageName, final StorageItem item,
                                    final DeleteStorageCallback callback, final Context context) {
        // Local-only delete of one item. The count from the database goes straight to the caller.
        DeleteStorageItemAsyncTask deleteAsyncTask =
                new DeleteStorageItemAsyncTask(storageName, item, callback, context);
        deleteAsyncTask.execute();
    }

    private void deleteUnRegistered(final Storage storage, final DeleteStorageCallback callback,
                                    final Context context) {
        // Local-only delete of a whole storage, with the count passed straight through.
        DeleteStorageAsyncTask deleteAsyncTask = new DeleteStorageAsyncTask(storage, callback, context);
        deleteAsyncTask.execute();
    }

    //remote

    private void deleteRegistered(final String storageName, final StorageItem item,
                                  final DeleteStorageCallback callback, final Context context) {
        // The local delete runs first. The server DELETE by storage name and key follows in
        // onDeleted, even when the local count is zero.
        DeleteStorageCallback deleteStorageCallback = new DeleteStorageCallback() {

            @Override
            public void onDeleted(int numberOfDeletedEntities) {
                StorageDeleteRequest request = new StorageDeleteRequest(context, storageName, item.getKey());
                new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                    @Override
                    public void onSuccess(StorageResponse result) {
                        // Reports the count from the local delete, not anything taken from the
                        // server response.
                        callback.onDeleted(numberOfDeletedEntities);
                    }

                    @Override
                    public void onError(HttpResponseStatus status) {
                        callback.onError(status);
                    }
                }) {
                }.executeWithName(request, "StorageRepositoryImpl-StorageDeleteRequest");
            }

            // Forwards to the caller. The local task reports only through onDeleted, so errors
            // reach the caller from the server request.
            @Override
            public void onError(HttpResponseStatus status) {
                callback.onError(status);
            }
        };
        DeleteStorageItemAsyncTask deleteAsyncTask =
                new DeleteStorageItemAsyncTask(storageName, item, deleteStorageCallback, context);
        deleteAsyncTask.execute();
    }

    private void deleteRegistered(final Storage storage, final DeleteStorageCallback callback,
                                  final Context context) {
        // Whole-storage variant. After the local delete, the DELETE request names only the
        // storage.
        DeleteStorageCallback deleteStorageCallback = new DeleteStorageCallback() {

            @Override
            public void onDeleted(int numberOfDeletedEntities) {
                StorageDeleteRequest request = new StorageDeleteRequest(context, storage.getName());
                new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                    @Override
                    public void onSuccess(StorageResponse result) {
                        // Here too, the count passed on is the one from the local delete.
                        callback.onDeleted(numberOfDeletedEntities);
                    }

                    @Override
                    public void onError(HttpResponseStatus status) {
                        callback.onError(status);
                    }
                }) {
                }.executeWithName(request, "StorageRepositoryImpl-StorageDeleteRequest");
            }

            @Override
            public void onError(HttpResponseStatus status) {
                callback.onError(status);
            }
        };
        // The chain starts with the local delete of the whole storage.
        DeleteStorageAsyncTask deleteStorageAsyncTask = new DeleteStorageAsyncTask(storage, deleteStorageCallback, context);
        deleteStorageAsyncTask.execute();
    }

    private void deleteAllUnRegistered(final DeleteStorageCallback callback, final Context context) {
        // Clears only the local database, whatever the session type.
        DeleteAsyncTask deleteAsyncTask = new DeleteAsyncTask(callback, context);
        deleteAsyncTask.execute();
    }

    @Override
    public void getStorage(String storageName, GetStorageCallback<Storage> callback) {
        // Reads are served locally in every session type. The server is consulted only through
        // syncStorage.
        GetStorageAsyncTask getStorageAsyncTask = new GetStorageAsyncTask(storageName, callback, context);
        getStorageAsyncTask.execute();
    }

    @Override
    public void getStorageList(GetStorageCallback<List<Storage>> callback) {
        GetStorageListAsyncTask getStorageListAsyncTask = new GetStorageListAsyncTask(callback, context);
        getStorageListAsyncTask.execute();
    }

    @Override
    public void save(final String storageName, final StorageItem item, final SaveStorageCallback<StorageItem> callback) {
        // Stamps the item before choosing a path, so the local and remote saves see the same
        // updatedAt.
        addUpdatedAt(item);
        // The session type is checked on every call, so a change of login between calls switches
        // the path for the next save.
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            saveRegistered(storageName, item, callback, this.context);
        } else {
            saveUnRegistered(storageName, item, callback, this.context);
        }
    }

    @Override
    public void save(Storage storage, SaveStorageCallback<List<StorageItem>> callback) {
        List<StorageItem> items = storage.getStorageItems();
        // Every item is stamped before either path runs. Items that already have updatedAt keep
        // their value.
        for (StorageItem storageItem : items) {
            addUpdatedAt(storageItem);
        }
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            saveRegistered(storage, callback, this.context);
        } else {
            saveUnRegistered(storage, callback, this.context);
        }
    }

    @Override
    public void save(List<Storage> storageList, SaveStorageCallback<HashMap<String, List<StorageItem>>> callback) {
        // Stamps the items of all storages before the single save path is chosen.
        for (Storage storage : storageList) {
            List<StorageItem> items = storage.getStorageItems();
            for (StorageItem storageItem : items) {
                addUpdatedAt(storageItem);
            }
        }
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            saveRegistered(storageList, callback, this.context);
        } else {
            saveUnRegistered(storageList, callback, this.context);
        }
    }

    @Override
    public void delete(String storageName, StorageItem item, DeleteStorageCallback callback) {
        // Both paths remove the item locally first. Registered sessions then also remove it on the
        // server.
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            deleteRegistered(storageName, item, callback, this.context);
        } else {
            deleteUnRegistered(storageName, item, callback, this.context);
        }
    }

    @Override
    public void delete(Storage storage, DeleteStorageCallback callback) {
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            deleteRegistered(storage, callback, this.context);
        } else {
            deleteUnRegistered(storage, callback, this.context);
        }
    }

    @Override
    public void deleteAll(DeleteStorageCallback callback) {
        // Always local, with no registered branch.
        deleteAllUnRegistered(callback, this.context);
    }

    @Override
    public void getStorageItem(String storageName, String key, GetStorageCallback<StorageItem> callback) {
        // Local lookup by storage name and key, like the other reads.
        GetStorageItemAsyncTask getStorageAsyncTask =
                new GetStorageItemAsyncTask(storageName, key, callback, this.context);
        getStorageAsyncTask.execute();

    }

    @Override
    public void syncStorage() {
        // (true, false) marks the start of a sync and (false, true) its end. An unregistered
        // session gets the end event at once, as does a failed GET. After a local rejection, no
        // end event is sent.
        TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(true, false);
        // Only registered sessions contact the server here. They GET the server storages, save
        // them locally, and then push every local storage back.
        if (MobileShopSession.isCurrentAuthTypeRegistered(this.context)) {
            StorageGetRequest request = new StorageGetRequest(this.context);
            new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                @Override
                public void onSuccess(StorageResponse result) {
                    // Server storages are written with saveList. If it rejects any item, the sync
                    // ends in the log line below, and nothing is pushed.
                    SaveStorageListAsyncTask saveStorageListAsyncTask =
                            new SaveStorageListAsyncTask(result.getStorage(),
                                    new SaveStorageCallback<HashMap<String, List<StorageItem>>>() {

                                        @Override
                                        public void onSaved() {
                                            // Reads the local state again after the merge, so the
                                            // push covers every local storage and not only those
                                            // just received.
                                            getStorageList(storageList -> pushStorages(storageList));
                                        }

                                        @Override
                                        public void onRejected(HashMap<String, List<StorageItem>> rejected,
                                                HttpResponseStatus status, String exception) {
                                            LogCat.e(TAG, "Storage is most likely up to date.");
                                        }
                                    }, context);
                    saveStorageListAsyncTask.execute();
                }

                @Override
                public void onError(HttpResponseStatus status) {
                    LogCat.e(TAG, "Storage GetRequest: " + status.getStatusCode());
                    TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(false, true);
                }
            }) {
            }.executeWithName(request, "StorageRepositoryImpl-StorageGetRequest");
        } else {
            TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(false, true);
        }
    }

    /**
     * Sends one PUT per storage without waiting for the others. Each successful PUT raises the
     * end-of-sync event, so n successes raise it n times, and an empty list raises it never.
     */
    private void pushStorages(List<Storage> storageList) {
        for (Storage storage : storageList) {
            StoragePutRequest storagePutRequest =
                    new StoragePutRequest(this.context, new StoragePutRequestBody(storage));
            new RequestHandler<StorageResponse>(new RequestResultCallback<StorageResponse>() {

                @Override
                public void onSuccess(StorageResponse result) {
                    TickeosLibraryInternal.notifyCustomerStorageSyncEventListener(false, true);
                }

                @Override
                public void onError(HttpResponseStatus status) {
                    // A failed PUT is only logged and raises no sync event.
                    LogCat.e(TAG, "Storage PUT Request: " + status.getStatusCode());
                }
            }) {
            }.executeWithName(storagePutRequest, "StorageRepositoryImpl-StoragePutRequest");
        }
    }

    /**
     * Fills updatedAt only when it is null, using ServiceUtils.getRealTime() converted to a date
     * string by StorageDboConverter. A value that is already set is never overwritten.
     */
    private void addUpdatedAt(StorageItem item) {
        if (item.getUpdatedAt() == null) {
            item.setUpdatedAt(StorageDboConverter.parseLongToDateString(ServiceUtils.getRealTime()));
        }
    }
}
