/*
 * Runnable that, when run, passes its stored payload together with Unit.INSTANCE to the receiver's
 * matches method.
 */
package app.core;

import kotlin.Unit;

public final class RunnableCallback implements Runnable {
  @Override
  public final void run() {
    Payload jobId = this.payload;
    Unit done = Unit.INSTANCE;
    this.receiver.matches(jobId, done);
  }

  public final Handler2 receiver;

  public final Payload payload;

  public RunnableCallback(Handler2 recv, Payload jid) {
    this.receiver = recv;
    this.payload = jid;
  }
}
