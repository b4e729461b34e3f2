/*
 * Holds the views of one best-price journey card: the station and time texts, change count,
 * duration, ticket info with its divider, and the trip-strip list. The constructor only stores its
 * arguments, so the caller must pass views already found in the inflated layout. Nothing here
 * checks them for null.
 */
package eos;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import eos.uptrade.ui_components.EosUiDivider;

/**
 * The views of the dashboard's selected best-price journey (the included layout), as
 * DashboardFragment.bind() looks them up.
 */
public final class BestPriceBinding {
    public final ConstraintLayout rootView;
    public final TextView changesAmount;
    public final TextView duration;
    public final TextView endStation;
    public final TextView startAndEndTime;
    public final TextView startStation;
    public final TextView ticketInfo;
    public final EosUiDivider ticketInfoDivider;
    public final RecyclerView tripStrip;

    /**
     * Parameters follow field order, and six of them are TextViews, so swapping two arguments
     * still compiles but binds the wrong text.
     */
    public BestPriceBinding(ConstraintLayout rootView, TextView changesAmount, TextView duration, TextView endStation,
                            TextView startAndEndTime, TextView startStation, TextView ticketInfo,
                            EosUiDivider ticketInfoDivider, RecyclerView tripStrip) {
        this.rootView = rootView;
        this.changesAmount = changesAmount;
        this.duration = duration;
        this.endStation = endStation;
        this.startAndEndTime = startAndEndTime;
        this.startStation = startStation;
        this.ticketInfo = ticketInfo;
        this.ticketInfoDivider = ticketInfoDivider;
        this.tripStrip = tripStrip;
    }
}
