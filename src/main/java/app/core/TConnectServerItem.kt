package app.core

import android.graphics.drawable.Drawable
import de.rendavia.mticket.model.tconnect.TConnectServer

/** A T-Connect server as listed on the login screen, with its logo if one was found. */
data class TConnectServerItem(
    val tConnectServer: TConnectServer,
    val logo: Drawable?,
)
