package app.core;

/**
 * Callback that reports either successful completion or the Throwable that ended the work.
 */
public interface CompletionListener3 {
  void onComplete();

  void onError(Throwable error);
}
