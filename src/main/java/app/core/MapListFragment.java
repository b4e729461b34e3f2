/*
 * Shows the MapPlanCatalog plans in a RecyclerView tab and downloads a chosen plan's map through
 * MapRepository on an AsyncTask, with a cancelable spinner showing. When the task ends,
 * finishDownload checks the repository. On success it opens a ScrollImageFragment tab targeted
 * back here with request code 1, and a result code 2 from that tab shows the corrupt-map message.
 * A result that arrives while the fragment is not resumed is parked in pendingMap and
 * resultPending, then handled in onStart. startDownload cancels any running task before it starts
 * a new one.
 */
package app.core;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.core.content.ContextCompat;

public class MapListFragment extends AbstractTabFragment implements TicketListAdapter3.RowListener {

	/**
	 * Raw list filled in onCreate, so it exists before onCreateView passes it to the adapter.
	 */
	public ArrayList selectedPlans;

	/**
	 * Download target that is retried when the storage-write permission is granted; while null, a
	 * grant starts nothing.
	 */
	public LocalizedCertificate selectedMap;

	public TicketListAdapter3 adapter;

	public ProgressDialog progressDialog;

	/**
	 * The running task, or null once it finishes or is cancelled; an old task's onCancelled checks
	 * it for null to decide whether to close the dialog.
	 */
	public MapListFragment.DownloadTask downloadTask;

	public RecyclerView recyclerView;

	public LocalizedCertificate pendingMap;

	/**
	 * Kept separate because a failed download parks a null in pendingMap, and that null still has
	 * to be reported in onStart.
	 */
	private boolean resultPending;

	@Override
	public final CharSequence getDefaultTitle() {
		return getText(R.string.tab_maps_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedPlans = new MapPlanCatalog().plans;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_maplist, container,
				false);
		adapter = new TicketListAdapter3(this.selectedPlans, this);
		recyclerView = (RecyclerView) rootView.findViewById(
				R.id.list_plans);
		recyclerView.setAdapter(adapter);

		Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.list_divider_padded_thick);
		DividerDecoration dividerItemDecoration = new DividerDecoration(drawable);
		recyclerView.addItemDecoration(dividerItemDecoration);

		recyclerView.setLayoutManager(
				new LinearLayoutManager(getContext()));

		return rootView;
	}

	/**
	 * onCancelled of the cancelled task is delivered later on the main thread, when downloadTask
	 * already holds the new task, so it leaves the new dialog alone.
	 */
	public final void startDownload(LocalizedCertificate ticket) {
		if (downloadTask != null) {
			downloadTask.cancel(true);
			downloadTask = null;
		}

		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setTitle(getResources().getString(R.string.Maps_dialog_download_title));

		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(cancelListener);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getString(R.string.Maps_dialog_download_text));
		progressDialog.show();

		MapRepository mapRepository = MapRepository.getInstance();
		downloadTask = new DownloadTask(mapRepository);
		downloadTask.execute(ticket);
	}

	/**
	 * Runs when the user backs out of the spinner. Clearing downloadTask before the task's
	 * onCancelled runs makes that callback dismiss and clear progressDialog.
	 */
	public final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			if (downloadTask != null) {
				downloadTask.cancel(true);
				downloadTask = null;
			}
			Toast.makeText(getActivity(), R.string.Maps_dialog_download_canceled,
					Toast.LENGTH_LONG).show();
			adapter.notifyDataSetChanged();
		}
	};

	/**
	 * Succeeds only for a non-null result whose manifest entry the repository reports as
	 * downloaded. A null from doInBackground counts as failure, and so does a ProcessingException
	 * from findEntry or isDownloaded; both lead to the toast.
	 */
	public final void finishDownload(LocalizedCertificate result) {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}

		boolean isSuccessful = false;

		if (result != null) {
			MapRepository mapRepository = MapRepository.getInstance();

			String manifestPath = result.getMapManifestPath();
			try {
				isSuccessful = mapRepository.isDownloaded(mapRepository.findEntry(manifestPath));
			} catch (ProcessingException e) {
				// reported below as a failed download
			}
		}

		if (isSuccessful) {
			adapter.notifyDataSetChanged();
			showConfirmationDialog(result);
		} else {
			Toast.makeText(getActivity(), R.string.Maps_DownloadFailed_toast,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Opens the map in a ScrollImageFragment tab with the manifest path as an argument, and uses
	 * request code 1 so the tab's result comes back to onActivityResult.
	 */
	public final void showConfirmationDialog(LocalizedCertificate ticket) {
		ScrollImageFragment fragment = new ScrollImageFragment();
		Bundle args = new Bundle();
		args.putString(ScrollImageFragment.ARG_MANIFEST_PATH,
				ticket.getMapManifestPath());
		fragment.setArguments(args);
		fragment.setTargetFragment(MapListFragment.this, 1);

		showAsTabOf(fragment);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches showConfirmationDialog. Result code 2 is the one this screen
		// answers with the corrupt-map message and a row refresh.
		if (requestCode == 1 && resultCode == 2) {
			new AlertDialog.Builder(getActivity()).setMessage(
					R.string.maps_corrupt_msg).setNeutralButton(
					R.string.ok, null).show();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// permissions and grantResults are read in parallel by index. The first granted
		// storage-write entry starts one download for selectedMap and then returns; with
		// selectedMap null, the loop ends without effect.
		if(requestCode == 2222) {
			for(int i = 0; i < permissions.length; i++) {
				final String permission = permissions[i];
				final int grantResult = grantResults[i];
				if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					if(grantResult ==  PackageManager.PERMISSION_GRANTED) {
						if(selectedMap != null) {
							startDownload(selectedMap);
							return;
						}
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// The flag and pendingMap are cleared before finishDownload runs, so a parked result is
		// handled only once.
		if (resultPending) {
			resultPending = false;
			LocalizedCertificate res = pendingMap;
			pendingMap = null;
			finishDownload(res);
		}
	}

	/**
	 * Inner class: its callbacks read and write the fragment's downloadTask, progressDialog,
	 * pendingMap and resultPending.
	 */
	public final class DownloadTask extends AsyncTask<LocalizedCertificate, Void, LocalizedCertificate> {

		public final MapRepository mapRepository;

		public DownloadTask(MapRepository mapRepository) {
			this.mapRepository = mapRepository;
		}

		@Override
		public LocalizedCertificate doInBackground(LocalizedCertificate... tickets) {
			// Only the first argument is used; startDownload passes exactly one.
			LocalizedCertificate ticket = tickets[0];

			try {
				String mapManifestPath = ticket.getMapManifestPath();
				mapRepository.download(mapRepository.findEntry(mapManifestPath), 1);
			} catch (ProcessingException e) {
				// The failure is logged and turned into a null result, which finishDownload
				// reports with the failure toast.
				ErrorLogger.logException("sl5", e);
				return null;
			}
			return ticket;
		}

		@Override
		public void onCancelled() {
			// A newer download owns the dialog once downloadTask points at it.
			if (downloadTask == null && progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			super.onCancelled();
		}

		@Override
		public void onPostExecute(LocalizedCertificate result) {
			// The result is ignored once the task has been cancelled.
			if (! isCancelled()) {
				// Cleared first so a later startDownload does not try to cancel a task that has
				// already finished.
				downloadTask = null;
				// Dialogs and tabs are shown only while resumed; otherwise the result waits for
				// onStart.
				if (isResumed()) {
					finishDownload(result);

					super.onPostExecute(result);
				} else {
					// not attached: finish once the fragment starts again
					pendingMap = result;
					resultPending = true;
				}
			}
		}
	}
}
