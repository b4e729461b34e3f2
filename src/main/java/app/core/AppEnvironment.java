/*
 * Holds app-wide environment data: a private preferences store, an offset between device and
 * server clocks, and static helpers for an installation id, a version name and a user-agent
 * string. The constructor loads the offset from preferences, setServerTime updates it and
 * getServerTime applies it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import de.allavan.uptrade.android.core.EosApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public final class AppEnvironment {
	public static AppEnvironment instance;

	public ServerSession session = null;

	public EnvironmentRuntime runtime;

	public final SharedPreferences preferences;

	public long serverOffset = 0; // seconds

	public AppEnvironment() {
		long offset = 0;
		Context context = EosApplication.getInstance();
		EosApplication.sharedState.getClass();
		this.preferences = context.getSharedPreferences("de.allavan-uptrade.fahrinfo.ssb", Context.MODE_PRIVATE);
		// A failed read leaves the offset at 0, so device time is used unchanged.
		try  {
			offset = this.preferences.getLong("serverOffset", 0);
		} catch (Exception e) {}
		this.serverOffset = offset;
	}

	/**
	 * Creates a random UUID file once per install and caches it under the class lock. A failed
	 * write removes the partial file and is left to the read.
	 */
	public static String getInstallationId() {
		String id;
		synchronized (InstallationStore.class) {
			if (InstallationStore.installationId == null) {
				File file = new File(EosApplication.getInstance().getFilesDir(), "INSTALLATION");
				try {
					if (!file.exists()) {
						try {
							FileOutputStream stream = new FileOutputStream(file);
							try {
								stream.write(UUID.randomUUID().toString().getBytes());
							} finally {
								stream.close();
							}
						} catch (Exception e) {
							file.delete();
						}
					}
					// This runs even when the write failed and the file was deleted; any error
					// from the read is rethrown wrapped in RuntimeException.
					InstallationStore.installationId = InstallationStore.readFile(file);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			id = InstallationStore.installationId;
		}
		return id;
	}

	/**
	 * Produces "package/version (Android: release; manufacturer; model; build id)"; when
	 * getVersionName returns null, the version part reads "null".
	 */
	public static String getUserAgent() {
		return new StringBuilder().append(EosApplication.getInstance().getPackageName()).append("/").append(getVersionName()).append(" ")
			.append("(Android: ").append(Build.VERSION.RELEASE).append("; ").append(Build.MANUFACTURER).append("; ").append(Build.MODEL).append("; ")
			.append(Build.ID).append(")").toString();
	}

	public static String getVersionName() {
		try {
			Context context = EosApplication.getInstance();
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Device time shifted by the stored offset; for example, an offset of 30 seconds adds 30000
	 * ms.
	 */
	public final long getServerTime() {
		return System.currentTimeMillis() + this.serverOffset * 1000;
	}

	public final void onDriveNowSelected() {
		this.preferences.edit().putLong("driveNowSelected", getServerTime()).apply();
	}

	public final void setServerTime(long timestamp) {
		// Integer division truncates toward zero, so a server 5,900 ms ahead stores 5 and one
		// 1,500 ms behind stores -1.
		this.serverOffset = (timestamp - System.currentTimeMillis()) / 1000;
		try {
			// commit() writes synchronously, unlike apply() in onDriveNowSelected; a failed write
			// is ignored and the in-memory offset stays set.
			this.preferences.edit().putLong("serverOffset", this.serverOffset).commit();
		} catch (Exception e){}
	}
}
