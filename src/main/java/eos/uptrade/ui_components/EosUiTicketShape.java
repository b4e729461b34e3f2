/*
 * An edge treatment that draws a shape's top edge as a straight line with a circular cradle cut
 * into it. The cradle is centred at the given center plus a fixed horizontal offset. Its radius
 * comes from the margin and the diameter field, and its depth shrinks as interpolation falls,
 * until the edge becomes a plain line at zero. The diameter and corner radius fields are fixed at
 * 10; the corner radius argument reaches only the superclass.
 */
package eos.uptrade.ui_components;

import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment;
import com.google.android.material.shape.ShapePath;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EosUiTicketShape extends BottomAppBarTopEdgeTreatment {
    private static final float ANGLE_LEFT = 180.0f;
    private static final float ANGLE_UP = 270.0f;
    private static final float ARC_HALF = 180.0f;
    private static final float ARC_QUARTER = 90.0f;
    private static final Companion Companion = new Companion(null);

    private final float fabMargin;
    private final float mfabDiameter;
    private final float roundedCornerRadius;
    private final float cradleVerticalOffset;
    private final float horizontalOffsett;

    public EosUiTicketShape(float fabMargin, float roundedCornerRadius, float cradleVerticalOffset, float horizontalOffsett) {
        super(fabMargin, roundedCornerRadius, cradleVerticalOffset);
        this.fabMargin = fabMargin;
        this.cradleVerticalOffset = cradleVerticalOffset;
        this.horizontalOffsett = horizontalOffsett;
        this.mfabDiameter = 10.0f;
        this.roundedCornerRadius = 10.0f;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        // A zero diameter means there is no cradle, so the whole edge is one straight line.
        if (this.mfabDiameter == 0.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        // This value serves as the cradle circle's radius below; with a margin of 5 it is (10 +
        // 10) / 2 = 10.
        float cradleDiameter = ((this.fabMargin * 2) + this.mfabDiameter) / 2.0f;
        float roundedCornerOffset = this.roundedCornerRadius * interpolation;
        float cradleOffset = this.horizontalOffsett;
        float centerX = center + cradleOffset;
        float cradleVerticalOffset2 = this.cradleVerticalOffset;
        // Interpolation 1 gives the configured offset. Interpolation 0 gives the full radius,
        // which lifts the circle clear of the edge. With radius 10, offset 0 and interpolation 0.5
        // the result is 5.
        float verticalOffset = ((1 - interpolation) * cradleDiameter) + (cradleVerticalOffset2 * interpolation);
        if (verticalOffset / cradleDiameter >= 1.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        float roundedCornerFullOffset = roundedCornerOffset + cradleDiameter;
        float distanceFromCenterToIntersectionChordVFromCradleCenter = verticalOffset + roundedCornerOffset;
        // Pythagoras on the circle through the corner centres. With radius 10, corner radius 10,
        // offset 0 and full interpolation this is sqrt(400 - 100) ≈ 17.3, giving a starting angle
        // of 60 degrees and an ending angle of 30.
        float distanceFromCenterToIntersectionChord = (float) Math.sqrt((double) (roundedCornerFullOffset * roundedCornerFullOffset) - (distanceFromCenterToIntersectionChordVFromCradleCenter * distanceFromCenterToIntersectionChordVFromCradleCenter));
        float leftIntersection = centerX - distanceFromCenterToIntersectionChord;
        float rightIntersection = centerX + distanceFromCenterToIntersectionChord;
        float startingAngle = (float) Math.toDegrees(Math.atan((double) distanceFromCenterToIntersectionChord / distanceFromCenterToIntersectionChordVFromCradleCenter));
        float endingAngle = ARC_QUARTER - startingAngle;
        shapePath.lineTo(leftIntersection, 0.0f);
        // The left corner arc starts pointing up. The cradle arc then starts at 180 minus the
        // ending angle and sweeps backwards, which is 150 and -120 degrees in that example. The
        // right corner mirrors the left.
        shapePath.addArc(leftIntersection - roundedCornerOffset, 0.0f, leftIntersection + roundedCornerOffset, roundedCornerOffset * 2, ANGLE_UP, startingAngle);
        shapePath.addArc(centerX - cradleDiameter, -cradleDiameter - verticalOffset, centerX + cradleDiameter, cradleDiameter - verticalOffset, ARC_HALF - endingAngle, (2 * endingAngle) - ARC_HALF);
        shapePath.addArc(rightIntersection - roundedCornerOffset, 0.0f, rightIntersection + roundedCornerOffset, roundedCornerOffset * 2, ANGLE_UP - startingAngle, startingAngle);
        shapePath.lineTo(length, 0.0f);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
