/*
 * Header view that places five decoration elements (background, left, top, bottom, right) into
 * their named areas. Each element's view is made to fill its area in both directions. For the left
 * and right elements, the padding of the area is removed when the element is a ColorBox or a
 * GradientColorStyle, so the colour reaches the edges.
 */
package de.rendavia.mticket.ticket.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.DecorationStyle;
import app.core.ElementBox;
import app.core.GradientColorStyle;
import app.core.ColorBox;
import app.core.TicketHeaderView;

public class TicketHeaderViewEos extends TicketHeaderView
{

    public TicketHeaderViewEos(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Both branches do the same thing. Padding is zeroed only for a ColorBox or a
     * GradientColorStyle whose view already has a parent; any other element, or a null view,
     * leaves the padding as it is.
     */
    public static void resetParentPadding(final ElementBox element, final View view)
    {
        if(element instanceof ColorBox)
        {
            if(view != null && view.getParent() != null)
            {
                ((ViewGroup) view.getParent()).setPadding(0, 0, 0, 0);
            }
        }
        else if(element instanceof GradientColorStyle)
        {
            if(view != null && view.getParent() != null)
            {
                ((ViewGroup) view.getParent()).setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * A null view is skipped, so an element that produced no view adds nothing here.
     */
    private void setLayoutParams(View view)
    {
        if(view != null)
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutResId()
    {
        // Layout that holds the five header areas filled in bindTicket.
        return R.layout.eos_ms_tickeos_ticket_header;
    }

    @Override
    public final void bindTicket(DecorationStyle header)
    {
        View view = createView(header.getBackgroundElement());
        // Layout params are set before the view is added to its area.
        setLayoutParams(view);
        addChildToHeaderArea(R.id.tickeos_ticket_header_background, view);

        view = createView(header.getLeftElement());
        setLayoutParams(view);
        addChildToHeaderArea(R.id.tickeos_ticket_header_left, view);
        // Must come after the add, because resetParentPadding only acts once the view has a
        // parent.
        resetParentPadding(header.getLeftElement(), view);

        view = createView(header.getTopElement());
        setLayoutParams(view);
        addChildToHeaderArea(R.id.tickeos_ticket_header_top, view);

        view = createView(header.getBottomElement());
        setLayoutParams(view);
        addChildToHeaderArea(R.id.tickeos_ticket_header_bottom, view);

        view = createView(header.getRightElement());
        setLayoutParams(view);
        addChildToHeaderArea(R.id.tickeos_ticket_header_right, view);
        // Same padding rule as for the left element; the background, top and bottom areas keep
        // their padding.
        resetParentPadding(header.getRightElement(), view);
    }
}
