/*
 * Loads and, when needed, downloads the manifest held by the MapRepository singleton, driven as a
 * small state machine. onStart clears two notifications and enters the local-load state. setState
 * first tears down the state being left, for example by cancelling its task or dropping the
 * progress tracker, and then starts the work of the new one. The repository reports each finished
 * task through onFinished, which picks the next state from the current one. Download progress
 * reaches the dialog and the notification through one shared ProgressTracker and its listener
 * list.
 */
package app.core;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.common.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class ManifestLoadController extends DownloadController implements MapRepository.LoadListener {
  private static final int STATE_ABORT = 1000;
  private static final int STATE_CANCELLED = 7;
  private static final int STATE_CONFIRM_DOWNLOAD = 3;
  public static final int STATE_DEFAULT = 0;
  private static final int STATE_DOWNLOADING = 4;
  private static final int STATE_ERROR = 5;
  private static final int STATE_LOAD_LOCAL = 1;
  private static final int STATE_LOAD_PREDOWNLOAD = 2;
  private static final int STATE_ONLINE = 6;
  public final MapRepository manifestStore;
  /**
   * Set once: true when the repository had no manifest at construction. It decides whether the
   * pre-download, confirmation, connectivity check and progress dialog happen, or whether the flow
   * goes straight to downloading.
   */
  public final boolean needsDownload;
  /**
   * The task that cancelTask cancels: either the repository load task from startLoadTask or the
   * cleanup task started on entering the online state.
   */
  public AsyncTask<?, ?, ?> loadTask;
  public ProgressNotification notification;
  public ProgressTracker progressTracker;
  /**
   * Written only by the constructor and setState.
   */
  public int state;

  public ManifestLoadController(Context context) {
    this.context = context;
    this.state = STATE_DEFAULT;
    this.manifestStore = MapRepository.getInstance();
    this.needsDownload = this.manifestStore.manifest == null;
  }

  /**
   * Progress values are divided by 1024 before they are passed to the listeners.
   */
  @Override
  public void onProgressUpdate(Integer... progress) {
    // Updates are used only while downloading with a tracker present. Both values are scaled by
    // integer division; for example, {3000000, 10000000} gives progress 2929 of max 9765.
    if (this.state == STATE_DOWNLOADING && this.progressTracker != null) {
      if (progress.length >= 2) {
        int max = this.progressTracker.max = progress[1] / 1024;
        if (this.progressTracker.started) {
          for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
            listener.setMax(max);
          }
        }
        int current = this.progressTracker.progress = progress[0] / 1024;
        if (this.progressTracker.started) {
          for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
            listener.setProgress(current);
          }
        }
        this.progressTracker.refresh(false);
      } else {
        // With fewer than two values, max and progress stay as they were and refresh gets true
        // instead of false.
        this.progressTracker.refresh(true);
      }
      if (this.progressTracker.started) {
        for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
          listener.update();
        }
      }
    }
  }

  /**
   * Called by {@link MapRepository} when the current load or download task finishes.
   */
  @Override
  public void onFinished(boolean success) {
    // Clears the repository's weak reference to this controller; startLoadTask sets it again when
    // the next load begins.
    this.manifestStore.listenerRef = null;
    switch (state) {
      case STATE_LOAD_LOCAL: {
        // A cached manifest ends the flow only when it exists, is up to date and the load
        // succeeded. Otherwise a first-time user goes through pre-download and everyone else
        // downloads directly.
        boolean alreadyUpdated = this.manifestStore.manifest != null && this.manifestStore.isUpToDate(this.manifestStore.manifest) && success;
        if (alreadyUpdated) {
          this.setState(STATE_ONLINE);
        } else {
          this.setState(this.needsDownload ? STATE_LOAD_PREDOWNLOAD : STATE_DOWNLOADING);
        }

        break;
      }
      case STATE_DOWNLOADING: {
        // Reaching onFinished while downloading always leads to the error state, whatever success
        // is. The error state reloads from cache, and its own finish moves on to online.
        if (this.progressTracker != null) {
          this.progressTracker.reset();
          if (this.progressTracker.started) {
            for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
              listener.update();
            }
          }
        }

        // An abortable download that left no manifest is also cancelled in the repository.
        if (this.manifestStore.manifest == null && this.manifestStore.abortable) {
          this.manifestStore.cancelDownload();
        }

        this.setState(STATE_ERROR);
        break;
      }
      case STATE_LOAD_PREDOWNLOAD: {
        if (this.needsDownload) {
          this.setState(STATE_CONFIRM_DOWNLOAD);
        } else {
          this.setState(STATE_DOWNLOADING);
        }

        break;
      }
      case STATE_ERROR: {
        this.setState(STATE_ONLINE);
        break;
      }
      case STATE_CANCELLED: {
        // The state itself is kept; only an abortable repository download is cancelled.
        if (this.manifestStore.abortable) {
          this.manifestStore.cancelDownload();
        }

        break;
      }
      default: {
        // not supported for other states
      }
    }
  }

  @Override
  public void onStart() {
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    nm.cancel(R.id.notif_manifest_load_progress);
    nm.cancel(R.id.notif_manifest_load_finished);

    this.setState(STATE_LOAD_LOCAL);
  }

  @Override
  public boolean isEnabled() {
    return state == STATE_CANCELLED;
  }

  @Override
  public void abort() {
    // STATE_ABORT has no entry action, so abort only runs the leave step of the current state. Any
    // later onFinished falls to the default branch.
    setState(STATE_ABORT);
  }

  @Override
  public void showNotification(boolean onResumed) {
    // A notification is attached only while a tracker exists and not on resume. It then gets the
    // same updates as the progress dialog.
    if (this.progressTracker != null && !onResumed) {
      this.notification = new ProgressNotification(this.context, this.pendingIntent);
      this.progressTracker.addProgressListener(this.notification);
    }
  }

  /**
   * Hides a notification.
   */
  @Override
  public void hideNotification() {
    if (this.progressTracker != null && this.notification != null) {
      // onDestroy runs only if the notification was still in the list, so it is not destroyed
      // twice.
      if (this.progressTracker.listeners.remove(this.notification)) {
        this.notification.onDestroy();
      }

      this.notification = null;
    }
  }

  @Override
  public void clearDialogs() {
    // Destroys every progress listener and drops the tracker. Later onProgressUpdate calls then do
    // nothing because they check for a null tracker.
    if (this.progressTracker != null) {
      for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
        listener.onDestroy();
      }

      this.progressTracker.listeners.clear();
      this.progressTracker = null;
    }
  }

  /**
   * Shared base for the error dialogs: the retry button re-enters the downloading state, the
   * cancel button cancels the dialog, and any cancel leads to complete(true).
   */
  public AlertDialog.Builder buildErrorDialog() {
    return (new AlertDialog.Builder(this.context)).setIcon(android.R.drawable.ic_dialog_alert).setNegativeButton(R.string.cancel, new CancelClickListener()).setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        ManifestLoadController.this.setState(ManifestLoadController.STATE_DOWNLOADING);
      }
    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        ManifestLoadController.this.complete(true);
      }
    });
  }

  public void cancelTask() {
    // Detaches this controller from the repository, then cancels loadTask with interruption
    // allowed.
    this.manifestStore.listenerRef = null;
    if (this.loadTask != null) {
      this.loadTask.cancel(true);
    }
  }

  /**
   * Leaves the current state and enters the given one.
   *
   * @param newState
   *         The state to set.
   */
  public void setState(int newState) {
    // The new state is stored before the leave actions run. If a leave action changes the state
    // again, the check below throws before any entry action starts.
    int oldState = this.state;
    this.state = newState;
    switch (oldState) {
      case STATE_LOAD_LOCAL: {
        this.cancelTask();
        break;
      }
      case STATE_DOWNLOADING: {
        this.cancelTask();
        // Leaving the download only resets the tracker and keeps its listeners. Leaving
        // pre-download or confirmation destroys them and drops the tracker, so startDownload can
        // build a new one.
        if (this.needsDownload && this.progressTracker != null) {
          this.progressTracker.reset();
        }
        break;
      }
      case STATE_LOAD_PREDOWNLOAD: {
        this.cancelTask();
        if (this.needsDownload && this.progressTracker != null) {
          for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
            listener.onDestroy();
          }

          this.progressTracker.listeners.clear();
          this.progressTracker = null;
        }
        break;
      }
      case STATE_CONFIRM_DOWNLOAD: {
        if (this.needsDownload && this.progressTracker != null) {
          for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
            listener.onDestroy();
          }

          this.progressTracker.listeners.clear();
          this.progressTracker = null;
        }
        break;
      }
      case STATE_ONLINE: {
        this.cancelTask();
        break;
      }
      case STATE_ERROR: {
        this.cancelTask();
        break;
      }
    }

    if (this.state != newState) {
      throw new ConcurrentModificationException("state was concurrently changed while leaving state");
    }

    switch (newState) {
      case STATE_LOAD_LOCAL: {
        // Local load and error recovery both ask the repository to prefer its cached copy;
        // startDownload clears this flag again.
        this.manifestStore.preferCached = true;
        this.startLoadTask();
        break;
      }
      case STATE_LOAD_PREDOWNLOAD: {
        // Pre-download takes the download path in spinner mode; the progress dialog appears only
        // for a first-time download.
        this.startDownload(this.needsDownload, true);
        break;
      }
      case STATE_CONFIRM_DOWNLOAD: {
        // The remote size is divided twice by 1024f before formatting, so 5242880 becomes 5.0; a
        // size of 0 or less inserts no size text. When needsDownload is false, the dialog is
        // skipped and the flow goes straight to downloading.
        if (this.needsDownload) {
          int manifestSize = 0;
          if (this.manifestStore.remoteManifest != null) {
            manifestSize = this.manifestStore.remoteManifest.totalSize(this.manifestStore);
          }

          Context ctx = this.context;
          String manifestSizeText = (manifestSize > 0) ? (ctx.getString(R.string.LoadingView_manifest_download_text_manifestsize, String.format("", (manifestSize / 1024f) / 1024f))) : "";
          (new AlertDialog.Builder(ctx)).setTitle(R.string.LoadingView_manifest_download_title).setOnCancelListener(new CancelListener3(this)).setPositiveButton(R.string.load, new DialogClickListener8(this)).setNegativeButton(R.string.cancel, new DismissClickListener()).setMessage(ctx.getString(R.string.LoadingView_manifest_download_text, manifestSizeText)).create().show();
        } else {
          this.setState(STATE_DOWNLOADING);
        }
        break;
      }
      case STATE_DOWNLOADING: {
        this.startDownload(this.needsDownload, false);
        break;
      }
      case STATE_ERROR: {
        this.manifestStore.preferCached = true;
        this.startLoadTask();
        break;
      }
      case STATE_ONLINE: {
        // The cleanup task runs with the favorite DAOs and becomes loadTask, so leaving the online
        // state cancels it. Without a manifest, a no-manifest dialog offers a retry instead.
        if (this.manifestStore.manifest != null) {
          FavoritePointDao favoritePointRep = FavoritePointDao.getInstance();
          FavoriteTimetableDao favoriteTimetableRep = FavoriteTimetableDao.getInstance();
          CleanupTask task = new CleanupTask(this, favoritePointRep, favoriteTimetableRep);
          TaskExecutor.execute(task, new Void[0]);
          this.loadTask = task;
        } else {
          this.buildErrorDialog().setMessage(R.string.dialog_nomanifest_msg).setTitle(R.string.dialog_nomanifest_title).show();
        }

        break;
      }
      case STATE_CANCELLED: {
        // The listener hears that the download finished. Then the download path starts again with
        // no connectivity check, no progress dialog and pre-download off.
        DownloadController.Listener listener = this.listener;
        if (listener != null) {
          listener.onDownloadFinished();
        }

        this.startDownload(false, false);
        break;
      }
      default: {
        // Nothing to do
      }
    }
  }

  public void startLoadTask() {
    // The repository keeps the controller only weakly. The task is stored both in the repository,
    // where startDownload checks for a running task, and in loadTask, which cancelTask cancels.
    this.manifestStore.listenerRef = new WeakReference<>(this);
    TimetableLoadTask task = new TimetableLoadTask(this.manifestStore, new ServiceConnectionHolder(this.manifestStore));
    TaskExecutor.execute(task, new Void[0]);
    this.manifestStore.loadTask = task;
    this.loadTask = task;
  }

  public void startDownload(boolean advanceOnFailure, final boolean preDown) {
    Context ctx = this.context;
    // When offline, the no-connection dialog is shown, complete(false) is called and nothing is
    // started.
    if (advanceOnFailure && !DeviceUtils.isConnectedToInternet(ctx)) {
      this.buildErrorDialog().setTitle(R.string.LoadingView_manifest_noonlineconnection_title).setMessage(R.string.LoadingView_manifest_noonlineconnection_text).show();
      this.complete(false);
      return;
    }

    this.manifestStore.preferCached = false;
    AsyncTask runningTask = this.manifestStore.loadTask;
    // predownload may not change while a repository task is still running and not cancelled.
    if (runningTask != null && !runningTask.isCancelled()) {
      throw new IllegalStateException("cannot change property while downloading");
    }
    this.manifestStore.predownload = preDown;

    // Only a first-time download gets a tracker and a ProgressDialog that the back key cannot
    // dismiss. Pre-download shows a spinner and the real download a horizontal bar. The negative
    // button cancels the dialog, which triggers CancelListener3.
    if (advanceOnFailure) {
      ProgressTracker tracker = new ProgressTracker();
      tracker.listeners = new ArrayList<>();
      tracker.indeterminate = true;
      tracker.max = 0;
      tracker.progress = 0;
      tracker.started = false;
      tracker.finished = false;
      this.progressTracker = tracker;
      ProgressDialog pd = new ProgressDialog(ctx);
      if (preDown) {
        pd.setTitle(R.string.LoadingView_manifest_predownloading_title);
        pd.setMessage(ctx.getString(R.string.LoadingView_manifest_predownloading_text));
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      } else {
        pd.setTitle(R.string.LoadingView_manifest_downloading_title);
        pd.setMessage(ctx.getString(R.string.LoadingView_manifest_downloading_text));
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      }

      pd.setCancelable(false);
      pd.setButton(DialogInterface.BUTTON_NEGATIVE, ctx.getString(R.string.cancel), new CancelClickListener());
      pd.setOnCancelListener(new CancelListener3(this));
      DialogProgressListener dialogListener = new DialogProgressListener();
      dialogListener.mode = 1;
      dialogListener.context = ctx;
      dialogListener.dialog = pd;
      tracker.addProgressListener(dialogListener);

      // start the tracker and push its current values to all listeners
      if (this.progressTracker.started) {
        throw new IllegalStateException("Progress already started");
      }
      this.progressTracker.started = true;
      // The new tracker pushes indeterminate true, progress 0 and max 0 to each listener before
      // its first update.
      for (ProgressTracker.Listener listener : this.progressTracker.listeners) {
        listener.setIndeterminate(this.progressTracker.indeterminate);
        listener.setProgress(this.progressTracker.progress);
        listener.setMax(this.progressTracker.max);
        listener.update();
      }
    }

    // The download runs through the same load task as the local load, with preferCached false and
    // predownload set above.
    this.startLoadTask();
  }
}
