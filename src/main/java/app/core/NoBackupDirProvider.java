package app.core;

import android.content.Context;

import java.io.File;

/**
 * Provides the directory of the app whose files are excluded from backups.
 */
public final class NoBackupDirProvider
{
    public static final NoBackupDirProvider INSTANCE = new NoBackupDirProvider();

    /**
     * Context.getNoBackupFilesDir needs API level 21. Files there are left out of Auto Backup.
     */
    public final File getNoBackupDir(final Context context)
    {
        return context.getNoBackupFilesDir();
    }
}
