/*
 * Declares DashboardViewModel as a ViewModel entry keyed by its class through ViewModelKey.
 */
package de.rendavia.mticket.buyticket.dashboard;

import androidx.lifecycle.ViewModel;

import de.rendavia.mticket.di.core.ViewModelKey;

public interface DashboardViewModelModule
{

    @ViewModelKey(clazz = DashboardViewModel.class)
    ViewModel provideDashboardViewModel(DashboardViewModel dashboardViewModel);
}
