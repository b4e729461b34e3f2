/*
 * Shows the legal screen as Compose content. onCreateView returns a ComposeHostView whose content
 * is a LegalFragmentContent tied to that view and this fragment. On every resume, the host
 * activity is checked for two optional roles. If it is a ToolbarHost with an action bar, the title
 * is set to the legal string. If it is a TabView, its onDetached is called.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class LegalFragment extends BaseFragment2 {
  public static final int ZERO;
  
  public Intent intent;
  
  public DataSource3 errorMapper;
  
  static {
    ZERO = 0;
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    ComposeHostView composeView = new ComposeHostView(requireContext());
    // A new LegalFragmentContent is created each time the view is created, so the content always
    // refers to the current view.
    composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(271393725, true, new LegalFragmentContent(composeView, this)));
    return composeView;
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    FragmentActivity hostInstance = getActivity();
    // The instanceof checks let the fragment run in activities that offer neither role; such hosts
    // are simply skipped.
    ToolbarHost toolbarHost = hostInstance instanceof ToolbarHost ? (ToolbarHost)hostInstance : null;
    ActionBar supportActionBar = toolbarHost != null ? toolbarHost.getSupportActionBar() : null;
    if (supportActionBar != null) {
      int n = R.string.eos_cibo__title_legal;
      supportActionBar.setTitle(getString(n));
    } 
    // The activity is read again for the second role rather than reusing the first result.
    hostInstance = getActivity();
    TabView tabHostInstance = hostInstance instanceof TabView ? (TabView)hostInstance : null;
    if (tabHostInstance != null)
      tabHostInstance.onDetached(); 
  }
}
