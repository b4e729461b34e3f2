/*
 * Replays a list of path segments onto a PathTarget. It keeps track of the current point, the
 * subpath start and the last control point, so that relative, shorthand and smooth commands
 * resolve to absolute geometry. Arcs go through addArc, which maps the ellipse to a unit circle,
 * finds its center and sweep, and emits cubic Bézier segments of at most a quarter-π each.
 * drawSegments clears the target first, so each call draws the list from scratch.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PathDataUtils {
    // Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bézier segments.
    public static final void addArc(PathTarget target, double x0, double y0, double x1, double y1, double rx, double ry, double angle, boolean largeArc, boolean sweep) {
        // The rotation angle arrives in degrees and is converted to radians.
        double theta = angle / 180 * 3.141592653589793;
        double cosTheta = Math.cos(theta);
        double sinTheta = Math.sin(theta);
        // Both endpoints are rotated by -theta and divided by the radii, which turns the ellipse
        // into a unit circle.
        double x0p = (y0 * sinTheta + x0 * cosTheta) / rx;
        double y0p = (y0 * cosTheta + -x0 * sinTheta) / ry;
        double x1p = (y1 * sinTheta + x1 * cosTheta) / rx;
        double y1p = (y1 * cosTheta + -x1 * sinTheta) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double two = 2;
        double xm = (x0p + x1p) / two;
        double ym = (y0p + y1p) / two;
        double distSq = dy * dy + dx * dx;
        // Identical endpoints give no arc, so nothing is drawn.
        if (distSq == 0.0) {
            return;
        }
        // On a unit circle, disc = 1/d² − 1/4 is the squared ratio of the center-to-midpoint
        // distance to the chord length d. It goes negative only when d > 2, meaning the chord is
        // longer than the diameter.
        double disc = 1.0 / distSq - 0.25;
        if (disc < 0.0) {
            // Radii too small for the endpoints: scale them up and retry.
            double adjust = (float) (Math.sqrt(distSq) / 1.99999);
            addArc(target, x0, y0, x1, y1, rx * adjust, ry * adjust, angle, largeArc, sweep);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = dx * s;
        double sdy = s * dy;
        double cx;
        double cy;
        // There are two candidate centers, one on each side of the chord. The choice depends on
        // whether largeArc matches sweep.
        if (largeArc == sweep) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double sweepAngle = Math.atan2(y1p - cy, x1p - cx) - eta0;
        // If the sign of the raw sweep disagrees with the sweep flag, a full turn is added or
        // removed. For example, sweep=true with −π/2 becomes 3π/2.
        if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // The center is scaled back by the radii and rotated by theta into user space.
        double cxScaled = cx * rx;
        double cyScaled = cy * ry;
        double centerX = cxScaled * cosTheta - cyScaled * sinTheta;
        double centerY = cyScaled * cosTheta + cxScaled * sinTheta;
        double four = 4;
        // Each segment spans at most π/4. A sweep of π gives ceil(4) = 4 segments, and a sweep of
        // 1.0 rad gives ceil(1.27) = 2.
        int segments = (int) Math.ceil(Math.abs(sweepAngle * four / 3.141592653589793));
        double cosT = Math.cos(theta);
        double sinT = Math.sin(theta);
        double cosEta = Math.cos(eta0);
        double sinEta = Math.sin(eta0);
        double negRx = -rx;
        double negRxCos = negRx * cosT;
        double rySin = ry * sinT;
        double negRxSin = negRx * sinT;
        double ryCos = ry * cosT;
        double anglePerSegment = sweepAngle / segments;
        // ep1 is the ellipse's derivative at eta0, the tangent direction at the start of the first
        // segment.
        double ep1x = negRxCos * sinEta - rySin * cosEta;
        int i = 0;
        double ep1y = cosEta * ryCos + sinEta * negRxSin;
        while (i < segments) {
            double eta1 = eta0 + anglePerSegment;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            // e2 is the point on the ellipse at eta1, the end of this segment, and ep2 is the
            // tangent there.
            double e2x = rx * cosT * cosEta1 + centerX - rySin * sinEta1;
            double e2y = ryCos * sinEta1 + (rx * sinT * cosEta1 + centerY);
            double ep2x = negRxCos * sinEta1 - rySin * cosEta1;
            double ep2y = cosEta1 * ryCos + sinEta1 * negRxSin;
            double delta = eta1 - eta0;
            double tan = Math.tan(delta / two);
            double sinDelta = Math.sin(delta);
            // This is how far along the tangents the control points sit. For δ = π/4: tan(π/8)² ≈
            // 0.1716, √(4.5147) − 1 ≈ 1.1248, and 1.1248·0.7071/3 ≈ 0.265.
            double alpha = (Math.sqrt(3.0 * tan * tan + four) - 1) * sinDelta / 3;
            // The first control point is the start pushed forward along ep1, and the second is the
            // end pulled back along ep2. On the first pass x0 and y0 are the caller's start point.
            target.cubicTo((float) (ep1x * alpha + x0), (float) (ep1y * alpha + y0), (float) (e2x - alpha * ep2x),
                    (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            i++;
            // The end point and end tangent become the next segment's start, so the segments join
            // smoothly.
            x0 = e2x;
            y0 = e2y;
            eta0 = eta1;
            ep1y = ep2y;
            ep1x = ep2x;
        }
    }

    /**
     * The segments must use the same coordinate space as the target. Relative segments add to the
     * current point that this method tracks.
     */
    public static final void drawSegments(List<? extends PathSegment> list, PathTarget target) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        // The fill type is saved before reset and set again after it, so redrawing keeps it
        // whatever reset does.
        int fillType = target.getFillType();
        target.reset();
        target.setFillType(fillType);
        PathSegment previousSegment;
        // For the first segment, previousSegment is that same segment. For an empty list it is
        // Close.EMPTY and the loop never runs.
        if (list.isEmpty()) {
            previousSegment = PathSegment.Close.EMPTY;
        } else {
            previousSegment = list.get(0);
        }
        int size = list.size();
        int i = 0;
        // ctrl holds the last control point in absolute coordinates, for smooth reflection.
        // current is the pen position, and start is the start of the current subpath.
        float ctrlX = 0.0f;
        float ctrlY = 0.0f;
        float currentX = 0.0f;
        float currentY = 0.0f;
        float startX = 0.0f;
        float startY = 0.0f;
        while (i < size) {
            PathSegment segment = list.get(i);
            if (segment instanceof PathSegment.Close) {
                // After closing, the pen moves back to the subpath start so that later relative
                // commands measure from there. The control point is reset to that spot as well.
                target.close();
                target.moveTo(startX, startY);
                ctrlX = startX;
                currentX = ctrlX;
                ctrlY = startY;
                currentY = ctrlY;
            } else if (segment instanceof PathSegment.RelativeMoveTo) {
                PathSegment.RelativeMoveTo relativeMoveTo = (PathSegment.RelativeMoveTo) segment;
                float dx = relativeMoveTo.dx;
                currentX += dx;
                float dy = relativeMoveTo.dy;
                currentY += dy;
                target.relativeMoveTo(dx, dy);
                // A move, relative or absolute, also begins a new subpath, so its point becomes
                // the start used by Close.
                startX = currentX;
                startY = currentY;
            } else if (segment instanceof PathSegment.MoveTo) {
                PathSegment.MoveTo moveTo = (PathSegment.MoveTo) segment;
                currentX = moveTo.x;
                currentY = moveTo.y;
                target.moveTo(currentX, currentY);
                startY = currentY;
                startX = currentX;
            } else if (segment instanceof PathSegment.RelativeLineTo) {
                PathSegment.RelativeLineTo relativeLineTo = (PathSegment.RelativeLineTo) segment;
                float dx = relativeLineTo.dx;
                float dy = relativeLineTo.dy;
                target.relativeLineTo(dx, dy);
                currentX += relativeLineTo.dx;
                currentY += dy;
            } else if (segment instanceof PathSegment.LineTo) {
                PathSegment.LineTo lineTo = (PathSegment.LineTo) segment;
                float x = lineTo.x;
                currentY = lineTo.y;
                target.lineTo(x, currentY);
                currentX = lineTo.x;
            } else if (segment instanceof PathSegment.RelativeHorizontalLineTo) {
                PathSegment.RelativeHorizontalLineTo horizontal = (PathSegment.RelativeHorizontalLineTo) segment;
                target.relativeLineTo(horizontal.dx, 0.0f);
                currentX += horizontal.dx;
            } else if (segment instanceof PathSegment.HorizontalLineTo) {
                PathSegment.HorizontalLineTo horizontal = (PathSegment.HorizontalLineTo) segment;
                target.lineTo(horizontal.x, currentY);
                currentX = horizontal.x;
            } else if (segment instanceof PathSegment.RelativeVerticalLineTo) {
                PathSegment.RelativeVerticalLineTo vertical = (PathSegment.RelativeVerticalLineTo) segment;
                target.relativeLineTo(0.0f, vertical.dy);
                currentY += vertical.dy;
            } else if (segment instanceof PathSegment.VerticalLineTo) {
                PathSegment.VerticalLineTo vertical = (PathSegment.VerticalLineTo) segment;
                target.lineTo(currentX, vertical.y);
                currentY = vertical.y;
            } else if (segment instanceof PathSegment.RelativeCubicTo) {
                PathSegment.RelativeCubicTo cubic = (PathSegment.RelativeCubicTo) segment;
                target.relativeCubicTo(cubic.dx1, cubic.dy1, cubic.dx2, cubic.dy2, cubic.dx, cubic.dy);
                // The second control point is stored in absolute form by adding the current point
                // before the current point moves.
                ctrlX = cubic.dx2 + currentX;
                ctrlY = cubic.dy2 + currentY;
                currentX += cubic.dx;
                currentY += cubic.dy;
            } else if (segment instanceof PathSegment.CubicTo) {
                PathSegment.CubicTo cubic = (PathSegment.CubicTo) segment;
                target.cubicTo(cubic.x1, cubic.y1, cubic.x2, cubic.y2, cubic.x3, cubic.y3);
                ctrlX = cubic.x2;
                ctrlY = cubic.y2;
                currentX = cubic.x3;
                currentY = cubic.y3;
            } else if (segment instanceof PathSegment.RelativeSmoothCubicTo) {
                float reflectedX;
                float reflectedY;
                // current − ctrl is the previous control point reflected about the current point,
                // relative to it. With current (10,10) and ctrl (8,6) it is (2,4), which is
                // (12,14) in absolute terms. After a non-curve segment it is (0,0), meaning the
                // current point itself.
                if (previousSegment.isCurve) {
                    reflectedX = currentX - ctrlX;
                    reflectedY = currentY - ctrlY;
                } else {
                    reflectedX = 0.0f;
                    reflectedY = 0.0f;
                }
                PathSegment.RelativeSmoothCubicTo cubic = (PathSegment.RelativeSmoothCubicTo) segment;
                target.relativeCubicTo(reflectedX, reflectedY, cubic.dx2, cubic.dy2, cubic.dx, cubic.dy);
                ctrlX = cubic.dx2 + currentX;
                ctrlY = cubic.dy2 + currentY;
                currentX += cubic.dx;
                currentY += cubic.dy;
            } else if (segment instanceof PathSegment.SmoothCubicTo) {
                // currentX and currentY are reused to hold the reflected absolute control point
                // 2·current − ctrl, for example (12,14) from the values above. They are replaced
                // with the end point once the curve is emitted.
                if (previousSegment.isCurve) {
                    float two = 2;
                    currentY = two * currentY - ctrlY;
                    currentX = currentX * two - ctrlX;
                }
                PathSegment.SmoothCubicTo cubic = (PathSegment.SmoothCubicTo) segment;
                target.cubicTo(currentX, currentY, cubic.x2, cubic.y2, cubic.x, cubic.y);
                ctrlX = cubic.x2;
                ctrlY = cubic.y2;
                currentX = cubic.x;
                currentY = cubic.y;
            } else if (segment instanceof PathSegment.RelativeQuadTo) {
                PathSegment.RelativeQuadTo quad = (PathSegment.RelativeQuadTo) segment;
                float dx1 = quad.dx1;
                float dy1 = quad.dy1;
                float dx = quad.dx;
                float dy = quad.dy;
                target.relativeQuadTo(dx1, dy1, dx, dy);
                ctrlX = quad.dx1 + currentX;
                ctrlY = dy1 + currentY;
                currentX += dx;
                currentY += dy;
            } else if (segment instanceof PathSegment.QuadTo) {
                PathSegment.QuadTo quad = (PathSegment.QuadTo) segment;
                float x1 = quad.x1;
                ctrlY = quad.y1;
                currentX = quad.x;
                currentY = quad.y;
                target.quadTo(x1, ctrlY, currentX, currentY);
                ctrlX = quad.x1;
            } else if (segment instanceof PathSegment.SmoothRelativeQuadTo) {
                float reflectedX;
                float reflectedY;
                // Smooth quads reflect only after a quad segment (isQuad), while smooth cubics
                // check isCurve.
                if (previousSegment.isQuad) {
                    reflectedX = currentX - ctrlX;
                    reflectedY = currentY - ctrlY;
                } else {
                    reflectedX = 0.0f;
                    reflectedY = 0.0f;
                }
                PathSegment.SmoothRelativeQuadTo quad = (PathSegment.SmoothRelativeQuadTo) segment;
                float dx = quad.dx;
                float dy = quad.dy;
                target.relativeQuadTo(reflectedX, reflectedY, dx, dy);
                // The reflected control point is stored in absolute form, so a chain of smooth
                // quads keeps reflecting the previous one.
                ctrlX = reflectedX + currentX;
                ctrlY = reflectedY + currentY;
                currentX += quad.dx;
                currentY += dy;
            } else if (segment instanceof PathSegment.SmoothQuadTo) {
                if (previousSegment.isQuad) {
                    float two = 2;
                    currentX = currentX * two - ctrlX;
                    currentY = two * currentY - ctrlY;
                }
                PathSegment.SmoothQuadTo quad = (PathSegment.SmoothQuadTo) segment;
                float x = quad.x;
                float y = quad.y;
                target.quadTo(currentX, currentY, x, y);
                float endX = quad.x;
                // After a smooth quad, the control point is the reflected point that was actually
                // used, not any value from the segment.
                ctrlX = currentX;
                ctrlY = currentY;
                currentX = endX;
                currentY = y;
            } else if (segment instanceof PathSegment.RelativeArcTo) {
                PathSegment.RelativeArcTo arc = (PathSegment.RelativeArcTo) segment;
                // The ctrl variables briefly hold the arc's absolute end point. After the arc they
                // equal the current point.
                ctrlX = arc.dx + currentX;
                ctrlY = arc.dy + currentY;
                addArc(target, currentX, currentY, ctrlX, ctrlY, arc.rx, arc.ry, arc.angle, arc.largeArc, arc.sweep);
                currentX = ctrlX;
                currentY = ctrlY;
            } else if (segment instanceof PathSegment.ArcTo) {
                PathSegment.ArcTo arc = (PathSegment.ArcTo) segment;
                double x = arc.x;
                ctrlY = arc.y;
                addArc(target, currentX, currentY, x, ctrlY, arc.rx, arc.ry, arc.angle, arc.largeArc, arc.sweep);
                ctrlX = arc.x;
                currentX = ctrlX;
                currentY = ctrlY;
            }
            i++;
            // previousSegment is updated last, so the next smooth command checks the segment just
            // drawn.
            previousSegment = segment;
        }
    }
}
