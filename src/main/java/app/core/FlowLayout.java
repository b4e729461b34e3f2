package app.core;

import android.view.View;
import android.view.ViewGroup;

import eos.uptrade.ui_components.R;

public class FlowLayout extends ViewGroup {

	public boolean singleLine;

	public int itemSpacing;

	public int lineSpacing;

	public int rowCount;

	/**
	 * @see android.view.View#onLayout(boolean, int, int, int, int)
	 */
	@Override
	public final void onLayout(boolean changed, int paramLeft, int paramTop, int paramRight, int paramBottom) {

		// With no children the row count is zero; any other pass starts at one row, even if every
		// child is GONE.
		if (getChildCount() == 0) {

			rowCount = 0;
			return;
		}

		rowCount = 1;

		// In RTL, x positions are computed from the start edge as in LTR and mirrored when the
		// child is laid out.
		boolean rtlLayout = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

		int paddingStart = rtlLayout ? getPaddingRight() : getPaddingLeft();

		int paddingEnd = rtlLayout ? getPaddingLeft() : getPaddingRight();

		int currentx = paddingStart;
		int currenty = getPaddingTop();

		// lowest bottom edge of the laid out children, the next row starts below it
		int lastBottom = currenty;

		// Limit for a child's end edge in start-relative coordinates: the layout's own width minus
		// the end padding.
		int availableWidth = paramRight - paramLeft - paddingEnd;

		for (int i = 0; i < getChildCount(); ++i) {

			View child = getChildAt(i);

			// GONE children get row index -1, so every child's tag is rewritten on each pass and
			// none keeps a row from an earlier one.
			if (child.getVisibility() == GONE) {

				child.setTag(R.id.row_index_key, -1);
				continue;
			}

			int widthPlus = 0;

			int marginStart = 0;
			int marginEnd = 0;

			if (child.getLayoutParams() instanceof MarginLayoutParams) {
				MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
				marginStart = MarginLayoutParamsKt.getMarginStart(marginLayoutParams);
				marginEnd = MarginLayoutParamsKt.getMarginEnd(marginLayoutParams);
			}

			// A child wraps when its end edge passes the limit; in single-line mode all children
			// stay on row one and may overflow.
			if (currentx + marginStart + child.getMeasuredWidth() > availableWidth && !singleLine) {

				currentx = paddingStart;
				// The new row starts lineSpacing below the lowest bottom of the children placed so far.
				currenty = lastBottom + lineSpacing;

				rowCount += 1;
			}

			// Row indexes are zero-based.
			child.setTag(R.id.row_index_key, rowCount - 1);

			if (rtlLayout) {

				// Mirrored about the layout's width: with width 300, currentx 10, marginStart
				// 4 and width 50, the child spans 236 to 286.
				child.layout((paramRight - paramLeft) - (currentx + marginStart + child.getMeasuredWidth()), currenty, (paramRight - paramLeft) - currentx - marginStart, currenty
					+ child.getMeasuredHeight());
			} else {

				child.layout(currentx + marginStart, currenty, currentx + marginStart + child.getMeasuredWidth(), currenty + child.getMeasuredHeight());
			}

			lastBottom = Math.max(lastBottom, currenty + child.getMeasuredHeight());

			widthPlus = marginStart + marginEnd;
			currentx += widthPlus + child.getMeasuredWidth() + itemSpacing;
		}
	}

	/**
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	public final void onMeasure(int parentWidthMeasureSpec, int parentHeightMeasureSpec) {

		int desiredWidth = 0;

		int widthSize = MeasureSpec.getSize(parentWidthMeasureSpec);
		int widthMode = MeasureSpec.getMode(parentWidthMeasureSpec);

		int bodyHeight = MeasureSpec.getSize(parentHeightMeasureSpec);
		int bodyHeightMode = MeasureSpec.getMode(parentHeightMeasureSpec);

		// Are we AT_MOST or fixed dp size?
		if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {

			// AT_MOST and EXACTLY both use the given size as the wrap width; UNSPECIFIED uses
			// Integer.MAX_VALUE, which effectively turns wrapping off.
			desiredWidth = widthSize;
		} else {
			// UNSPECIFIED, just size according to total width

			desiredWidth = Integer.MAX_VALUE;
		}

		int right = getPaddingLeft();
		int bottom = getPaddingTop();

		// lowest bottom edge of the measured children, the next row starts below it
		int currentBottom = bottom;

		// Maximum bound of the body
		int maxRight = desiredWidth - getPaddingRight();

		int rightLimit = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);

			if (child.getVisibility() == GONE) {
				continue;
			}

			measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);

			int widthPlus = 0;

			int leftMargin = 0;
			int rightMargin = 0;

			if (child.getLayoutParams() instanceof MarginLayoutParams) {
				MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
				leftMargin = MarginLayoutParamsKt.getMarginStart(marginLayoutParams);
				rightMargin = MarginLayoutParamsKt.getMarginEnd(marginLayoutParams);
			}

			// se ci sta lo metto, altrimenti vado a capo
			if (right + leftMargin + child.getMeasuredWidth() > maxRight && !isSingleLine()) {
				right = getPaddingLeft();
				bottom = currentBottom + lineSpacing;
			}

			int currentRight = right + leftMargin + child.getMeasuredWidth();
			currentBottom = Math.max(currentBottom, bottom + child.getMeasuredHeight());
			if (currentRight > rightLimit) {
				rightLimit = currentRight;
			}

			widthPlus = leftMargin + rightMargin;

			right += widthPlus + child.getMeasuredWidth() + itemSpacing;

			if (i == getChildCount() - 1) {

				// Only the last child's right margin counts toward the width, and only when that
				// child is not GONE.
				rightLimit += rightMargin;
			}
		}

		// Width is calculated according to given constraints
		int w;
		int h;

		rightLimit += getPaddingRight();

		// Content height is the lowest bottom of the measured children plus the bottom padding.
		currentBottom += getPaddingBottom();

		// AT_MOST shrinks to the content but never beyond the given size; EXACTLY ignores the
		// content.
		switch (widthMode) {
			case MeasureSpec.AT_MOST:
				w = Math.min(rightLimit, widthSize);
				break;
			case MeasureSpec.EXACTLY:
				w = widthSize;
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				w = rightLimit;
				break;
		}

		// And this is the height
		switch (bodyHeightMode) {
			case MeasureSpec.AT_MOST:
				h = Math.min(currentBottom, bodyHeight);
				break;
			case MeasureSpec.EXACTLY:
				h = bodyHeight;
				break;
			case MeasureSpec.UNSPECIFIED:
			default:
				h = currentBottom;
				break;
		}

		setMeasuredDimension(w, h);
	}

	/**
	 * True if all lines of this layout will be constrained to a single one.
	 */
	public boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * Specifies if all lines of this layout will be constrained to a single one
	 */
	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	public int getItemSpacing() {
		return itemSpacing;
	}

	public void setItemSpacing(int itemSpacing) {
		this.itemSpacing = itemSpacing;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	/**
	 * Returns the count of rows that have been set up in this flow layout
	 *
	 * @return the count of rows
	 */
	public int getRowCount() {

		return rowCount;
	}

	protected FlowLayout() {
		super(null);
	}
}
