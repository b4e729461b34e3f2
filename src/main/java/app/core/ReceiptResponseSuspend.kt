/*
 * While the fragment is at least STARTED, three coroutines collect view model flows: errorState
 * shows dialogs and may start a PDF download, htaccessState shows throwable dialogs, and
 * loadingState drives the loading indicator. repeatOnLifecycle cancels all three when the fragment
 * drops below STARTED and launches them again on the next start. The download reads htaccessFlow,
 * a language preference and receiptData, and builds the request in the fragment's downloadRequest
 * field.
 */
package app.core

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.launch

internal suspend fun ReceiptFragment.receiptResponseSuspend() {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch {
      // Null values are skipped.
      viewModel.errorState.collect { receipt ->
        receipt?.let {
          val errorResponse = receipt.receipt
          // An empty list shows a generic error; return@collect ends only this emission, and
          // collection continues.
          if (errorResponse.isEmpty()) {
            ErrorDialogFactory.createErrorDialog(
                requireContext(),
                R.string.eos_ms_error_unknown_error_occured
            )
                .show()
            return@collect
          }
          // Only the first entry is used. Its message dialog and its URL download are independent,
          // so both, either or neither may happen.
          val errorEntity = errorResponse[0]
          val errorMessage = errorEntity.message
          val errorUrl = errorEntity.url
          errorMessage?.let {
            DialogBuilderFactory.createMessageDialog(requireContext(), errorMessage)
                .show()
          }
          errorUrl?.let { url ->
            downloadRequest = DownloadManager.Request(Uri.parse(url))
            // The constructed URL is discarded. A MalformedURLException is only logged, and the
            // code after it still runs.
            try {
              URL(url)
            } catch (e: MalformedURLException) {
              Logger2.error("ReceiptFragment", e)
            }
            val htaccessEntries = viewModel.htaccessFlow.value
            // The first entry's credentials become a Basic header. NO_WRAP keeps the Base64 text
            // on one line, as a header value needs.
            if (!htaccessEntries.isEmpty()) {
              val encoded =
                  Base64.encodeToString(
                      "${htaccessEntries[0].username}:${htaccessEntries[0].password}"
                          .toByteArray(), Base64.NO_WRAP
                  )
              downloadRequest?.addRequestHeader("Authorization", "Basic $encoded")
            }
            downloadRequest?.addRequestHeader(
                "Accept-Language",
                PreferencesHelper.getString(
                    requireContext(),
                    PreferenceKey.CUSTOMER_LANGUAGE, "en"
                )
            )
            val mDownloadManager =
                requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val title =
                getText(R.string.eos_ms_tickeos_receipt_notification_title)
                    .toString()
                    .replace(" ", "-")
            // Example: title "My Receipt" becomes "My-Receipt", and purchaseId "Shop123"
            // contributes "123". receiptData!! throws if receiptData is null.
            val filename =
                StringUtils.concat(
                    title,
                    receiptData!!.purchaseId.replace("Shop", ""),
                    ".pdf"
                )
            downloadRequest?.setTitle(filename)
            downloadRequest?.setMimeType("application/pdf")
            downloadRequest?.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            // The PDF is saved to the public Downloads folder, and the notification stays visible
            // after completion.
            downloadRequest?.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                filename
            )
            // DownloadManager runs the download outside the fragment, so navigating back right
            // after enqueue does not stop it.
            mDownloadManager.enqueue(downloadRequest)
            navigateBack()
          }
              ?: navigateBack()
        }
      }
    }
    launch {
      viewModel.htaccessState.collect { event ->
        if (event.hasContent()) {
          setContinueLoading(false)
          // A dialog is shown only when contentIfNotHandled returns non-null.
          event.contentIfNotHandled?.let { ErrorDialogFactory.createThrowableDialog(requireContext(), it).show() }
        }
      }
    }

    launch {
      viewModel.loadingState.collect { loader ->
        setContinueLoading(loader)
      }
    }
  }
}
