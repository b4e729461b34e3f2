/*
 * Shows saved favourites in a RecyclerView. onAttach injects the dependencies, and onCreateView
 * builds the view model through the injected factory and attaches the adapter. onViewCreated then
 * observes the favourites LiveData for the view's lifetime. A product click goes to
 * ProductClickedHandler, and addFavorite starts a coroutine in the view model's scope to store a
 * new favourite.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiEmptyCard;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public class FavoriteListFragment extends BaseFragment3 implements EventHandler
{
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Injected in onAttach; it must be set before onCreateView asks the ViewModelProvider for the
   * view model.
   */
  public ViewModelFactory viewModelFactory;

  public FavoritesAdapter adapter;
  public FavoriteListViewModel viewModel;
  public EosUiEmptyCard emptyView;

  /**
   * The host object that is passed along to ProductClickedHandler when a product is clicked.
   */
  public BaseFavorite favoriteHost;

  /**
   * The fragment's viewModel must already be set, so onCreateView must have run. The job runs in
   * the view model's scope, so it is cancelled when the view model is cleared, not when the view
   * goes away.
   */
  public static void addFavorite(FavoriteListFragment fragment, BaseFavorite favorite)
  {
    FavoriteListViewModel viewModel = fragment.viewModel;
    Intrinsics.checkNotNullParameter(favorite, "favorite");
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddFavoriteJob(viewModel, favorite, null));
  }

  @Override
  public void onAttach(Context context)
  {
    // Injection runs before super.onAttach, so the injected fields exist before any base-class
    // attach logic runs.
    ServiceLocator.get(context).inject(this);
    super.onAttach(context);
  }

  @Override
  public void releaseSession()
  {
    // initialize the action bar and its back button
    getSession().hideNavigation();
    getSession().hideDivider();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState)
  {
    // The provider scopes the view model to this fragment, so the same instance comes back on
    // later onCreateView calls, for example after the view is recreated.
    viewModel = new androidx.lifecycle.ViewModelProvider(this, this.viewModelFactory).get(FavoriteListViewModel.class);
    View linearLayout = inflater.inflate(R.layout.eos_ms_fragment_favoritelist, container, false);

    RecyclerView listView = linearLayout.findViewById(R.id.tickeos_favorite_listview);

    // Two separate listener objects wrap this fragment: one for external products and one for
    // favourite items.
    adapter = new FavoritesAdapter(new ExternalProductListener(this), new FavoriteItemListener(this));
    listView.setAdapter(adapter);

    emptyView = linearLayout.findViewById(R.id.tickeos_empty_view);

    return linearLayout;
  }

  @Override
  public void onResume()
  {
    super.onResume();

    TrackerRegistry.getTracker()
                   .trackScreen((Activity) getContext(), getString(R.string.eos_ms_tickeos_tracking_view_favorite_list));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
    // observer never reaches views from an older inflation.
    this.viewModel.getFavorites().observe(getViewLifecycleOwner(), new FragmentObserverAdapter(1, this));

    getSession()
        .setHintResource(R.string.eos_ms_headline_favorites);
  }

  @Override
  public boolean requiresAuthentication()
  {
    return false;
  }

  @Override
  public void onEvent(BaseProduct product)
  {
    // A null product is ignored, so a click with no product does nothing.
    if (product != null)
    {
      ProductClickedHandler.handleProductClick(product, this.favoriteHost, null, mActivity,
                                               null);
    }
  }
}
