package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Pager over the report pages from createPages. The selection is remembered as a page type, so it
 * still finds the right page when pages are recreated in another order.
 */
public abstract class TabbedPagerFragment extends AbstractTabFragment implements ViewPager.OnPageChangeListener
{
   /* "Attributes" */
   
   public ArrayList<ReportsPageFragment> fragments;
   public TextView infoView;
   public ViewPager viewPager;
   public MenuItem spinnerItem;
   public boolean spinnerVisible;
   /**
    * Page type of the selected page, not its pager index; setPage turns it back into an index.
    */
   public int currentPosition;
   public CharSequence infoText;

   /* "Abstract methods" */

   /**
    * Creates pages for reports.
    * 
    * @return fragments
    */
   public abstract ArrayList<ReportsPageFragment> createPages();
   
   /**
    * Attaches the RecyclerView.
    * 
    * @param recycler
    * @param page
    */
   public abstract void attachToRecycler(RecyclerView recycler, ReportsPageFragment page);

   /* Methods */
   
   /**
    * Constructor.
    */
   public TabbedPagerFragment()
   {
      spinnerItem = null;
      spinnerVisible = false;
      infoText = null;
   }
   
   /**
    * Whether the tab strip is shown.
    * 
    * @return boolean
    */
   public boolean isTabStripVisible()
   {
      return true;
   }
   
   /**
    * Method is called when the fragment gets created.
    * 
    * @param bundle
    */
   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      setHasOptionsMenu(true);
   }
   
   /**
    * Method is called when the options menu is created.
    * 
    * @param menu
    * @param inflater
    */
   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      inflater.inflate(R.menu.spinner, menu);
      spinnerItem = menu.findItem(R.id.spinner);
      // Visibility comes from spinnerVisible, so a state set before the menu existed is applied
      // here.
      spinnerItem.setVisible(spinnerVisible);
   }
   
   /**
    * Method is called when view gets created.
    * 
    * @param inflater
    * @param container
    * @param savedInstanceState
    * @return View
    */
   @Override
   public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
   {
      final View rootview = inflater.inflate(R.layout.fragment_list_pager, container, false);
      
      infoView = (TextView)rootview.findViewById(R.id.tv_info);
      viewPager = (ViewPager)rootview.findViewById(R.id.viewpager);
      
      // The adapter reads this local list, so it keeps serving the pages made for this view even
      // if fragments is reassigned.
      final ArrayList<ReportsPageFragment> pages = fragments = createPages();
      viewPager.addOnPageChangeListener(this);
      viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), 0)
      {
         @Override
         public final CharSequence getPageTitle(final int position)
         {
            // Each page must carry a "resTitle" argument, as pages built by getPage do.
            return TabbedPagerFragment.this.getText(pages.get(position).getArguments().getInt("resTitle"));
         }
         
         @Override
         public final androidx.fragment.app.Fragment getItem(final int position)
         {
            return pages.get(position);
         }
         
         @Override
         public final int getCount()
         {
            return pages.size();
         }
      });
      
      final PagerTabStrip pagerTabStrip = (PagerTabStrip)rootview.findViewById(R.id.tabstrip);
      
      pagerTabStrip.setTabIndicatorColorResource(R.color.theme_primary_text);
      
      /* disable underline*/
      pagerTabStrip.setDrawFullUnderline(false);
      
      /* Hide tabstrip if not wanted */
      pagerTabStrip.setVisibility(isTabStripVisible() ? View.VISIBLE : View.GONE);
      
      /* activate current Page */
      setPage(currentPosition);
         
      // The layout may lack tv_info; a null infoText hides the view.
      if (infoView != null)
      {
         infoView.setVisibility(infoText == null ? View.GONE : View.VISIBLE);
         infoView.setText(infoText);
      }
      
      return rootview;
   }

   /**
    * Called when the fragment's view is destroyed.
    */
   @Override
   public final void onDestroyView()
   {
      // With viewPager null, setPage returns early until a new view is created.
      viewPager = null;
      
      super.onDestroyView();
   }
   
   /**
    * Method is called when the fragment gets paused.
    */
   @Override
   public final void onStart()
   {
      super.onStart();
      if (isTabStripVisible()) setActionbarElevationEnabled(false);
   }
   
   /**
    * Method is called when the fragment gets resumed.
    */
   @Override
   public final void onStop()
   {
      /* Restore shadow for showing the tabs */
      setActionbarElevationEnabled(true);
   
      super.onStop();
   }

   /**
    * Method is called when a page is getting scrolled.
    * 
    * @param position
    * @param positionOffset
    * @param positionOffsetPixels
    */
   @Override
   public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
   {}

   /**
    * Event that is called on scrolling state change.
    * 
    * @param scrollState
    */
   @Override
   public final void onPageScrollStateChanged(final int scrollState)
   {}

   /**
    * Event that is called on page selection.
    * 
    * @param position
    */
   @Override
   public void onPageSelected(final int position)
   {
      // Stores the type rather than the position, matching the lookup in setPage.
      this.currentPosition = fragments.get(position).getPageType();
   }
   
   /**
    * Returns the page with the given type.
    * 
    * @param type
    * @param resTitle
    * @return page
    */
   public final ReportsPageFragment getPage(final int type, final int resTitle)
   {
      /* first check if fragment is already added */
      final List<androidx.fragment.app.Fragment> alreadyAddedFragments =
         getChildFragmentManager().getFragments();
      
      // An already added page of the same type is returned as is, keeping its original arguments;
      // resTitle is then ignored. The first match wins.
      if (alreadyAddedFragments != null)
      {
         for (final androidx.fragment.app.Fragment alreadyAddedFragment : alreadyAddedFragments)
         {
            if (alreadyAddedFragment instanceof ReportsPageFragment)
            {
               final ReportsPageFragment existingPage = (ReportsPageFragment) alreadyAddedFragment;
               if (existingPage.getPageType() == type)
               {
                  return existingPage;
               }
            }
         }
      }
      
      /* create new Fragment obj if not already added*/
      final ReportsPageFragment fragment = new ReportsPageFragment(0);
      final Bundle args = new Bundle();
      args.putInt("resTitle", resTitle);
      args.putInt("type", type);
      args.putInt("empty", R.string.empty_page);
      
      fragment.setArguments(args);
      return fragment;
   }
   
   /**
    * Method is called to set the current page.
    * 
    * @param pageType
    */
   private void setPage(final int pageType)
   {
      if (viewPager == null) return;
      
      /* Search for position of page with given type */
      final int itemPosition = fragments != null ? IntStream.range(0, fragments.size()).filter(i -> fragments.get(i).getPageType() == pageType).findFirst().orElse(-1)
         : -1;
         
      if (itemPosition >= 0)
         viewPager.setCurrentItem(itemPosition);
   }
}
