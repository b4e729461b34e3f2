package app.core;

public final class CallbackObserver<T> extends f0<T> {
    public final ql8<T> callback;

    public CallbackObserver(hp1 context, hl8.a callback) {
        super(context, false, true);
        this.callback = callback;
    }

    @Override
    public void M0(Throwable error, boolean handled) {
        // An error the callback accepts is handled. If the callback rejects it or throws, the
        // error is passed on to p52.i.
        try {
          if(((hl8.a) callback).b(error)) {
              return;
          }
        } catch (Throwable e) {
          f52.h(error, e);
        }
        p52.i(this.c, error);
    }

    @Override
    public void N0(T value) {
      // Exceptions from the value callback are reported the same way instead of propagating.
      try {
          ((hl8.a) this.callback).a(value);
      } catch( Throwable e ) {
          p52.i( this.c, e );
      }
    }
}
