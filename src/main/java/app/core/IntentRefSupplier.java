/*
 * Supplies the Intent held in a shared AtomicReference, read anew on each get, so callers see
 * whatever was stored last, or null if nothing was.
 */
package app.core;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;

public final class IntentRefSupplier implements Provider<Intent>
{
  public final Provider<AtomicReference<Intent>> refProvider;

  public IntentRefSupplier(Provider<AtomicReference<Intent>> refProvider)
  {
    this.refProvider = refProvider;
  }

  // 現在のIntentを取得
  @Override
  public final Intent get()
  {
    AtomicReference<Intent> reference = this.refProvider.get();
    return reference.get();
  }
}
