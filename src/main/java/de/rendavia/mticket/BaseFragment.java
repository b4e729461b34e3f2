/*
 * Base fragment that routes activity results, permission prompts and login checks for screens
 * hosted in a TickeosActivity. mapRequest stores each (FieldIdentifier, code) pair in a list and
 * turns its index into a request code, which onActivityResult maps back before calling
 * onFieldActivityResult. The contact flow runs showContactPicker, then onActivityResult, then an
 * optional READ_CONTACTS prompt or settings detour, then handleContactsResult, keeping the picked
 * Intent in mContactsResult meanwhile. onPause records the user, auth type and time that
 * checkAuthChanged compares in onResume. Field mappings, the pending contact and deferred results
 * are kept across the saved instance state.
 */
package de.rendavia.mticket;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.TransitionManager;

import de.rendavia.mticket.buyticket.product.ExternalProductFragment;
import de.rendavia.mticket.buyticket.product.PermissionRequiredDialog;
import de.rendavia.mticket.buyticket.product.ProductFragment;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.tracking.Tracking;
import de.rendavia.mticket.view.FieldIdentifier;
import de.rendavia.mticket.view.NavigationViewController;
import de.rendavia.mticket.view.viewtypes.ViewType;

import eos.StringHelper;
import eos.StringIds;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * Base class for fragments that can call
 * {@link #startActivityForResult(Intent, FieldIdentifier, int)} instead of
 * {@link #startActivityForResult(Intent, int)}. The FieldIdentifier and code are kept in a
 * request mapping, so that the result can be handed back to the field via
 * {@link #onFieldActivityResult(FieldIdentifier, int, int, Intent)}.<br>
 * <br>
 * The request codes are mapped to integers starting from REQUEST_FIRST_FIELD.
 *
 * @see TickeosActivity
 */
public abstract class BaseFragment extends Fragment implements TConnectServerLoadedCallback {

	/**
	 * Request codes of the contact flow. They stay below REQUEST_FIRST_FIELD, and onActivityResult
	 * tests them before it treats a code as a field request.
	 */
	private static final int REQUEST_PERM_READ_CONTACTS = 21;
	private static final int REQUEST_PERMISSION_SETTINGS = 23;
	private static final int REQUEST_CONTACT_PICKER = 20;
	private static final String TAG = "BaseFragment";
	public static final int DEFAULT_REQUEST_CODE = 0;
	public static final int REQUEST_FIRST_SUB = DEFAULT_REQUEST_CODE + 24;
	/**
	 * Field request codes start here: entry n of mFieldRequests (from 0) is launched with 8192 +
	 * n, e.g. index 2 gives 8194.
	 */
	private static final int REQUEST_FIRST_FIELD = DEFAULT_REQUEST_CODE + 8192;
	/**
	 * Used by requestRequiredPermissionsNow; onRequestPermissionsResult does not handle this code
	 * itself and only passes it on to super.
	 */
	private static final int REQUEST_BUNDLED_PERMISSIONS = 22;

	/**
	 * Bundle key for a field Parcelable in the arguments. deliverResult copies it into the result
	 * Intent under the same key, and does the same with EXTRA_EXTRAS.
	 */
	public static final String ARG_FIELD = StringHelper.concatClassName(BaseFragment.class, ".FIELD");
	private static final String KEY_FIELD_REQUESTS = StringHelper.concatClassName(BaseFragment.class, ".FIELD_REQUESTS");
	private static final String KEY_ACTIVITY_RESULTS = StringHelper.concatClassName(BaseFragment.class, ".ACTIVITY_RESULTS");
	private static final String KEY_CONTACTS_RESULT = StringHelper.concatClassName(BaseFragment.class, ".CONTACTS_RESULT");
	public static final String EXTRA_EXTRAS = StringHelper.concatClassName(BaseFragment.class, ".EXTRAS");
	public RelativeLayout mProgressbarHorizontal;
	public TextView mProgressbarText;
	protected TickeosActivity mActivity;
	/**
	 * Contact picker result held while READ_CONTACTS is not yet granted. It is cleared when
	 * handled or when the permission dialog is dismissed, and it is saved in the instance state.
	 */
	private Intent mContactsResult;
	/**
	 * Set in onPause. The value -1 means onPause has not run yet, and checkAuthChanged then skips
	 * its user-change test.
	 */
	private long mLastLoginTime = -1L;
	private MobileShopAuthType mLastAuthType;
	/**
	 * Username at the last successful read in onPause; stays null if none has been read yet.
	 */
	private String mLastUserName = null;
	/**
	 * The entry at index n belongs to request code REQUEST_FIRST_FIELD + n. Entries are only
	 * appended, so codes given out earlier keep pointing at the same pair.
	 */
	private ArrayList<FieldRequest> mFieldRequests = null;
	/**
	 * FIFO of results queued by deferActivityResult until replayDeferredActivityResults or
	 * purgeDeferredActivityResults; created lazily and set to null by a purge.
	 */
	private ArrayDeque<ActivityResult> mDeferredActivityResults = null;
	/**
	 * Permissions collected without duplicates by notifyFieldPermissionRequired and asked for
	 * together by requestRequiredPermissionsNow.
	 */
	private ArrayList<String> mRequiredPermissions = null;
	/**
	 * Kept so that loadTConnectServerFromDB can cancel a running load before it starts another.
	 */
	private AsyncTask<?, ?, ?> mTConnectServerDBTask;

	private Timer mTimer;
	/**
	 * Last error dialog shown by onError. A new one is shown only when this one is absent or no
	 * longer showing.
	 */
	private AlertDialog mDialog;

	/**
	 * Invoked by {@link Activity} from {@link Activity#startActivityForResult(Intent, int)
	 * Activity.startActivityForResult(Intent,int)} via sending request code &bull;
	 * {@link Activity#RESULT_CANCELED RESULT_CANCELED} : if the user decided to cancel
	 * the action<br>
	 * &bull; {@link Activity#RESULT_OK RESULT_OK} : if everything went allright
	 *
	 * @param requestCode
	 *         Request code, that helds the FieldIdentifier
	 * @param resultCode
	 *         one of {@link Activity#RESULT_CANCELED RESULT_CANCELED} or
	 *         {@link Activity#RESULT_OK RESULT_OK}
	 * @param data
	 *         Intent in which the data is held
	 */
	@Override
	public void onActivityResult(final int requestCode,
								 final int resultCode,
								 final Intent data) {

		// Picker result. When READ_CONTACTS is missing, checkContactsPermission parks the Intent
		// and asks for the permission, and the permission callback then finishes the job.
		if (requestCode == REQUEST_CONTACT_PICKER) {
			if (resultCode == Activity.RESULT_OK && checkContactsPermission(data)) {
				handleContactsResult(data);
			}
		} else if (requestCode == REQUEST_PERMISSION_SETTINGS) {
			// Back from app settings. The parked contact is cleared first, so it is handled once
			// at most, and only if the user granted the permission there.
			if (mContactsResult != null) {
				final Intent contacts = mContactsResult;
				mContactsResult = null;
				if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
						== PackageManager.PERMISSION_GRANTED) {

					handleContactsResult(contacts);
				}
			}
		} else {
			// Any other code is treated as a field request; e.g. code 8193 gives offset 1 and the
			// second mapped pair. Codes below 8192, such as DEFAULT_REQUEST_CODE arriving through
			// deliverResult from fragments started by startFragment, give a negative offset and go
			// to super. Codes past the end of the list go to super too.
			int offset = requestCode - REQUEST_FIRST_FIELD;
			FieldIdentifier ident = null;
			int code = 0;
			final int reqsize = mFieldRequests == null ? 0 : mFieldRequests.size();

			if (offset >= 0 && offset < reqsize && mFieldRequests != null) {
				final FieldRequest req = mFieldRequests.get(offset);
				ident = req.getIdent();
				code = req.getCode();
				onFieldActivityResult(ident, code, resultCode, data);
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		// The host must be a TickeosActivity; any other host fails at attach time with a
		// RuntimeException.
		if (context instanceof TickeosActivity) {
			mActivity = (TickeosActivity) context;
		} else {
			throw new RuntimeException("Activity must be of Type TickeosActivity");
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores what onSaveInstanceState wrote. Deferred results are rebuilt only from a
		// non-empty array; otherwise mDeferredActivityResults stays null.
		if (savedInstanceState != null) {
			mContactsResult = savedInstanceState.getParcelable(KEY_CONTACTS_RESULT);
			mFieldRequests = savedInstanceState.getParcelableArrayList(KEY_FIELD_REQUESTS);

			final Parcelable[] results = savedInstanceState.getParcelableArray(KEY_ACTIVITY_RESULTS);

			if ((results != null) && (results.length > 0)) {
				mDeferredActivityResults = new ArrayDeque<ActivityResult>();
				for (final Parcelable parcelable : results) {
					mDeferredActivityResults.add((ActivityResult) parcelable);
				}
			}
		}
	}

	/**
	 * Handles a failed request in three steps. It re-enables the navigation button. If the
	 * fragment found under the "ProductFragment" tag is visible and is a ProductFragment or
	 * ExternalProductFragment, it re-enables that fragment's views. Then it shows and tracks an
	 * error dialog.
	 */
	public void onError(final HttpResponseStatus status) {
		getNavigationController().setButtonEnabled(true);

		if (getEosFragmentManager() != null) {
			Fragment fragment = getEosFragmentManager().getFragment("ProductFragment");

			if ((fragment != null) && fragment.isVisible()) {
				if (fragment instanceof ProductFragment) {
					((ProductFragment) fragment).setViewsDisabledTemporary(false);
				} else if (fragment instanceof ExternalProductFragment) {
					((ExternalProductFragment) fragment).setViewsDisabledTemporary(false);
				}
			}
		}
		// Only one error dialog at a time: while mDialog is showing, further errors are neither
		// shown nor tracked.
		if (mDialog == null || !mDialog.isShowing()) {
			if (getContext() != null) {
				mDialog = CustomErrorDialog.build(getContext(), status).show();
				Tracking.getTracker().trackErrorEvent("global",
						CustomErrorDialog.getMessage(getContext(), status, null)
								.toString());
			}
		}
	}

	/**
	 * Receives the results of mapped field requests. This default only logs the identifier and
	 * code, so subclasses that launch field requests override it.
	 */
	public void onFieldActivityResult(final FieldIdentifier fident,
									  final int code,
									  final int resultCode,
									  final Intent data) {
		LogCat.w(TAG, "onFieldActivityResult: unhandled result:" + " ident=" + fident + " code=" + code);
	}

	@Override
	public void onPause() {

		// Snapshot that checkAuthChanged reads on the next resume. On NoUsernameException the
		// previously recorded username is kept.
		mLastLoginTime = System.currentTimeMillis();
		try {
			mLastUserName = MobileShopSession.getUsername(getContext());
		} catch (final NoUsernameException e) {
			LogCat.e(TAG, e.getMessage());
		}
		mLastAuthType = MobileShopSession.getAuthType(getContext());

		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
										   @NonNull final String[] permissions,
										   @NonNull final int[] grantResults) {
		// Only the contacts request is handled here. A grant resumes the parked picker result; a
		// denial or an empty result offers the app settings screen.
		if (requestCode == REQUEST_PERM_READ_CONTACTS) {
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				if (mContactsResult != null) {
					final Intent contacts = mContactsResult;
					mContactsResult = null;
					handleContactsResult(contacts);
				}
			} else {
				// Cancelling the dialog or pressing the negative button drops the parked result.
				// The settings button keeps it, so onActivityResult can finish it under
				// REQUEST_PERMISSION_SETTINGS.
				new AlertDialog.Builder(getContext())
						.setTitle(StringIds.eos_ms_tickeos_title_need_permission_contacts)
						.setMessage(StringIds.eos_ms_tickeos_msg_permission_required_fillwithcontactdata)
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(final DialogInterface dialogInterface) {
								mContactsResult = null;
							}

						})
						.setNegativeButton(StringIds.eos_ms_dialog_cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialogInterface, final int i) {
								mContactsResult = null;
							}

						})
						.setPositiveButton(StringIds.eos_ms_dialog_settings, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(final DialogInterface dialogInterface, final int i) {
								startActivityForResult(PermissionRequiredDialog.createAppSettingsIntent(getContext()),
									REQUEST_PERMISSION_SETTINGS);
							}

						})
						.show();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		// May clear all fragments through the EosFragmentManager when the login went away or
		// changed while this fragment was paused.
		checkAuthChanged();
	}

	@Override
	public void onSaveInstanceState(@NonNull final Bundle outstate) {
		super.onSaveInstanceState(outstate);
		// Saved whole, so request codes handed out before recreation still map to the same field
		// pairs afterwards.
		outstate.putParcelableArrayList(KEY_FIELD_REQUESTS, mFieldRequests);
		outstate.putParcelable(KEY_CONTACTS_RESULT, mContactsResult);
		if ((mDeferredActivityResults != null) && (mDeferredActivityResults.size() > 0)) {
			outstate.putParcelableArray(
					KEY_ACTIVITY_RESULTS,
					mDeferredActivityResults.toArray(new ActivityResult[mDeferredActivityResults.size()]));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reapplies the divider and the action bar elevation on every start; subclasses can
		// override setupNavigation.
		setupNavigation();
	}

	@Override
	public void onStop() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onStop();
	}

	@Override
	public void onTConnectServerLoaded(final List<TConnectServer> servers) {
		getEosFragmentManager().showWebViewLogin(mActivity, BaseFragment.this, servers);
	}

	/**
	 * Pops current fragment from backstack, or finishing Activity if no fragments on top of
	 * it.
	 */
	protected void popBackStackOrFinishActivity() {
		// FragmentManager throws on transactions after the state is saved, so nothing happens when
		// the fragment is detached or when its state is already saved.
		if (isAdded() && !isStateSaved()) {
			final FragmentManager fm = getParentFragmentManager();
			if (fm.getBackStackEntryCount() > 0) {
				fm.popBackStack();
			} else {
				requireActivity().finish();
			}
		}
	}

	public void performFieldAction(final String action, final ViewType sender) {

	}

	public void purgeDeferredActivityResults() {
		if (mDeferredActivityResults != null) {
			mDeferredActivityResults = null;
		}
	}

	public void replayDeferredActivityResults() {
		if (mDeferredActivityResults != null) {
			// Counts down from the size at entry. Results that onActivityResult queues again
			// during the replay therefore wait for a later replay instead of looping forever, and
			// the warning below reports such leftovers.
			for (int i = mDeferredActivityResults.size(); i > 0; --i) {
				final ActivityResult result = mDeferredActivityResults.remove();
				onActivityResult(result.getRequestCode(), result.getResultCode(), result.getData());
			}
			if (mDeferredActivityResults.size() > 0) {

				LogCat.w(TAG, "replayDeferredActivityResults: results were deferred while replay");
			}
		}
	}

	public void requestRequiredPermissionsNow() {
		if ((mRequiredPermissions != null) && (mRequiredPermissions.size() > 0)) {
			// Copy, then clear, so permissions added after this call wait for the next request.
			final String[] array = mRequiredPermissions.toArray(new String[mRequiredPermissions.size()]);
			mRequiredPermissions.clear();
			requestPermissions(array, REQUEST_BUNDLED_PERMISSIONS);
		}
	}

	/**
	 * Returns true after clearing all fragments when this fragment needs a login and either there
	 * is none, or a non-anonymous user with a different name logged in since the last onPause.
	 * Returns false otherwise.
	 */
	protected boolean checkAuthChanged() {
		if (isAuthenticationRequired()) {
			// check if we are currently logged in
			if (!MobileShopSession.isAuthenticated(getActivity())) {
				LogCat.e(TAG, "checkAuthChanged: not authenticated, but Fragment requires auth (this == " + this
						+ ")");
				mActivity.getEosFragmentManager().removeFragments();
				return true;
			}

			// check, if a different user logged in in between
			String username = "";
			final MobileShopAuthType authType = MobileShopSession.getAuthType(getActivity());
			try {
				username = MobileShopSession.getUsername(mActivity);
			} catch (final NoUsernameException e) {
				LogCat.e(TAG, e.getMessage());
			}
			// All parts must hold: onPause ran; the recorded auth type is not ANONYMOUS; the
			// current one is non-null and not ANONYMOUS; the session login time is later than the
			// pause time; and the name differs. E.g. paused at t=1000, then a relogin at t=2000 as
			// another user removes the fragments, while the same user logging in again does not.
			if (mLastLoginTime > -1
					&& (mLastAuthType != MobileShopAuthType.ANONYMOUS
					&& authType != null
					&& authType != MobileShopAuthType.ANONYMOUS
					&& MobileShopSession
					.getLoginTimestamp(mActivity) > mLastLoginTime
					&& !username.equals(mLastUserName))) {

				LogCat.e(TAG, "checkAuthChanged: user changed / relogin performed while Fragment was in background (this == "
						+ this + ")");
				mActivity.getEosFragmentManager().removeFragments();
				return true;
			}
		}
		return false;
	}

	/**
	 * Queues a result for later delivery through replayDeferredActivityResults, in arrival order.
	 */
	public void deferActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (mDeferredActivityResults == null) {
			mDeferredActivityResults = new ArrayDeque<ActivityResult>();
		}
		mDeferredActivityResults.add(new ActivityResult(requestCode, resultCode, data));
	}

	/**
	 * Returns true when READ_CONTACTS is granted. Otherwise it parks data in mContactsResult,
	 * starts the permission request and returns false.
	 */
	private boolean checkContactsPermission(final Intent data) {
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
				!= PackageManager.PERMISSION_GRANTED) {

			mContactsResult = data;
			requestPermissions(new String[]
							{ Manifest.permission.READ_CONTACTS }, REQUEST_PERM_READ_CONTACTS);
			return false;
		}
		return true;
	}

	/**
	 * Hands a result to the target fragment, using the target request code; for targets set by
	 * startFragment that code is DEFAULT_REQUEST_CODE. An Intent is created when data is null and
	 * ARG_FIELD or EXTRA_EXTRAS is present in the arguments, so both travel back with the result.
	 */
	public void deliverResult(final int resultCode, Intent data) {
		if (getTargetFragment() != null) {
			Parcelable arg = null;
			Parcelable extra = null;
			if (getArguments() != null) {
				arg = getArguments().getParcelable(ARG_FIELD);
			}
			if (arg != null) {
				if (data == null) {
					data = new Intent();
				}
				data.putExtra(ARG_FIELD, arg);
			}
			if (getArguments() != null) {
				extra = getArguments().getParcelable(EXTRA_EXTRAS);
			}
			if (extra != null) {
				if (data == null) {
					data = new Intent();
				}
				data.putExtra(EXTRA_EXTRAS, extra);
			}
			getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, data);
		} else {
			LogCat.w(TAG, "deliverResult: target fragment is not set");
		}
	}

	protected boolean hasArguments() {
		return getArguments() != null;
	}

	protected void instantiateArguments() {
		if (getArguments() == null) {
			setArguments(new Bundle());
		}
	}

	public EosFragmentManager getEosFragmentManager() {
		return mActivity.getEosFragmentManager();
	}

	/**
	 * Returns null before attach, since mActivity is set only in onAttach.
	 */
	public NavigationViewController getNavigationController() {
		if (mActivity == null) {
			return null;
		} else {
			return mActivity.getNavigationController();
		}
	}

	public abstract boolean isAuthenticationRequired();

	/**
	 * Cancels any earlier load, then starts a TConnectServerDBTask with the application context
	 * and this fragment, which implements TConnectServerLoadedCallback. Nothing starts while the
	 * fragment has no context.
	 */
	public void loadTConnectServerFromDB() {
		if (mTConnectServerDBTask != null) {
			mTConnectServerDBTask.cancel(true);
		}
		if (getContext() != null) {
			mTConnectServerDBTask =
					new TConnectServerDBTask(this, getContext().getApplicationContext()).execute(new Void[0]);
		}
	}

	/**
	 * Unlike instantiateArguments, this returns the Bundle so callers can fill it. A new Bundle is
	 * created and set only when none exists.
	 */
	public Bundle initArguments() {
		Bundle args = getArguments();

		if (args == null) {
			args = new Bundle();
			setArguments(args);
		}
		return args;
	}

	/**
	 * Returns the request code for a (FieldIdentifier, code) pair. indexOf compares with equals,
	 * so a pair equal to an earlier one reuses its slot, and a new pair is appended. E.g. on an
	 * empty list the first pair gets 8192, a second distinct pair 8193, and the first pair again
	 * 8192.
	 */
	public int mapRequest(final FieldIdentifier fid, final int code) {
		if (mFieldRequests == null) {
			mFieldRequests = new ArrayList<>();
		}

		final FieldRequest req = new FieldRequest(fid, code);
		int pos = mFieldRequests.indexOf(req);

		if (pos < 0) {
			pos = mFieldRequests.size();
			mFieldRequests.add(req);
		}
		return REQUEST_FIRST_FIELD + pos;
	}

	public void notifyFieldPermissionRequired(final String p) {
		if (mRequiredPermissions == null) {
			mRequiredPermissions = new ArrayList<String>();
		}
		// Each permission is queued only once.
		if (!mRequiredPermissions.contains(p)) {
			mRequiredPermissions.add(p);
		}
	}

	/**
	 * The result arrives in onActivityResult under REQUEST_CONTACT_PICKER. If no activity can
	 * handle the pick, a short toast is shown instead.
	 */
	public void showContactPicker() {
		final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

		try {
			startActivityForResult(intent, REQUEST_CONTACT_PICKER);
		} catch (final ActivityNotFoundException e) {
			Toast.makeText(
					getActivity(),
					StringIds.eos_ms_tickeos_no_such_activity,
					Toast.LENGTH_SHORT).show();
		}
	}

	public void startActivityForResult(final Intent intent,
									   final FieldIdentifier fid,
									   final int code) {
		startActivityForResult(intent, mapRequest(fid, code));
	}

	/**
	 * Makes this fragment the result target with DEFAULT_REQUEST_CODE unless a target is already
	 * set, so deliverResult in the started fragment reaches this onActivityResult.
	 */
	public void startFragment(final Fragment fragment, final String tag) {
		if (fragment.getTargetFragment() == null) {
			fragment.setTargetFragment(this, DEFAULT_REQUEST_CODE);
		}
		mActivity.getEosFragmentManager().performFragmentTransaction(fragment, tag);
	}

	protected void setupNavigation() {
		getNavigationController().showDivider();
		getNavigationController().resetActionBarElevation();
	}

	/**
	 * Both updates are posted to the views' message queues, so the UI changes run on the main
	 * thread. The text is shown only when it is non-null and contains a printable character; e.g.
	 * "  " hides the label.
	 */
	public void updateProgressBar(final boolean isProgressive, final String text) {
		if (mProgressbarText != null) {
			mProgressbarText.post(() -> {
				if (text != null && TextUtils.isGraphic(text)) {
					mProgressbarText.setText(text);
					mProgressbarText.setVisibility(View.VISIBLE);
				} else {
					mProgressbarText.setVisibility(View.GONE);
				}
			});
		}
		if (mProgressbarHorizontal != null) {
			mProgressbarHorizontal.post(() -> {
				progressbarAnimation();
				if (isProgressive) {
					mProgressbarHorizontal.setVisibility(View.VISIBLE);
				} else {
					mProgressbarHorizontal.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Ends transitions still running in the parent, then begins a delayed transition so the
	 * following visibility change is animated.
	 */
	private void progressbarAnimation() {
		TransitionManager.endTransitions((ViewGroup) mProgressbarHorizontal.getParent());
		TransitionManager.beginDelayedTransition(
				(ViewGroup) mProgressbarHorizontal.getParent());
	}

	/**
	 * Reads the picked contact through ContactDataLoader. An empty map leads to an error dialog
	 * and a tracking event instead of a call to onContactDataReceived.
	 */
	private void handleContactsResult(final Intent data) {
		final ContactDataLoader loader = new ContactDataLoader(data.getData(), getActivity());
		final HashMap<String, String> result = loader.getContactData();

		if (result.isEmpty()) {
			CustomErrorDialog.build(getActivity(), StringIds.eos_ms_error_read_contacts_no_authorization)
					.show();
			Tracking.getTracker().trackErrorEvent("global",
					getString(StringIds.eos_ms_error_read_contacts_no_authorization));
		} else {
			onContactDataReceived(result);
		}
	}

	protected void onContactDataReceived(final HashMap<String, String> data) {
		// Override to react on contact data received
	}
}
