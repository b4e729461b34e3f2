/*
 * Holds the state of a text input session tied to an AndroidComposeView. The constructor rejects a
 * null view and stores it with the given session object. It starts the text layout state from an
 * empty AnnotatedText at SelectionRange.INITIAL and takes the default input connection, keyboard
 * and text style objects. It opens an empty pendingEvents list and creates the text state lazily.
 */
package app.core;

import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PlatformTextInputSession {

  public final View view;
  public final Marker50 inputSession;
  public final ValueHolder lazyTextState;
  public final TextStyleHolder textStyle;
  public final TextLayoutState textLayoutState;
  public final ConsumeFunction keyboardState;
  public final InputConnectionWrapper inputConnection;
  public final ArrayList pendingEvents;

  public PlatformTextInputSession(AndroidComposeView view, Marker50 inputSession) {
    Intrinsics.checkNotNullParameter(view, "view");
    new ViewObserver(view);
    Choreographer.getInstance();
    // The cast holds because AndroidComposeView is an Android View.
    this.view = (View) view;
    this.inputSession = inputSession;
    this.inputConnection = InputConnectionWrapper.DEFAULT;
    this.keyboardState = ConsumeFunction.INSTANCE;
    long selection = SelectionRange.INITIAL;
    AnnotatedText text = new AnnotatedText("");
    this.textLayoutState = new TextLayoutState(text, selection, null);
    this.textStyle = TextStyleHolder.DEFAULT;
    this.pendingEvents = new ArrayList();
    // LazyThreadSafetyMode.NONE defers TextStateFactory until first access. The factory receives this session
    // fully constructed, because this assignment comes last.
    this.lazyTextState = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TextStateFactory(this));
  }
}
