/*
 * Handles a dialog click by asking the EmailHandler to send a confirmation email for the username
 * saved from the last login attempt. If that request throws, an error dialog is shown on the main
 * thread.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResubmitMailAction(context: Context) : ContextClickListener(context) {

    /**
     * All three lateinit fields must be assigned before onDialogClick runs, or reading them
     * throws.
     */
    lateinit var sharedPrefs: SharedPrefsWrapper
    lateinit var requestHandler: EmailHandler
    lateinit var scope: CoroutineScope

    override fun onDialogClick(dialog: DialogInterface) {
        // With no saved value, the click does nothing.
        val token =
            sharedPrefs.getString(
                PreferenceKey.LAST_LOGIN_ATTEMPT_USERNAME,
                null
            ) ?: return

        scope.launch {
            try {
                requestHandler.sendConfirmationEmail(ConfirmationEmail(token))
            } catch (t: Throwable) {
                withContext(
                    Dispatchers.Main
                ) {
                    ErrorDialogFactory.createThrowableDialog(
                        context,
                        t
                    ).show()
                }
            }
        }
    }
}
