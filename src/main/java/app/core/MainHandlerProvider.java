/*
 * Provider that builds a new Handler on the main looper of the Context from contextProvider on
 * every get call, caching nothing.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import javax.inject.Provider;

public final class MainHandlerProvider implements Provider {

  public final Provider<Context> contextProvider;

  public MainHandlerProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    Context context = this.contextProvider.get();
    return new Handler(context.getMainLooper());
  }
}
