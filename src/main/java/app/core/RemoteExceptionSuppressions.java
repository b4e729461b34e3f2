package app.core;

import android.annotation.SuppressLint;

/**
 * Carries the lint suppression for missing remote exceptions.
 */
@SuppressLint("MissingRemoteException")
public final class RemoteExceptionSuppressions {
}
