/*
 * Vertical block view that renders one FormSection: it inflates a content layout with an optional
 * headline container, creates a TicketView for each non-null field, adds a hint text and a
 * headline when the section has them, and finally resets each kept field controller. Field
 * managers whose controller is a ViewBinderBase are created but not kept. Neighbouring blocks are
 * found through the container's blockViews list.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiText;

import java.util.ArrayList;
import java.util.List;

public class LayoutBlockView extends LinearLayout {
    
    public final FormSection model;
    public final BaseFragment fragment;
    public final LayoutBlockContainer container;
    public final LinearLayout contentView;
    public final FrameLayout headLineView;
    /**
     * Holds the last field controller that is Enablable; stays null when none is.
     */
    public Enablable persoSwitch = null;
    /**
     * Only managers whose controller isn't a ViewBinderBase end up here; lookups, resets and
     * enable updates iterate this list.
     */
    public ArrayList<TicketView> fieldManagers = null;
    
    
    public LayoutBlockView (
            Context context, 
            FormSection model, 
            LayoutBlockContainer container, 
            BaseFragment fragment,
            boolean headLineInvisible
            ) {
        super(context);
        this.model = model;
        this.container = container;
        this.fragment = fragment;
            
        // getLayoutParams is null on a freshly constructed view, so a new params object is
        // normally created; width and height are forced either way.
        LinearLayout.LayoutParams llparams = (LinearLayout.LayoutParams) this.getLayoutParams();
        if(llparams == null) {
            llparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);    
        }
        llparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        llparams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(llparams);
        this.setClipToPadding(false);
        
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root params are not applied and are replaced
        // just below.
        contentView = (LinearLayout) inflater.inflate(R.layout.eos_ms_tickeos_layoutblock_default_no_bg, null, false);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 
                LayoutParams.WRAP_CONTENT));
        
        headLineView = (FrameLayout) contentView.findViewById(R.id.tickeos_layoutblock_headLine); 
        // This hides only the container; a headline can still be added into it later and stays
        // hidden.
        if (headLineInvisible) {
            headLineView.setVisibility(View.GONE);
        }
        this.addView(contentView);
        
        // Sized to the field count, though null fields and ViewBinderBase managers don't get
        // added.
        fieldManagers = new ArrayList<TicketView>(model.getFields().size());
        for (BaseLayoutField field : model.getFields()) {
            if (field != null) {
                TicketView manager = new TicketView(context, 
                        this.fragment, 
                        field, 
                        this, 
                        contentView);
                if (!(manager.controller instanceof ViewBinderBase)) {
                    fieldManagers.add(manager);
                }
                if (manager.controller instanceof Enablable) {
                    persoSwitch = (Enablable) manager.controller;
                }
            }
        }

        final String layoutBlockHintText = this.model.getHintText();
        final boolean hasHintText = this.model.hasHintText();
        if (hasHintText) {
            // Inflated against this only for its layout params, then added to contentView after
            // the field views.
            TextView hintText = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.eos_ms_tickeos_layoutblock_default_hint, this, false);
            hintText.setText(layoutBlockHintText);
            this.contentView.addView(hintText);
        }

        final boolean hasHeadline = this.model.hasHeadline();
        
        if (hasHeadline || hasEnabledField()) {
            if (hasHeadline) {
                EosUiText headLine = (EosUiText) LayoutInflater
                        .from(context).inflate(R.layout.eos_ms_tickeos_layoutblock_default_headline, null, false);
                headLine.setText(model.getHeadline());
                // The headline goes at index 0 of the headline container when the layout provides
                // one, otherwise at the top of contentView.
                if (headLineView != null) {
                    headLineView.addView(headLine,0);
                } else {
                    this.contentView.addView(headLine,0);
                }
            }
            
        } 
        
        // Runs after every field and the hint have been added, and only for the kept managers.
        for (TicketView field : fieldManagers) {
            field.controller.onReset();
        }
    }

    /**
     * Linear scan returning the first kept manager whose field name equals fieldKey, or null;
     * fieldKey must be non-null because equals is called on it.
     */
    public final TicketView findFieldManagerByKey (String fieldKey) {
        TicketView manager = null;
        ArrayList<TicketView> fieldManagers = this.fieldManagers;
        int size = fieldManagers.size();
        for (int i = 0; i < size; i++) {
            TicketView fieldManager = fieldManagers.get(i);
            if( fieldManager != null ) {
                BaseLayoutField field = fieldManager.field;
                if( field != null ) {
                    if (fieldKey.equals(field.getName())) {
                        manager = fieldManager;
                        break;
                    }
                }
            }
        }
        return manager;
    }
    
    /**
     * True if any kept manager is flagged and its controller reports isShown; false before the
     * list exists or when it is empty.
     */
    public final boolean hasEnabledField() {
        if (fieldManagers == null) {
            return false;
        }
        for (TicketView field : fieldManagers) {
            if(field.flagged && field.controller.isShown()) {
                return true;
            }
        }
        return false;
    }
    
    public BaseFragment getFragment() {
        return fragment;
    }

    public List<TicketView> getLayoutFieldManagerList() {
        return fieldManagers;
    }

    public FormSection getModel() {
        return model;
    }

    /**
     * Follows the container's list order and returns null for the last block. If this block isn't
     * in the list, indexOf gives -1, so index is 0 and the first block is returned, or null when
     * the list is empty.
     */
    public LayoutBlockView getNext() {
        ArrayList blocks = container.blockViews;
        int index = blocks.indexOf(this) + 1;
        // Overrun?
        if (index >= blocks.size()) {
            return null;
        } else {
            // Return next block
            return (LayoutBlockView) blocks.get(index);
        }
    }

    public Enablable getPersoSwitch() {
        return persoSwitch;
    }

    /**
     * Passes value to updateEnabled on each kept controller; does nothing while fieldManagers is
     * null.
     */
    public void setLayoutFieldViewsDisabledTemporary (boolean value) {
        if (this.fieldManagers == null) {
            return;
        }
        for (TicketView field : fieldManagers) {
            field.controller.updateEnabled(value);
        }
    }
}
