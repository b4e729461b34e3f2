package de.rendavia.xixo.sdk.internal.room;

import app.core.Migration;
import app.core.SaveEvent;

/**
 * Added
 *  - 'uploaded' field to activity recognition & ibeacon tables
 */
final class Migration8To9 extends Migration {

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(final SaveEvent database) {
        // A NOT NULL added column needs a DEFAULT; every existing row in both tables gets uploaded
        // = 0.
        database.execSQL("ALTER TABLE `activity_recognitions` " +
                "ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 0");

        database.execSQL("ALTER TABLE `ibeacons` " +
                "ADD COLUMN `uploaded` INTEGER NOT NULL DEFAULT 0");
    }
}
