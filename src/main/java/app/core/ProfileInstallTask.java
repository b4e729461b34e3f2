/*
 * Runnable that stores a receiver callback, an int code and a NameNotFoundException at
 * construction, and when run passes the code and exception to the callback's b method.
 */
package app.core;

import android.content.pm.PackageManager;

import androidx.profileinstaller.ProfileInstallReceiver;

public final class ProfileInstallTask implements Runnable {
    public final androidx.profileinstaller.c.c_2 callback;
    public final int errorCode;
    public final Object exception;

    public ProfileInstallTask(ProfileInstallReceiver.a receiverCallback, int i, PackageManager.NameNotFoundException nameNotFoundException) {
        this.callback = receiverCallback;
        this.errorCode = i;
        this.exception = nameNotFoundException;
    }

    @Override
    public final void run() {
        this.callback.b(this.errorCode, this.exception);
    }
}
