/*
 * Immutable holder of the dashboard's views. It is built once by passing each view to the
 * constructor, and the fragment then reaches the views through public final fields. It also
 * implements ButtonBinding, so it can be passed wherever that type is expected.
 */
package eos;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.ButtonBinding;
import eos.uptrade.ui_components.EosUiBadgeDouble;
import eos.uptrade.ui_components.EosUiButton;
import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.EosUiMessageBox;
import eos.uptrade.ui_components.EosUiSlider;

/**
 * The views of eos_cibo__fragment_dashboard that DashboardFragment works with, as its bind()
 * looks them up.
 */
public final class DashboardBinding implements ButtonBinding {
    public final EosUiButton bestPriceAddTicket;
    public final EosUiButton bestPriceEdit;
    /**
     * Nested holder for the included best-price journey layout, so its views are reached as
     * bestPriceSelectedJourney.duration and so on.
     */
    public final BestPriceBinding bestPriceSelectedJourney;
    public final LinearLayout dashboardBottomPanel;
    public final EosUiButton dashboardButton;
    public final TextView dashboardCheckOutCountdown;
    public final ShapeableImageView dashboardImage;
    public final EosUiListItem dashboardJourneyOptions;
    public final RecyclerView dashboardMessages;
    public final EosUiMessageBox dashboardRecordingInfo;
    /**
     * The slider that DashboardDialogCancelAction and the CheckInAborted navigation both reset to
     * SliderType.SLIDER.
     */
    public final EosUiSlider dashboardSlider;
    public final EosUiBadgeDouble dashboardStartStopContainer;
    public final TextView dashboardTariffInfo;
    public final RecyclerView dashboardTicketRecycler;
    public final TextView dashboardTvAllJourneys;

    /**
     * Takes fifteen parameters in field order. Several share a type (three EosUiButton, three
     * TextView, two RecyclerView), so a swapped argument compiles but binds the wrong view.
     */
    public DashboardBinding(EosUiButton bestPriceAddTicket, EosUiButton bestPriceEdit, BestPriceBinding bestPriceSelectedJourney,
                            LinearLayout dashboardBottomPanel, EosUiButton dashboardButton, TextView dashboardCheckOutCountdown,
                            ShapeableImageView dashboardImage, EosUiListItem dashboardJourneyOptions, RecyclerView dashboardMessages,
                            EosUiMessageBox dashboardRecordingInfo, EosUiSlider dashboardSlider,
                            EosUiBadgeDouble dashboardStartStopContainer, TextView dashboardTariffInfo,
                            RecyclerView dashboardTicketRecycler, TextView dashboardTvAllJourneys) {
        this.bestPriceAddTicket = bestPriceAddTicket;
        this.bestPriceEdit = bestPriceEdit;
        this.bestPriceSelectedJourney = bestPriceSelectedJourney;
        this.dashboardBottomPanel = dashboardBottomPanel;
        this.dashboardButton = dashboardButton;
        this.dashboardCheckOutCountdown = dashboardCheckOutCountdown;
        this.dashboardImage = dashboardImage;
        this.dashboardJourneyOptions = dashboardJourneyOptions;
        this.dashboardMessages = dashboardMessages;
        this.dashboardRecordingInfo = dashboardRecordingInfo;
        this.dashboardSlider = dashboardSlider;
        this.dashboardStartStopContainer = dashboardStartStopContainer;
        this.dashboardTariffInfo = dashboardTariffInfo;
        this.dashboardTicketRecycler = dashboardTicketRecycler;
        this.dashboardTvAllJourneys = dashboardTvAllJourneys;
    }
}
