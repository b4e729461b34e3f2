/*
 * Abstract data transform whose toString prints the simple class name, then '@', then a hex
 * identity address.
 */
package app.core;

import kotlinx.coroutines.DebugStringsKt;

public abstract class Transformer4 {

  public abstract Object transform(Object data);


  @Override
  public final String toString() {
    return getClass().getSimpleName() + '@' + DebugStringsKt.getHexAddress(this);
  }

}
