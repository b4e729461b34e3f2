package app.core;

import eos.uptrade.ui_components.R;

public final class TransportIconKt {
    /**
     * Icons follow the enum ordinal, so reordering PassengerType changes the icons. Null and any
     * ordinal above 3 get the settings icon.
     */
    public static final int getTransportIcon(PassengerType option) {
        if (option == null) {
            return R.drawable.eos_ui_ic_settings;
        }
        switch (option.ordinal()) {
            case 0:
                return R.drawable.eos_ui_ic_transport_subway;
            case 1:
                return R.drawable.eos_ui_ic_person_child;
            case 2:
                return R.drawable.eos_ui_ic_transport_bicycle;
            case 3:
                return R.drawable.eos_ui_ic_person_adult;
            default:
                return R.drawable.eos_ui_ic_settings;
        }
    }
}
