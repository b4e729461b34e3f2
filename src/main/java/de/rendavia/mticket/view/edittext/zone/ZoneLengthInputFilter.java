package de.rendavia.mticket.view.edittext.zone;

import android.text.InputFilter;

/**
 * Input filter that cuts a zone field's text at the maximum zone length; input beyond it is
 * dropped.
 */
public class ZoneLengthInputFilter extends InputFilter.LengthFilter
{
    public ZoneLengthInputFilter(int maxLength)
    {
        super(maxLength);
    }
}
