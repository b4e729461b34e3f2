/*
 * Binder proxy that passes its binder and interface descriptor straight to ProxyBase.
 */
package app.core;

import android.os.IBinder;

public final class ServiceProxy2 extends ProxyBase implements ServiceInterface {

  public ServiceProxy2(IBinder binder, String descriptor) {
    super(binder, descriptor);
  }
}
