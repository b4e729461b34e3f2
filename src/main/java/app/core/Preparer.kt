package app.core

import android.os.Looper

/**
 * Gives the calling thread a Looper when it has none yet, so listeners registered from it can be
 * called back there.
 */
class Preparer {
    fun prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare()
        }
    }
}
