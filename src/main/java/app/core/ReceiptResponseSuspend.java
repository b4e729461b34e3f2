/*
 * Coroutine body for a receipt fragment that launches two collectors in the scope it is given,
 * each active only while the fragment's lifecycle is at least STARTED. One forwards the view
 * model's flag to the fragment's loading indicator. The other unwraps receipt response events and
 * handles each one that still has content. Handling shows an error dialog for an empty response;
 * otherwise it shows the first receipt's message if there is one, queues a PDF download of its URL
 * with an optional basic auth header and a language header, and navigates back.
 */
package app.core;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Suspend lambda of arity two: the first argument becomes L$0, the coroutine scope, and the second
 * is the continuation.
 */
final class ReceiptResponseSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReceiptFragment fragment;
    /**
     * Scope argument stored by create; invokeSuspend reads it as the CoroutineScope both
     * collectors are launched in.
     */
    public Object L$0;

    public ReceiptResponseSuspend(ReceiptFragment fragment, Continuation<Object> continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation runs a fresh copy bound to the same fragment, so L$0 is never shared
        // between runs.
        ReceiptResponseSuspend lambda = new ReceiptResponseSuspend(this.fragment, (Continuation) continuation);
        lambda.L$0 = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a copy for these arguments and runs it at once with Unit as the resume value.
        return ((ReceiptResponseSuspend) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any collector starts.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        ReceiptViewModel viewModel = this.fragment.getViewModel();
        // flowWithLifecycle stops collecting when the fragment falls below STARTED and starts
        // again when it returns, so the loading indicator only follows the flag while the fragment
        // is started.
        FlowKt.launchIn(FlowKt.onEach(FlowExtKt.flowWithLifecycle(viewModel.flag, this.fragment.getLifecycle(), Lifecycle.State.STARTED), (Function2) (loading, continuation) -> {
            ReceiptFragment.showLoading(this.fragment, (Boolean) loading);
            return Unit.INSTANCE;
        }), scope);
        // Only non-null content from getContentIfNotHandled reaches handleResponse; a null result
        // skips the event.
        FlowKt.launchIn(FlowKt.onEach(FlowExtKt.flowWithLifecycle(viewModel.previewState, this.fragment.getLifecycle(), Lifecycle.State.STARTED), (Function2) (event, continuation) -> {
            ReceiptResponseDto response = (ReceiptResponseDto) ((ConsumableEvent) event).getContentIfNotHandled();
            if (response != null) {
                handleResponse(response);
            }
            return Unit.INSTANCE;
        }), scope);
        return Unit.INSTANCE;
    }

    /**
     * Uses only the first receipt; every path except the error dialog ends with navigateBack.
     */
    public final void handleResponse(ReceiptResponseDto response) {
        ReceiptFragment fragment = this.fragment;
        List<ReceiptDto> receipts = response.getReceipt();
        // A null or empty receipt list shows a generic error dialog and leaves the screen open.
        if (receipts == null || receipts.isEmpty()) {
            EosAlertDialogBuilder builder = new EosAlertDialogBuilder(fragment.requireContext());
            builder.setTitle(R.string.eos_ms_error);
            builder.setMessage(R.string.eos_ms_error_unknown_error_occured);
            builder.setNegativeButton(R.string.eos_ms_dialog_set, null);
            builder.show();
            return;
        }
        ReceiptDto receipt = receipts.get(0);
        String message = receipt.getMessage();
        String url = receipt.getUrl();
        // The message dialog does not depend on the URL, so a receipt with both shows the dialog
        // and still downloads and navigates back.
        if (message != null) {
            EosAlertDialogBuilder builder = new EosAlertDialogBuilder(fragment.requireContext());
            builder.setMessage(message);
            builder.setPositiveButton(R.string.eos_ms_dialog_set, null);
            builder.show();
        }
        // Without a URL there is nothing to download, so the screen is left at once, after any
        // message dialog.
        if (url == null) {
            fragment.navigateBack();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The request is kept on the fragment as well as being enqueued below.
        fragment.downloadRequest = request;
        // Reads the current htaccess credentials from the state flow without suspending; only the
        // first entry is used.
        List<HtaccessEntry> entries = (List<HtaccessEntry>) ((StateFlow) fragment.getViewModel().htaccessState).getValue();
        if (!entries.isEmpty()) {
            HtaccessEntry entry = entries.get(0);
            String usernamePassword = entry.getUsername() + ":" + entry.getPassword();
            // For example, user "a" and password "b" give "a:b", which encodes to "YTpi", so the
            // header is "Basic YTpi"; NO_WRAP keeps line breaks out of the header value.
            request.addRequestHeader("Authorization", "Basic " + Base64.encodeToString(usernamePassword.getBytes(), Base64.NO_WRAP));
        }
        // Falls back to "en" when no customer language is stored.
        request.addRequestHeader("Accept-Language", fragment.sharedPrefsWrapper.getString(PreferenceKey.CUSTOMER_LANGUAGE, "en"));
        // The title with spaces turned into hyphens, then the purchase id with every "Shop"
        // removed, then ".pdf"; for example, "My receipt" and "Shop123" give "My-receipt123.pdf".
        String fileName = fragment.getText(R.string.eos_ms_tickeos_receipt_notification_title).toString().replace(" ", "-") + fragment.ticket.getPurchaseId().replace("Shop", "") + ".pdf";
        request.setTitle(fileName);
        request.setMimeType("application/pdf");
        // The notification shows during the download and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves to the public Downloads directory under the same name used as the title.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) fragment.requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a DownloadManager the download is skipped, but the screen is still left.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        fragment.navigateBack();
    }
}
