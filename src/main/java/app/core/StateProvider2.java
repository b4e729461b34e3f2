/*
 * Provider that builds a new SessionState on every get call from the wrapped component's
 * appComponent and sessionComponentImpl; nothing is cached.
 */
package app.core;

import javax.inject.Provider;

class StateProvider2 implements Provider<SessionComponents.SessionState> {
  public final SessionComponents.SessionComponentImpl self;

  public StateProvider2(SessionComponents.SessionComponentImpl self) {
    this.self = self;
  }

  @Override
  public final SessionComponents.SessionState get() {
    return new SessionComponents.SessionState(this.self.appComponent, self.sessionComponentImpl);
  }
}
