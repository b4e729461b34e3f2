/*
 * Fetches one or more timetables concurrently and feeds each result into a TripPickerDialog as it
 * arrives. The constructor turns a TripsResponse into a one-element array, or splits a
 * MultiScheduleResponse into one copy per domain. load hands a new LoadTask and that array to
 * TaskExecutor.execute. The task starts one RequestThread per timetable, and each thread publishes
 * its finished PersonalTimetableRequest back through the task. AsyncTask delivers those results,
 * and the final completion, on the main thread, where they update the dialog unless cancelTask has
 * cancelled the task.
 */
package app.core;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class TimetableLoader2 {
   /**
    * Task from the most recent load call; cancelTask reaches only this one, so a task replaced by
    * a later load is no longer cancelled through it.
    */
   private TimetableLoader2.LoadTask mTask;
   private ContainerNode[] mTimetables;

   public TimetableLoader2(ParcelableBase timetable) {
      if (timetable instanceof TripsResponse) {
         this.mTimetables = new ContainerNode[]{(TripsResponse)timetable};
      } else {
         if (!(timetable instanceof MultiScheduleResponse)) {
            // Any other ParcelableBase subtype fails here, and so does null, because instanceof is
            // false for null.
            throw new IllegalArgumentException("timetable must be either a kmTimetable or a fiPersonalTimetable");
         }

         // one copy of the timetable per domain, each restricted to that single domain
         MultiScheduleResponse multiSchedule = (MultiScheduleResponse)timetable;
         DomainList adjustments = multiSchedule.getDomainList();
         ProviderFilter[] domains = adjustments.getDomains();
         // With three domains this yields three copies, each sent as its own request; with zero
         // domains the array is empty and load starts no threads.
         ContainerNode[] timetables = new ContainerNode[domains.length];
         int index = 0;
         int count = domains.length;

         int i;
         for(i = 0; i < count; ++i) {
            ProviderFilter domain = domains[i];
            MultiScheduleResponse copy = new MultiScheduleResponse();
            copy.copyFrom(multiSchedule);
            // The copy gets its own DomainList built from the original, which is then narrowed to
            // just this domain.
            DomainList copyAdjustments = new DomainList(adjustments);
            ProviderFilter[] singleDomain = new ProviderFilter[1];
            singleDomain[0] = domain;
            copyAdjustments.setDomains(singleDomain);
            copy.setDomainList(copyAdjustments);
            timetables[index] = copy;
            ++index;
         }

         this.mTimetables = timetables;
      }

   }

   public final void cancelTask() {
      AsyncTask task = this.mTask;
      if (task != null) {
         // cancel(true) also interrupts the thread running doInBackground, which stops the join
         // loop; isCancelled then makes later progress and completion callbacks do nothing.
         task.cancel(true);
      }

   }

   public final void load(TimetableLoader2.LoadListener listener) {
      TimetableLoader2.LoadTask task = new TimetableLoader2.LoadTask(listener);
      // Stored before execution so that cancelTask can reach the task at once.
      this.mTask = task;
      TaskExecutor.execute(task, this.mTimetables);
   }

   public static final class LoadTask extends AsyncTask implements TimetableLoader2.ThreadListener {
      private final TimetableLoader2.LoadListener mListener;

      public LoadTask(TimetableLoader2.LoadListener listener) {
         Objects.requireNonNull(listener);
         this.mListener = listener;
      }

      // Called by a request thread once its request has finished.
      public final void publishRequest(PersonalTimetableRequest request) {
         // Called on worker threads; AsyncTask queues the value and hands it to onProgressUpdate
         // on the main thread, one request per call.
         this.publishProgress(new PersonalTimetableRequest[]{request});
      }

      @Override
      public final Object doInBackground(Object[] params) {
         // params is the timetable array that load passed to TaskExecutor.execute.
         ContainerNode[] timetables = (ContainerNode[])params;
         if (timetables != null) {
            // Each worker sits at its timetable's index, and null marks one whose creation or
            // start failed, so the join loop skips it.
            RequestThread[] threads = new RequestThread[timetables.length];
            int i = 0;
            int slot = 0;

            int count;
            RequestThread thread;
            for(count = timetables.length; i < count; ++i) {
               ContainerNode timetable = timetables[i];

               try {
                  thread = new RequestThread(timetable, this);
                  threads[slot] = thread;
                  thread.start();
               } catch (Exception e) {
                  // A failure is logged and only this timetable is skipped; the remaining ones
                  // still start.
                  ErrorLogger.logException("TimetableLoader2", e);
                  threads[slot] = null;
               }

               ++slot;
            }

            for(i = 0; i < count; ++i) {
               thread = threads[i];
               if (thread != null) {
                  try {
                     // Joining every worker keeps doInBackground, and so onPostExecute, from
                     // finishing before all requests have published.
                     thread.join();
                  } catch (InterruptedException e) {
                     // Restores the interrupt flag, such as the one cancel(true) raises, and stops
                     // waiting for the remaining workers.
                     Thread.currentThread().interrupt();
                     break;
                  }
               }
            }
         }

         // Unless interrupted, reached only after every started thread has been joined, so
         // onPostExecute follows all progress publications.
         return null;
      }

      @Override
      public final void onPostExecute(Object result) {
         super.onPostExecute((Void)result);
         // A cancelled task leaves the dialog untouched.
         if (!this.isCancelled()) {
            TripPickerDialog dialog = (TripPickerDialog)this.mListener;
            boolean confirmed;
            // Completion counts as confirmed only if no result ever changed the dialog: if every
            // request failed, true is reported; if any result was accepted, false is reported.
            if (!dialog.changed) {
               confirmed = true;
            } else {
               confirmed = false;
            }

            // The host is told only if the dialog was neither confirmed nor finished already;
            // either way finished ends up true.
            if (!dialog.confirmed && !dialog.finished) {
               dialog.confirmed = confirmed;
               dialog.finished = true;
               TripPickerDialog.Host host = dialog.host;
               host.onFinished(dialog, confirmed);
            }

            dialog.finished = true;
         }
      }

      @Override
      public final void onProgressUpdate(Object[] values) {
         PersonalTimetableRequest[] requests = (PersonalTimetableRequest[])values;
         super.onProgressUpdate(requests);
         if (!this.isCancelled()) {
            if (requests != null && requests.length > 0) {
               TimetableLoader2.LoadListener listener = this.mListener;
               PersonalTimetableRequest request = requests[0];
               TripPickerDialog dialog = (TripPickerDialog)listener;
               // Results are dropped once the dialog already has items or has been dismissed.
               if (dialog.hasItems || dialog.dismissed) {
                  return;
               }

               ContainerNode timetable = request.getTimetable();
               Objects.requireNonNull(timetable);
               boolean hasTimetable;
               // An EmptyNode timetable means the request brought back nothing usable, and only
               // its exception is recorded below.
               if (timetable instanceof ContainerNode.EmptyNode) {
                  hasTimetable = false;
               } else {
                  hasTimetable = true;
               }

               if (hasTimetable) {
                  TripPickerDialog.Host host = dialog.host;
                  ParcelableBase dialogTimetable = dialog.response;
                  // A TripsResponse result replaces the dialog's response as a whole, once
                  // showDialogFor accepts it.
                  if (timetable instanceof TripsResponse) {
                     if (!hasTimetable) {
                        dialog.dismissAndNotify();
                     } else if (dialog.showDialogFor(timetable)) {
                        dialog.changed = true;
                        host.onUpdate(timetable);
                        DomainList adjustments = dialogTimetable.getDomainList();
                        // The dialog's DomainList is saved before copyFrom and put back
                        // afterwards, so the result's domain list never replaces it.
                        dialogTimetable.copyFrom(timetable);
                        dialogTimetable.setDomainList(adjustments);
                        host.onResult(dialogTimetable, timetable, true);
                     }
                  } else {
                     // Any other result is valid only if its first TripResult is not empty and
                     // that result's ApiError reports no error.
                     TripResult result = timetable.getTripResult(0);
                     Objects.requireNonNull(result);
                     boolean valid;
                     if (!(result instanceof TripResult.EmptyTripResult)) {
                        ApiError error = result.getError();
                        Objects.requireNonNull(error);
                        if (!error.isError()) {
                           valid = true;
                        } else {
                           valid = false;
                        }
                     } else {
                        valid = false;
                     }

                     TimetableListWrapper builder = dialog.tripBuilder;
                     // While the builder has no children, showDialogFor must also accept the
                     // result; if it refuses, the builder is released and nothing is added.
                     if (builder.childCount() == 0) {
                        valid &= dialog.showDialogFor(timetable);
                        if (valid) {
                           host.onUpdate(timetable);
                        } else {
                           builder.release();
                        }
                     }

                     if (valid) {
                        dialog.changed = true;
                        ArrayList items = builder.items;
                        // The id is the insertion position before sorting; for example, it is 2
                        // when two items are already present.
                        timetable.id = items.size();
                        timetable.parent = builder;
                        items.add(timetable);
                        ContainerNode currentNode = builder.current;
                        Objects.requireNonNull(currentNode);
                        // The first accepted timetable replaces the EmptyNode placeholder as
                        // builder.current; later ones leave current alone.
                        if (currentNode instanceof ContainerNode.EmptyNode) {
                           builder.current = timetable;
                        }

                        Collections.sort(items, new TimetableComparator());
                        // With exactly one child, the builder's contents are copied into the
                        // dialog response (keeping its DomainList) and reported with true; later
                        // additions are reported with false and are not copied.
                        if (builder.childCount() == 1) {
                           DomainList adjustments = dialogTimetable.getDomainList();
                           dialogTimetable.copyFrom(builder);
                           dialogTimetable.setDomainList(adjustments);
                           host.onResult(dialogTimetable, builder, true);
                        } else {
                           host.onResult(dialogTimetable, builder, false);
                        }
                     }
                  }
               } else if (dialog.pendingChoice == null) {
                  // Only the first failed request's exception is kept; later failures do not
                  // overwrite it.
                  dialog.pendingChoice = request.mResponseException;
               }
            }

         }
      }
   }

   public interface LoadListener {
   }

   public static final class RequestThread extends Thread {
      private final PersonalTimetableRequest mRequest;
      private final TimetableLoader2.ThreadListener mThreadListener;

      public RequestThread(ContainerNode timetable, TimetableLoader2.ThreadListener threadListener) {
         super("TimetableRequestThread_" + timetable);
         // The thread name is built before this check, so a null timetable still ends in
         // NullPointerException here, after naming it "null".
         Objects.requireNonNull(timetable);
         Objects.requireNonNull(threadListener);
         this.mRequest = new PersonalTimetableRequest(timetable);
         this.mThreadListener = threadListener;
      }

      @Override
      public final void run() {
         try {
            // A RequestException is logged, and the finally block publishes the request whether
            // send succeeded or not, so each thread reports once; onProgressUpdate tells success
            // from failure by the request's timetable.
            this.mRequest.send();
         } catch (RequestException e) {
            ErrorLogger.logException("TimetableLoader2", e);
         } finally {
            ((TimetableLoader2.LoadTask)this.mThreadListener).publishRequest(this.mRequest);
         }

      }
   }

   public interface ThreadListener {
   }
}
