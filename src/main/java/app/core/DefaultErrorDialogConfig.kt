package app.core

import androidx.appcompat.app.AlertDialog

/** The error dialog customizer that leaves the builder as it is. */
object DefaultErrorDialogConfig : (AlertDialog.Builder, LoginErrorResult) -> AlertDialog.Builder {
    override fun invoke(builder: AlertDialog.Builder, errorInfo: LoginErrorResult): AlertDialog.Builder = builder
}
