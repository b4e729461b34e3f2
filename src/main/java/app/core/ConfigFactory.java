/*
 * Builds a DatabaseOpenHelperImpl from an OpenConfig, passing its context, name, callback,
 * no-backup flag and data-loss flag straight through.
 */
package app.core;

public final class ConfigFactory implements DatabaseOpenHelper.Factory {
    @Override
    public final DatabaseOpenHelper create(DatabaseOpenHelper.OpenConfig openConfig) {
        return new DatabaseOpenHelperImpl(openConfig.context, openConfig.name, openConfig.callback,
                openConfig.useNoBackup, openConfig.allowDataLoss);
    }
}
