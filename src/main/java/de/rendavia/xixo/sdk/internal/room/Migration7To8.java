/*
 * Moves the schema from version 7 to 8 by creating journeyoptions_document, keyed by document type
 * and language together so each pair holds one row; IF NOT EXISTS leaves an existing table
 * untouched.
 */
package de.rendavia.xixo.sdk.internal.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Added
 *  - journeyoptions_document database table
 */
final class Migration7To8 extends Migration {

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `journeyoptions_document` " +
                "(`documentType` TEXT NOT NULL, " +
                "`language` TEXT NOT NULL, " +
                "`timestamp` INTEGER NOT NULL, " +
                "`optionsDocumentDto` TEXT NOT NULL, " +
                "PRIMARY KEY(`documentType`, `language`))");
    }
}
