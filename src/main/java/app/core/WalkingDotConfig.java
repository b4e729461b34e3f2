/*
 * Settings for a walking-dot display in which only the reference elapsed-realtime value and the
 * two colors come from the caller. The dot counts, timings and spacing are fixed by the
 * constructor. Equality, hashing and text output cover all eight fields, so two configs differ
 * only when their reference time or colors differ.
 */
package app.core;

public final class WalkingDotConfig {

    public final int numberOfVisibleDots;

    public final int numberOfHiddenDots;

    public final long referenceElapsedRealtime;

    public final long stepIntervalMillis;

    public final long fadeMillis;

    public final float spaceFactor;

    public final int normalColor;

    public final int highlightColor;

    public WalkingDotConfig(long referenceElapsedRealtime, int normalColor, int highlightColor) {
        // Fixed values: 6 visible and 3 hidden dots, a 375 ms step, a 1500 ms fade (four steps)
        // and a space factor of 0.53.
        this.numberOfVisibleDots = 6;
        this.numberOfHiddenDots = 3;
        this.referenceElapsedRealtime = referenceElapsedRealtime;
        this.stepIntervalMillis = 375L;
        this.fadeMillis = 1500L;
        this.spaceFactor = 0.53f;
        this.normalColor = normalColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkingDotConfig)) {
            return false;
        }
        WalkingDotConfig walkingDotConfig = (WalkingDotConfig) obj;
        if (this.numberOfVisibleDots != walkingDotConfig.numberOfVisibleDots) {
            return false;
        }
        if (this.numberOfHiddenDots != walkingDotConfig.numberOfHiddenDots) {
            return false;
        }
        if (this.referenceElapsedRealtime != walkingDotConfig.referenceElapsedRealtime) {
            return false;
        }
        if (this.stepIntervalMillis != walkingDotConfig.stepIntervalMillis) {
            return false;
        }
        if (this.fadeMillis != walkingDotConfig.fadeMillis) {
            return false;
        }
        // Float.compare is used for the space factor, so NaN matches NaN and 0.0 does not match
        // -0.0, unlike ==.
        if (Float.compare(this.spaceFactor, walkingDotConfig.spaceFactor) != 0) {
            return false;
        }
        if (this.normalColor != walkingDotConfig.normalColor) {
            return false;
        }
        if (this.highlightColor == walkingDotConfig.highlightColor) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.highlightColor) + TextInputHelper.hashInt(this.normalColor, TextInputHelper.hashFloat(this.spaceFactor, CommonUtils.combineHash(this.fadeMillis, CommonUtils.combineHash(this.stepIntervalMillis, CommonUtils.combineHash(this.referenceElapsedRealtime, TextInputHelper.hashInt(this.numberOfHiddenDots, Integer.hashCode(this.numberOfVisibleDots) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WalkingDotConfig(numberOfVisibleDots=");
        sb.append(this.numberOfVisibleDots);
        sb.append(", numberOfHiddenDots=");
        sb.append(this.numberOfHiddenDots);
        sb.append(", referenceElapsedRealtime=");
        sb.append(this.referenceElapsedRealtime);
        sb.append(", stepIntervalMillis=");
        sb.append(this.stepIntervalMillis);
        sb.append(", fadeMillis=");
        sb.append(this.fadeMillis);
        sb.append(", spaceFactor=");
        sb.append(this.spaceFactor);
        sb.append(", normalColor=");
        sb.append(this.normalColor);
        sb.append(", highlightColor=");
        return sb.append(this.highlightColor).append(")").toString();
    }
}
