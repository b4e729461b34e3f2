package de.rendavia.mticket.model.ticket.security.motics;

import de.rendavia.mticket.common.ServiceUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Motics Certificate.
 */
public class MoticsCertificate {

    /**
     * Certificate Authority Reference.
     */
    String car;

    /**
     * Certificate Holder Reference.
     */
    String chr;

    /**
     * Begin of the validity period of this certificate.
     */
    Date validityBegin;

    /**
     * End of the validity period of this certificate.
     */
    Date validityEnd;

    /**
     * Returns the Certificate Authority Reference.
     */
    public String getCar() {
        return car;
    }

    /**
     * Returns the Certificate Holder Reference.
     */
    public String getChr() {
        return chr;
    }

    /**
     * Get the period of validity. It is the time between validityBegin and validityEnd.
     *
     * @param pTimeUnit in what time unit the result should be given
     * @return the period of validity in the given time unit
     */
    public long getPeriodOfValidity(TimeUnit pTimeUnit) {
        // Both validity dates must be set. TimeUnit.convert truncates toward zero, so 90 seconds
        // converted to MINUTES gives 1.
        long periodOfValidity = getValidityEnd().getTime() - getValidityBegin().getTime();
        return pTimeUnit.convert(periodOfValidity, TimeUnit.MILLISECONDS);
    }

    /**
     * Get the remaining Validity of this certificate based on the current Date.
     *
     * @param pTimeUnit in what time unit the result should be given
     * @return Returns the remaining validity from now on to validityEnd in the given time unit
     */
    public long getRemainingValidity(TimeUnit pTimeUnit) {
        // The Date overloads take an explicit now. These no-argument versions use
        // ServiceUtils.getCurrentDate as now.
        return getRemainingValidity(ServiceUtils.getCurrentDate(), pTimeUnit);
    }

    /**
     * Get the remaining Validity of this certificate in percent based on the current Date.
     */
    public int getRemainingValidityInPercent() {
        return getRemainingValidityInPercent(ServiceUtils.getCurrentDate());
    }

    /**
     * Returns this.validityBegin.
     */
    public Date getValidityBegin() {
        return validityBegin;
    }

    /**
     * Returns this.validityEnd.
     */
    public Date getValidityEnd() {
        return validityEnd;
    }

    /**
     * Returns true if {@link MoticsCertificate#getRemainingValidityInPercent(Date)} <= pThreshold.
     * <p>
     * Convenient instead of calling {@link MoticsCertificate#getRemainingValidityInPercent(Date)}:
     * <p>
     * <code>getRemainingValidityInPercent(current date) <= pThreshold</code>
     *
     * @param pThreshold value between 0 and 100
     * @return true if the certificate expires within the next pThreshold percent of his period of validity.
     */
    public boolean isExpiringSoon(int pThreshold) {
        return isExpiringSoon(ServiceUtils.getCurrentDate(), pThreshold);
    }

    /**
     * Set the Certificate Authority Reference of this MoticsCertificate
     */
    public void setCar(String pCar) {
        car = pCar;
    }

    /**
     * Set the Certificate Holder Reference of this MoticsCertificate
     */
    public void setChr(String pChr) {
        chr = pChr;
    }

    /**
     * Set the begin of the validity period of this MoticsCertificate.
     */
    public void setValidityBegin(Date pBegin) {
        validityBegin = pBegin;
    }

    /**
     * Set the end of the validity period of this MoticsCertificate.
     */
    public void setValidityEnd(Date pEnd) {
        validityEnd = pEnd;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MoticsCertificate{chr='");
        sb.append(chr).append('\'');
        sb.append(", validityBegin=").append(validityBegin);
        sb.append(", validityEnd=").append(validityEnd);
        sb.append(", car='").append(car).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Get the remaining Validity of this certificate.
     *
     * @param pNow      "Now" for which you want to know how much time there is to validityEnd.
     * @param pTimeUnit in what time unit the result should be given
     * @return Returns the remaining validity from now on to validityEnd in the given time unit
     */
    public long getRemainingValidity(Date pNow, TimeUnit pTimeUnit) {
        // Becomes negative once pNow is past validityEnd, so an expired certificate reports
        // negative remaining time.
        long remainingValidity = getValidityEnd().getTime() - pNow.getTime();
        return pTimeUnit.convert(remainingValidity, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the remaining validity period of this certificate in percent.
     *
     * @param pNow "Now" for which you want to know how much time there is to validityEnd.
     */
    public int getRemainingValidityInPercent(Date pNow) {
        // Both values are held as floats so the ratio is not integer-divided. Example: with 43200
        // minutes in total and 4320 remaining, the result is 10.
        float remaining = getRemainingValidity(pNow, TimeUnit.MINUTES);
        float total = getPeriodOfValidity(TimeUnit.MINUTES);

        // The result is below 0 after validityEnd and above 100 before validityBegin. If begin
        // equals end, total is 0 and Math.round of the resulting Infinity or NaN gives
        // Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        return Math.round((remaining / total) * 100);
    }

    /**
     * Returns true if {@link MoticsCertificate#getRemainingValidityInPercent(Date)} <= pThreshold.
     * <p>
     * Convenient instead of calling {@link MoticsCertificate#getRemainingValidityInPercent(Date)}:
     * <p>
     * <code>getRemainingValidityInPercent(pNow) <= pThreshold</code>
     *
     * @param pNow      "Now" for which you want to know how much time there is to validityEnd.
     * @param pThreshold value between 0 and 100
     * @return true if the certificate expires within the next pThreshold percent of his period of validity.
     */
    public boolean isExpiringSoon(Date pNow, int pThreshold) {
        // The range check runs before any date access, and both 0 and 100 are accepted.
        if (pThreshold < 0 || pThreshold > 100) {
            throw new IllegalArgumentException("threshold must  be between 0 and 100");
        }

        // A negative percentage always passes, so expired certificates count as expiring soon for
        // every allowed threshold. Rounding matters: 10.4 percent rounds to 10 and passes a
        // threshold of 10.
        return getRemainingValidityInPercent(pNow) <= pThreshold;
    }
}
