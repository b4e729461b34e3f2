/*
 * Draws one circle per page of the attached ViewPager, filled for the current page and outlined
 * for the rest, as a row centered horizontally. It registers itself as the pager's page change
 * listener, stores the selected page to redraw, and passes every page event on to one optional
 * extra listener. The page count is read from the pager's adapter on each draw, so a missing pager
 * or adapter draws nothing.
 */
package de.rendavia.mticket.view.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TickeosCirclePageIndicator extends View implements ViewPager.OnPageChangeListener
{
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public TickeosCirclePageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The radius is 4 dp in pixels; at density 2 it is 8 px, the stroke 2 px and the spacing
        // 24 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 4);
        strokePaint.setColor(Color.BLACK);
    }

    public void setViewPager(ViewPager pager)
    {
        // Detaches from the previous pager first so that a swap does not leave the view listening
        // to both; the new pager must not be null since it is used right away.
        if (viewPager != null)
        {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Takes the pager's current item so the right circle is filled before any page change
        // arrives.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener)
    {
        // Only one extra listener is kept; each call replaces the previous one.
        listener = pageChangeListener;
    }

    public void setFillColor(int color)
    {
        // Both paints get the color, so filled and outlined circles always match.
        fillPaint.setColor(color);
        strokePaint.setColor(color);
        invalidate();
    }

    private int getPageCount()
    {
        PagerAdapter adapter = viewPager != null ? viewPager.getAdapter() : null;
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height is four radii plus vertical padding, e.g. 32 px plus padding at radius 8; the
        // width comes from the default size rules.
        int height = (int) Math.ceil(4 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0)
        {
            return;
        }
        float spacing = 3 * radius;
        // Centers the row: with 3 pages, radius 8 and width 200, spacing is 24 and startX = 100 -
        // 24 = 76, giving circles at 76, 100 and 124.
        float startX = getWidth() / 2f - (count - 1) * spacing / 2f;
        // The vertical middle of the area inside the top and bottom padding.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++)
        {
            // currentPage is not checked against count; when it is out of range, every circle is
            // drawn outlined.
            canvas.drawCircle(startX + i * spacing, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (listener != null)
        {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // Only the selected page changes what is drawn; scroll offsets are passed on but not
        // shown.
        currentPage = position;
        invalidate();
        if (listener != null)
        {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        if (listener != null)
        {
            listener.onPageScrollStateChanged(state);
        }
    }
}
