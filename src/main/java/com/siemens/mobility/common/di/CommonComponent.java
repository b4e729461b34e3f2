/*
 * Contract for the shared dependency graph: consumers call the matching method to obtain the
 * schedulers, the clock, the preferences or the logger instead of constructing them;
 * DaggerCommonComponent implements it.
 */
package com.siemens.mobility.common.di;

import android.content.SharedPreferences;

import com.siemens.mobility.common.logging.Logger;
import com.siemens.mobility.common.preferences.AdvancedSharedPreferences;
import com.siemens.mobility.common.rx.RxSchedulers;
import com.siemens.mobility.common.time.NetworkClock;

public interface CommonComponent{
    RxSchedulers provideRxSchedulers();

    NetworkClock provideNetworkClock();

    AdvancedSharedPreferences provideAdvancedSharedPreferences();

    SharedPreferences provideSharedPreferences();

    Logger provideLogger();
}
