/*
 * Progress indicator spec whose validation adds the checks needed for contiguous indeterminate
 * animation.
 */
package app.core;

public final class ContiguousIndeterminateSpec extends BaseProgressSpec
{
    public int phase;
    public int segmentIndex;
    public boolean animating = false;

    @Override
    public final void
    validateSpec()
    {
        // The checks run only when phase is 0. Any positive corner radius is rejected, and so is a
        // color array shorter than 3, so two colors throw.
        if (phase == 0) {
            if (trackCornerRadius > 0) {
                throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
            }
            if (indicatorColors.length < 3) {
                throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }
}
