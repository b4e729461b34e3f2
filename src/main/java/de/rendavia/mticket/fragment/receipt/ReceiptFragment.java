package de.rendavia.mticket.fragment.receipt;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.HtaccessStorageListDBTask;
import de.rendavia.mticket.HtaccessStorageListLoadedCallback;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.PermissionUtils;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.exception.NoUsernameException;
import de.rendavia.mticket.helper.WindowFlagManagerUtil;
import app.core.HtaccessEntry;
import de.rendavia.mticket.model.manifest.SimpleHtaccessStorageEntry;
import app.core.ReceiptDto;
import app.core.ReceiptRequestDto;
import app.core.ReceiptResponseDto;
import app.core.ReceiptTicketDto;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.ticket.TicketMetaPeer;
import app.core.HttpResponseStatus;
import de.rendavia.mticket.request.RequestHandler;
import de.rendavia.mticket.request.RequestResultCallback;
import de.rendavia.mticket.request.receipt.ReceiptRequest;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.MobileShopSession;
import de.rendavia.mticket.sharedprefs.MobileShopPrefKey;
import de.rendavia.mticket.sharedprefs.SharedPrefs;
import de.rendavia.mticket.tracking.Tracking;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiTextInput;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Receipt Fragment.
 * Lets the user request the receipt of a purchase either by email or as PDF download.
 */

public class ReceiptFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, HtaccessStorageListLoadedCallback {

  // format of filename PDF
  public static final String FILE_SUFFIX_PDF = ".pdf";
  /**
   * Key for the purchase id in the arguments bundle. onCreate reads it, so the fragment must get
   * it through the one-argument constructor or setArguments.
   */
  public static final String ARG_PURCHASE_ID = StringHelper.concatClassName(ReceiptFragment.class, ".PURCHASE_ID");
  public static final String TAG = "ReceiptFragment";
  /**
   * Must match the code checked in onRequestPermissionsResult, or a granted permission never
   * starts the download.
   */
  private static final int REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE = 24;
  /**
   * Kept so that a new load can cancel one still running.
   */
  private AsyncTask<?, ?, ?> mHtaccessStorageListDBTask;
  /**
   * Container for both first radioButtons (send by email/download)
   */
  private RadioGroup mRadioGroup;
  /**
   * {@link EosUiTextInput} where user can input its email.
   */
  private EosUiTextInput mEmailInput;
  private EosUiButton continueButton;

  /**
   * Ticket from which we get purchase id and customer code
   */
  private BaseTicketMeta mMeta;

  /**
   * Parsed url of the received receipt
   */
  private URL mParsedUrl = null;

  /**
   * Download manager request for the receipt PDF.
   */
  private DownloadManager.Request mRequest;

  /**
   * Creates the fragment for the ticket with the given purchase id.
   */
  public ReceiptFragment(String purchaseId) {
    // Arguments survive when the framework recreates the fragment through the no-argument
    // constructor, so the purchase id goes here rather than in a field.
    Bundle extras = new Bundle();
    extras.putString(ARG_PURCHASE_ID, purchaseId);
    setArguments(extras);
  }

  /**
   * Needed for framework recreation; the arguments set earlier are restored with it.
   */
  public ReceiptFragment() {
  }

  @Override
  public boolean isAuthenticationRequired() {
    return false;
  }

  /**
   * Checks if the app has needed permissions
   */
  private void checkStoragePermission() {
    // With the permission already granted, the download starts at once. Otherwise it starts from
    // onRequestPermissionsResult.
    if (PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE)) {
      sendDownloadRequest();
    } else {
      requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE);
    }
  }

  /**
   * Get actual set locale language from context
   *
   * @param context {@link Context} to read language setting from
   */
  protected static String getAppLanguage(final Context context) {
    // Falls back to "en" when no customer language is stored.
    return SharedPrefs.readString(context, MobileShopPrefKey.CUSTOMER_LANGUAGE, "en");
  }

  private void loadHtaccessStorageListFromDB() {
    // Cancels a pending load so only the latest one goes on to add headers and enqueue the
    // download.
    if (mHtaccessStorageListDBTask != null) {
      mHtaccessStorageListDBTask.cancel(true);
    }

    // While detached there is no context, so no load runs and nothing is downloaded.
    if (getContext() != null) {
      // The application context is passed so the task does not hold the activity. mParsedUrl is
      // still null here if the receipt URL failed to parse.
      mHtaccessStorageListDBTask = new HtaccessStorageListDBTask(this, getContext().getApplicationContext(), mParsedUrl).execute();
    }
  }

  /**
   * Sends request with response callback for downloading.
   */
  private void sendDownloadRequest() {
    // create request body
    // A body without an email asks for a download URL instead of a mail.
    sendRequest(null);
  }

  /**
   * Sends request with response callback to mail
   */
  private void sendMailRequest() {
    String email = mEmailInput.getText().toString();
    // Only an empty field is rejected; any other text is sent as typed.
    if (email.isEmpty()) {
      mEmailInput.setError(getString(StringIds.eos_ms_field_required));
      return;
    }
    // create request body
    sendRequest(email);
  }

  private void sendRequest(String email) {
    // Each request carries exactly one ticket, built from the purchase id and customer code of
    // mMeta.
    final ReceiptRequestDto body = new ReceiptRequestDto(Collections.singletonList(
        new ReceiptTicketDto(mMeta.getPurchaseId(), mMeta.getCustomerCode())), null, email, 2);
    // Touches stay blocked and the button keeps loading until doCleanup undoes both.
    WindowFlagManagerUtil.setWindowFlagsNotTouchable(getActivity());
    continueButton.setLoading(true);
    final ReceiptRequest request = new ReceiptRequest(getActivity(), body);

    // create response callback
    final RequestResultCallback<ReceiptResponseDto> callback = new RequestResultCallback<ReceiptResponseDto>() {
      @Override
      public void onSuccess(final ReceiptResponseDto result) {
        handleReceiptResponse(result);
      }

      @Override
      public void onError(final HttpResponseStatus status) {
      }
    };

    RequestHandler<ReceiptResponseDto> rh = new RequestHandler<ReceiptResponseDto>(callback) {
      @Override
      protected void doCleanup() {
        continueButton.setLoading(false);
        WindowFlagManagerUtil.clearWindowFlagsNotTouchable(ReceiptFragment.this.getActivity());
      }
    };
    rh.executeWithName(request, TAG);
  }

  /**
   * Add basic authentication.
   * Add to the {@link DownloadManager} with given username:password.
   *
   * @param usernamePassword basic authentication username and password in format username:password
   */
  protected void addBasicAuthenticationHeader(String usernamePassword) {
    // NO_WRAP keeps the value on one line, since a header cannot hold line breaks. For example,
    // "user:pass" gives "Basic dXNlcjpwYXNz".
    String basicAuth = "Basic " + Base64.encodeToString(usernamePassword.getBytes(), Base64.NO_WRAP);
    // mRequest must already exist; handleReceiptResponse creates it before any header is added.
    mRequest.addRequestHeader("Authorization", basicAuth);
  }

  /**
   * Adds actual locale language to {@link DownloadManager}
   */
  protected void addLanguageHeader() {
    mRequest.addRequestHeader("Accept-Language", getAppLanguage(getContext()));
  }

  protected void handleReceiptResponse(final ReceiptResponseDto result) {
    // gets list of receipts from the result
    List<ReceiptDto> receipts = result.getReceipt();
    // An empty list shows an error and keeps the screen open so the user can retry.
    if (receipts == null || receipts.isEmpty()) {
      new AlertDialog.Builder(getActivity())
          .setTitle(StringIds.eos_ms_error)
          .setMessage(StringIds.eos_ms_error_unknown_error_occured)
          .setNegativeButton(StringIds.eos_ms_dialog_set, null)
          .show();
      Tracking.getTracker().trackErrorEvent("global", getString(StringIds.eos_ms_error_unknown_error_occured));
      return;
    }
    // gets the receipt from list
    final ReceiptDto receipt = receipts.get(0);
    // gets message and URL from it
    final String message = receipt.getMessage();
    final String url = receipt.getUrl();
    // The message is shown whether or not a URL follows.
    if (message != null) {
      new AlertDialog.Builder(getActivity())
          .setMessage(message)
          .setPositiveButton(StringIds.eos_ms_dialog_set, null)
          .show();
    }
    // takes PDF URL to parse it
    if (url != null) {
      // The request is created first; onHtaccessStorageListLoaded then adds headers and enqueues
      // it.
      mRequest = new DownloadManager.Request(Uri.parse(url));
      try {
        // A malformed URL is only logged, and loading goes on with mParsedUrl unchanged.
        mParsedUrl = new URL(url);
      } catch (MalformedURLException e) {
        LogCat.stackTrace(TAG, e);
      }

      loadHtaccessStorageListFromDB();
    } else {
      // Without a URL there is nothing to download, so the screen closes.
      popBackStackOrFinishActivity();
    }

  }

  /**
   * Hides the mail editText when download via PDF is checked.
   *
   * @param group     {@link RadioGroup} of two RadioButton.
   * @param checkedId id of the selected RadioButton.
   */
  @Override
  public void onCheckedChanged(final RadioGroup group, final int checkedId) {
    // Any choice other than email hides the input.
    mEmailInput.setVisibility(checkedId == IdResources.radio_button_email ? View.VISIBLE : View.GONE);
  }

  /**
   * Continue button listener.
   */
  @Override
  public void onClick(final View v) {
    // Takes focus off the focused field, such as the email input, before sending.
    if (getActivity() != null) {
      final View focusedView = getActivity().getCurrentFocus();
      if (focusedView != null) {
        focusedView.clearFocus();
      }
    }
    // test what is the continue for case
    final int id = v.getId();
    if (id == IdResources.btn_continue) {
      //send request with email
      if (mRadioGroup.getCheckedRadioButtonId() == IdResources.radio_button_email) {
        sendMailRequest();
      } else { // for pdf
        // download Pdf file from url
        checkStoragePermission();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // get purchase id from arguments
    String purchaseId = getArguments().getString(ARG_PURCHASE_ID);
    // find ticket in the database by purchase id
    mMeta = new TicketMetaPeer(DatabaseProvider.getInstance(getActivity())).getTicketById(purchaseId);
  }

  /**
   * Loads fragment layout content.
   * Hides the navigation controller.
   */
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    getNavigationController().hide();
    getNavigationController().setHeadline(StringIds.eos_ms_tickeos_request_receipt_title);
    // get view
    View rootView = inflater.inflate(LayoutIds.eos_ms_tickeos_fragment_receipt, container, false);
    // get viewgroup of options
    mRadioGroup = rootView.findViewById(IdResources.radio_button_group);
    // set listener for changing the radioButton options
    mRadioGroup.setOnCheckedChangeListener(this);
    // get email
    mEmailInput = rootView.findViewById(IdResources.email_text_input);
    //get continue button
    continueButton = rootView.findViewById(IdResources.btn_continue);
    // set listeneer to continue button
    continueButton.setOnClickListener(this);
    // The email is pre-filled only for AUTHORIZATION sessions. Without a username the field stays
    // empty.
    if (MobileShopSession.getAuthType(getActivity()) == MobileShopAuthType.AUTHORIZATION) {
      try {
        mEmailInput.setText(MobileShopSession.getUsername(mActivity));
      } catch (NoUsernameException ignore) {
      }
    }
    return rootView;
  }

  /**
   * Handle callbacks of a {@link android.Manifest.permission}
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // If request is cancelled, the result arrays are empty.
    if (requestCode == REQUEST_CODE_PERMISSION_WRITE_EXTERNAL_STORAGE) {
      // The arrays are empty if the request was cancelled. A denial starts nothing.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        sendDownloadRequest();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Assumes the fragment is attached to an Activity.
    Tracking.getTracker().trackPageEvent((Activity) getContext(), getString(StringIds.eos_ms_tickeos_tracking_view_receipt));
  }

  @Override
  public void onHtaccessStorageListLoaded(@NonNull List<SimpleHtaccessStorageEntry> entries) {
    // Once detached there is no activity to download with, so nothing is done.
    if (getActivity() == null) {
      return;
    }
    // Only the first stored entry is used. With none, the download goes without an Authorization
    // header.
    if (!entries.isEmpty()) {
      HtaccessEntry entry = entries.get(0);
      addBasicAuthenticationHeader(entry.getUsername() + ":" + entry.getPassword());
    }

    // The language header is added on every download.
    addLanguageHeader();

    // get download manager of the system
    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
    // set file name
    String fileName = getText(StringIds.eos_ms_tickeos_receipt_notification_title).toString().replace(" ",
        "-") + mMeta.getPurchaseId().replace("Shop", "") + FILE_SUFFIX_PDF;
    // The same name is used as title and file name. For example, a title "My receipt" and id
    // "Shop123" give "My-receipt123.pdf".
    mRequest.setTitle(fileName);
    // set content type to pdf
    mRequest.setMimeType("application/pdf");
    // set download manager behaviour to inform the user that we downloading some stuff
    mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // set the server path and name of the file on the clients phone
    mRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

    // With no download service nothing is queued, but the screen still closes.
    if (downloadManager != null) {
      // add the request to the DownloadManager queue
      downloadManager.enqueue(mRequest);
    }
    // go back on the stack or recreate it
    popBackStackOrFinishActivity();
  }
}
