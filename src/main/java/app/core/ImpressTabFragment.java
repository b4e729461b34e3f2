package app.core;

import android.os.Bundle;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

/**
 * Das ist das Startlayout für den Reiter Impress
 *
 */
public class ImpressTabFragment extends TabRootFragment
{
   /**
    * Implement to create root page of navigation stack.
    * 
    * @return root fragment
    */
   @Override
   public final androidx.fragment.app.Fragment createRootFragment()
   {
      final androidx.fragment.app.Fragment fragment = new WebViewFragment();
      
      final Bundle args = new Bundle();
      // Both arguments go into the bundle before g2 receives it; the title comes from resources,
      // the content from the "impress" path.
      args.putString(WebViewFragment.ARG_RES_PATH, "impress");
      args.putString(WebViewFragment.ARG_TITLE, getContext().getResources().getString(R.string.WebView_impress_title));
      
      fragment.setArguments(args);
      return fragment;
   }
}
