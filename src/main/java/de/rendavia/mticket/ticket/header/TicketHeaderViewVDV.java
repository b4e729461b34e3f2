/*
 * Header variant that builds views for the background, left, right and bottom elements. The left
 * and right views get a gravity taken from their element's alignment text. The bottom area is
 * hidden when there is no bottom element. Every area's height is a multiple of the ticket header's
 * cell unit: one cell for the left, right and bottom areas, and one or two cells for the
 * background depending on whether a bottom element exists.
 */
package de.rendavia.mticket.ticket.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.CountupSecurityElement;
import de.rendavia.mticket.common.GraphicUtils;
import app.core.CountdownSecurityElement;
import app.core.DecorationStyle;
import app.core.TextElement;
import app.core.TicketHeaderView;

public class TicketHeaderViewVDV extends TicketHeaderView
{

    public TicketHeaderViewVDV(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The comparison ignores case: "center" gives CENTER, "right" gives END|CENTER_VERTICAL, and
     * anything else, "left" included, gives START|CENTER_VERTICAL.
     */
    public static Integer gravityFromAlignment(String alignment)
    {
        return alignment.equalsIgnoreCase("center") ? Gravity.CENTER : alignment.equalsIgnoreCase("right") ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.eos_ms_tickeos_ticket_header_vdv;
    }

    @Override
    public final void bindTicket(DecorationStyle header)
    {
        // Read once and used for every area height below.
        int cellUnit = getTicketHeader().getCellUnit();
        View viewDecorationBackground = createView(header.getBackgroundElement());
        View viewDecorationLeft = createView(header.getLeftElement());
        View viewDecorationRight = createView(header.getRightElement());
        View viewDecorationBottom = createView(header.getBottomElement());
        // A null view leaves its area without a child.
        if(viewDecorationBackground != null)
        {
            addChildToHeaderArea(R.id.tickeos_ticket_header_background, viewDecorationBackground);
        }
        if(viewDecorationLeft != null)
        {
            // Full width and wrap height, so the gravity decides where the content sits across the
            // row.
            LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only text, count-up and count-down elements carry an alignment; any other element
            // falls back to the start side.
            if(header.getLeftElement() instanceof TextElement)
            {
                leftLayoutParams.gravity = gravityFromAlignment(((TextElement) header.getLeftElement()).getAlignment());
            }
            else if(header.getLeftElement() instanceof CountupSecurityElement)
            {
                leftLayoutParams.gravity = gravityFromAlignment(((CountupSecurityElement) header.getLeftElement()).getAlignment());
            }
            else if(header.getLeftElement() instanceof CountdownSecurityElement)
            {
                leftLayoutParams.gravity = gravityFromAlignment(((CountdownSecurityElement) header.getLeftElement()).getAlignment());
            }
            else
            {
                leftLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            }
            viewDecorationLeft.setLayoutParams(leftLayoutParams);
            addChildToHeaderArea(R.id.tickeos_ticket_header_left, viewDecorationLeft);
        }
        if(viewDecorationRight != null)
        {
            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(header.getRightElement() instanceof TextElement)
            {
                rightLayoutParams.gravity = gravityFromAlignment(((TextElement) header.getRightElement()).getAlignment());
            }
            else if(header.getRightElement() instanceof CountupSecurityElement)
            {
                rightLayoutParams.gravity = gravityFromAlignment(((CountupSecurityElement) header.getRightElement()).getAlignment());
            }
            else if(header.getRightElement() instanceof CountdownSecurityElement)
            {
                rightLayoutParams.gravity = gravityFromAlignment(((CountdownSecurityElement) header.getRightElement()).getAlignment());
            }
            else
            {
                // The right side falls back to the end side, mirroring the left's default.
                rightLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
            viewDecorationRight.setLayoutParams(rightLayoutParams);
            addChildToHeaderArea(R.id.tickeos_ticket_header_right, viewDecorationRight);
        }
        // The container is looked up before the null checks so that it can be hidden when there is
        // no bottom element.
        ViewGroup decorationBottomContainer = headerAreas.get(R.id.tickeos_ticket_header_bottom);
        if(viewDecorationBottom == null)
        {
            // GONE rather than INVISIBLE, so the empty bottom row takes no space.
            decorationBottomContainer.setVisibility(View.GONE);
        }
        if(viewDecorationBottom != null)
        {
            if(viewDecorationBottom instanceof ViewGroup)
            {
                // A bottom view that is a ViewGroup is also given one cell of height itself.
                setGroupHeight(cellUnit, (ViewGroup) viewDecorationBottom);
            }
            addChildToHeaderArea(R.id.tickeos_ticket_header_bottom, viewDecorationBottom);
            decorationBottomContainer.setVisibility(View.VISIBLE);
        }
        // These areas get one cell each, whatever their content, and the bottom area gets it even
        // when hidden.
        setGroupHeight(cellUnit, headerAreas.get(R.id.tickeos_ticket_header_left));
        setGroupHeight(cellUnit, headerAreas.get(R.id.tickeos_ticket_header_right));
        setGroupHeight(cellUnit, headerAreas.get(R.id.tickeos_ticket_header_bottom));
        // The background covers every row: with a cell unit of 40, it gets 40 without a bottom
        // element and 80 with one, matching the left/right row plus the bottom row.
        if(viewDecorationBottom == null)
        {
            setGroupHeight(cellUnit, headerAreas.get(R.id.tickeos_ticket_header_background));
        }
        else
        {
            setGroupHeight(cellUnit * 2, headerAreas.get(R.id.tickeos_ticket_header_background));
        }
    }

    /**
     * Does nothing for a null container. Existing layout params are changed in place; otherwise
     * new params with parent width are created. requestLayout makes the new height take effect.
     */
    public final void setGroupHeight(int cellUnit, ViewGroup container)
    {
        // The height is computed before the null check, from the cell unit and this view's
        // context.
        int height = GraphicUtils.convertPixToDip(cellUnit, getContext());
        if(container != null)
        {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if(params != null)
            {
                params.height = height;
            }
            else
            {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            container.setLayoutParams(params);
            container.requestLayout();
        }
    }
}
