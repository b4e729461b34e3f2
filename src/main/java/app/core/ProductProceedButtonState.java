/*
 * Value object for a proceed button: two int values for the text and the tracking text, plus a
 * ProceedType, with equality based on all three.
 */
package app.core;

public final class ProductProceedButtonState {
    public final ProceedType proceedType;
    public final int text;
    public final int trackingText;

    public ProductProceedButtonState(int text, int trackingText, ProceedType proceedType) {
        this.text = text;
        this.trackingText = trackingText;
        this.proceedType = proceedType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof ProductProceedButtonState)) {
                return false;
            } else {
                ProductProceedButtonState state = (ProductProceedButtonState) other;
                if (this.text != state.text) {
                    return false;
                } else {
                    if (this.trackingText != state.trackingText) {
                        return false;
                    } else {
                        // proceedType is compared by reference with !=, not with equals.
                        if (this.proceedType != state.proceedType) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computes (text·31 + trackingText)·31 + the proceedType hash; for example, text 1 and
        // trackingText 2 give (31 + 2)·31 = 1023 plus that hash. A null proceedType throws
        // NullPointerException here.
        return (((Integer.hashCode(this.text) * 31) + Integer.hashCode(this.trackingText)) * 31) + this.proceedType.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductProceedButtonState(text=" + this.text + ", trackingText=" + this.trackingText + ", proceedType=" + this.proceedType + ')';
    }
}
