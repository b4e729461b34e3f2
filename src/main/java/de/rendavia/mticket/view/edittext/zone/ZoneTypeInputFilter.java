/*
 * Rejects an entire insertion if any inserted character does not fit the zone input type given at
 * construction. LETTERS accepts only letters and NUMERIC only digits; every other type passes
 * input through.
 */
package de.rendavia.mticket.view.edittext.zone;

import android.text.InputFilter;
import android.text.Spanned;

public class ZoneTypeInputFilter implements InputFilter
{
    private ZoneEditText.ZoneInputType mInputType;


    public ZoneTypeInputFilter(ZoneEditText.ZoneInputType inputType)
    {
        mInputType = inputType;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        switch (mInputType)
        {
            case LETTERS:
                for (int i = start; i < end; i++)
                {
                    // Returning an empty string drops the whole inserted range, not just the bad
                    // character: pasting "A1" under LETTERS inserts nothing at all.
                    if (!Character.isLetter(source.charAt(i)))
                        return "";
                }
                break;

            case NUMERIC:
                for (int i = start; i < end; i++)
                {
                    if (!Character.isDigit(source.charAt(i)))
                        return "";
                }
                break;
        }

        // all other input types accept the input unchanged
        return null;
    }
}
