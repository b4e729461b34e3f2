/*
 * inflateItems appends one view per non-null section and records it in blockViews. getTicketViews
 * then walks blockViews in that same order and flattens each view's field managers into a fresh
 * list. Calling inflateItems again adds views after the existing ones rather than replacing them.
 * The fragment, this container and the headline flag are passed to every LayoutBlockView.
 */
package app.core;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a LayoutBlockView for each form section and adds it to the container view, in order.
 */
public class LayoutBlockContainer {
    public final BaseFragment fragment;
    public final ViewGroup containerView;
    public final boolean headLineInvisible;
    public final ArrayList<LayoutBlockView> blockViews = new ArrayList<>();

    public LayoutBlockContainer(BaseFragment fragment, ViewGroup containerView, boolean headLineInvisible) {
        this.fragment = fragment;
        this.containerView = containerView;
        this.headLineInvisible = headLineInvisible;
    }

    /**
     * Null sections are skipped.
     */
    public final void inflateItems(List<FormSection> sections) {
        for (FormSection section : sections) {
            if (section != null) {
                LayoutBlockView blockView = new LayoutBlockView(containerView.getContext(), section, this, fragment, headLineInvisible);
                containerView.addView(blockView);
                blockViews.add(blockView);
            }
        }
    }

    public final ArrayList<TicketView> getTicketViews() {
        ArrayList<TicketView> ticketViews = new ArrayList<>();
        for (LayoutBlockView blockView : blockViews) {
            ticketViews.addAll(blockView.getLayoutFieldManagerList());
        }
        return ticketViews;
    }
}
