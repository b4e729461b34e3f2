/*
 * Selection listener that, once a real position is selected, makes the owner's popup list show its
 * selection highlight again; an empty selection changes nothing.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownSelectionListener implements AdapterView.OnItemSelectedListener
{
    public final DropdownController owner;
    
    public DropdownSelectionListener(final DropdownController owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // -1 is AdapterView.INVALID_POSITION, meaning no row is selected.
        if (n != -1) {
            final ListPopup popupList = this.owner.popupList;
            if (popupList != null) {
                popupList.setListSelectionHidden(false);
            }
        }
    }
    
    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
