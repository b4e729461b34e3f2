package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiSearchField;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Select a country (job 64): the screen lists all countries and narrows the list to what is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class CountrySelectionFragmentTest {

    @Test
    public void listsTheCountriesAndFiltersThemByTheSearch() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(eos.uptrade.ui_components.R.style.Theme_EosUi);
        // the view model as the app's injection hands it over (the fragment's own factory cannot build it)
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle state) {
                new ViewModelProvider(f, new ViewModelProvider.Factory() {
                    @NonNull @Override @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(@NonNull Class<T> type) {
                        return (T) new CountrySelectionViewModel(Dispatchers.getDefault(),
                                new FrequentlyUsedCountriesUseCase(new TenantConfig2()));
                    }
                }).get(CountrySelectionViewModel.class);
            }
        }, false);
        CountrySelectionFragment fragment = new CountrySelectionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.countryList);

        awaitOnMain(() -> list.getAdapter().getItemCount() > 200 && list.getChildCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 200);

        EosUiSearchField search = fragment.requireView().findViewById(R.id.countrySearch);
        search.getEditText().setText("germ");
        awaitOnMain(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Germany", ((EosUiListItem) list.getChildAt(0)).getHeadlineText().toString());
    }

    /** Runs the main looper until the condition holds; the search waits 200 ms on a worker thread. */
    private static void awaitOnMain(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
