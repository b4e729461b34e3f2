/*
 * Opens the database lazily around an OpenHelper delegate: the closed flag makes
 * getWritableDatabase run ensureOpen(true) only on its first call.
 */
package app.core;

import java.io.File;

public final class DatabaseOpenHelper2 implements DatabaseOpenHelper, Provider6 {
   public boolean closed;
   public OpenHelper delegate;

   public final void ensureOpen(boolean writeAheadLoggingEnabled) {
      throw null;
   }

   @Override
   public DatabaseOpenHelper getDelegate() {
      return null;
   }

   @Override
   public SupportDatabase getWritableDatabase() {
      // closed is set only after ensureOpen(true) returns, so later calls skip the open step; if
      // ensureOpen throws, the flag stays false and the next call runs it again.
      if(!this.closed) {
         this.ensureOpen(true);
         this.closed = true;
      }
      throw null;
   }

   @Override
   public synchronized void close() {
      throw null;
   }

   @Override
   public String getDatabaseName() {
      throw null;
   }

   @Override
   public void setWriteAheadLoggingEnabled(boolean enabled) {
      throw null;
   }

   public final void unsupportedFileCopy(File file) {
      throw new IllegalStateException("copyFromAssetPath, copyFromFile and copyFromInputStream are all null!");
   }
}
