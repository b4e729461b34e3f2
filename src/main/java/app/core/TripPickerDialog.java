/*
 * Lets the user pick one location per trip section from a list dialog. TimetableLoader2 is started
 * on a copy of the response, with this object as listener. showDialogFor checks sections in the
 * order start, via (when present), destination, and opens a dialog for the first section that has
 * candidates. Each pick is written into both the tree and the response and reported to the host.
 * Then either the next dialog opens or, when none is left, the loader runs again. Cancelling ends
 * the flow.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;

public final class TripPickerDialog extends FragmentStarter
  implements TimetableLoader2.LoadListener,
    DialogInterface.OnClickListener,
    DialogInterface.OnCancelListener {
  public final TimetableListWrapper tripBuilder;
  public final ParcelableBase response;
  public final TripPickerDialog.Host host;
  public int selectedIndex;
  public ApiError pendingChoice;
  public PointRowAdapter adapter;
  public ArrayList<LocationPoint> items;
  public ContainerNode tripState = ContainerNode.EMPTY;
  public boolean hasItems;
  public boolean finished;
  public boolean notified;
  public boolean closing;
  public boolean dismissed;
  public boolean changed;
  public boolean confirmed;
  public TimetableLoader2 dialogPresenter;

  public TripPickerDialog(ContainerNode container, TripPickerDialog.Host host) {
    this.tripBuilder = new TimetableListWrapper();
    this.hasItems = false;
    this.finished = false;
    this.notified = false;
    this.closing = false;
    // The copy keeps the input's concrete kind: a TripsResponse stays a TripsResponse, and
    // anything else becomes a MultiScheduleResponse.
    if (container instanceof TripsResponse) {
      this.response = new TripsResponse();
    } else {
      this.response = new MultiScheduleResponse();
    }

    this.response.copyFrom(container);
    // When the input has no location at index 2, the copy's via slot is explicitly cleared.
    if (!container.hasLocation(2)) {
      this.response.setLocation((LocationPoint) null, 2);
    }

    this.host = host;
  }

  @Override
  public final void onStart() {
    this.dialogPresenter = new TimetableLoader2(this.response);
    this.dialogPresenter.load(this);
  }

  public final void dismissAndNotify() {
    // The dismissed flag turns repeated calls into no-ops. The host gets onFinished with cancelled
    // true at most once, and not at all if notified or closing was already set.
    boolean wasDismissed = this.dismissed;
    this.dismissed = true;
    if (!wasDismissed) {
      TimetableLoader2 j = this.dialogPresenter;
      if (j != null) {
        j.cancelTask();
      }

      if (!this.notified && !this.closing) {
        this.notified = true;
        this.closing = true;
        this.host.onFinished(this, true);
      }
    }
  }

  public final boolean showDialogFor(ContainerNode tree) {
    this.tripState = tree;
    int[] order;
    if (tree.hasLocation(2)) {
      // Index 0 is start, 1 is destination and 2 is via, so with a via the order is start, via,
      // destination.
      order = new int[]{0, 2, 1};
    } else {
      order = new int[]{0, 1};
    }

    for (int idx = 0; idx < order.length; ++idx) {
      int section = order[idx];
      List<LocationPoint> locations = tree.getLocations(section);
      // Stops at the first section with any locations and returns false, meaning a dialog is open;
      // true means there is nothing left to choose.
      if (locations.size() > 0) {
        this.hasItems = true;
        if (this.dialogPresenter != null) {
          this.dialogPresenter.cancelTask();
        }

        this.selectedIndex = section;
        String titleText;
        if (section == 0) {
          titleText =
              ((ComponentHost) this.starter)
                  .context.getResources().getString(R.string.Request_response_verified_start);
        } else if (section == 1) {
          titleText =
              ((ComponentHost) this.starter)
                  .context.getResources().getString(R.string.Request_response_verified_destination);
        } else {
          titleText =
              ((ComponentHost) this.starter)
                  .context.getResources().getString(R.string.Request_response_verified_via);
        }

        AlertDialog.Builder builder =
            new AlertDialog.Builder(((ComponentHost) this.starter).activity).setTitle(titleText);
        // The adapter and its list are created once and reused, so later dialogs only replace the
        // list contents.
        if (this.adapter == null) {
          this.items = new ArrayList<>(locations.size());
          this.adapter = new PointRowAdapter(((ComponentHost) this.starter).context, this.items);
          this.adapter.iconHelper.callback = ValueCacheHolder.instance;
        } else {
          this.items.clear();
        }

        this.items.addAll(locations);
        this.adapter.notifyDataSetChanged();
        // This object is both the item click and cancel listener, so a pick reaches onClick and a
        // cancel reaches onCancel.
        builder.setAdapter(this.adapter, this).setOnCancelListener(this).create().show();
        return false;
      }
    }

    return true;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    this.dismissAndNotify();
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ContainerNode state = this.tripState;
    PointRowAdapter pick = this.adapter;
    // which is a position in the adapter list, which holds the locations of the section in
    // selectedIndex.
    LocationPoint location = pick.getItem(which);
    List<LocationPoint> planPoints = state.getLocations(this.selectedIndex);
    planPoints.clear();
    state.setLocation(location, this.selectedIndex);
    this.response.setLocation(location, this.selectedIndex);
    this.host.onUpdate(this.response);
    // When no section needs a choice, hasItems is reset and a new loader runs on the updated
    // response.
    if (this.showDialogFor(state)) {
      this.hasItems = false;
      this.dialogPresenter = new TimetableLoader2(this.response);
      this.dialogPresenter.load(this);
    }
  }

  public interface Host {
    void onResult(ParcelableBase response, ContainerNode tree, boolean flag);

    void onFinished(TripPickerDialog dialog, boolean cancelled);

    void onUpdate(ContainerNode tree);
  }
}
