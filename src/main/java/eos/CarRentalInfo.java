package eos;

/**
 * Details of a car rental station: action, phone, notice, fax and opening hours.
 */
public class CarRentalInfo {
    private final String action;
    private final String phone;
    private final String notice;
    private final String fax;
    private final OpeningHours openings;

    public CarRentalInfo(String action, String phone, String notice, String fax, OpeningHours openings) {
        this.action = action;
        this.phone = phone;
        this.notice = notice;
        this.fax = fax;
        this.openings = openings;
    }

    public boolean hasAction() {
        return action != null;
    }

    public String getAction() {
        return action;
    }

    public boolean hasPhone() {
        return phone != null;
    }

    public String getPhone() {
        return phone;
    }

    public boolean hasNotice() {
        return notice != null;
    }

    public String getNotice() {
        return notice;
    }

    public boolean hasFax() {
        return fax != null;
    }

    public String getFax() {
        return fax;
    }

    public OpeningHours getOpenings() {
        return openings;
    }
}
