/*
 * Builds a section index once, in the constructor, from the first letters of the backend names. It
 * keeps parallel lists of each section's letter and the position where that section starts. A new
 * section starts whenever a name's letter differs from the previous one, so a letter appears only
 * once if the names are sorted by first letter. The SectionIndexer methods map between sections
 * and positions using these two lists.
 */
package de.rendavia.mticket.backend;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend choice list; its sections are the first letters of the names, so the list can be
 * scrolled fast.
 */
public class BackendListAdapter extends ArrayAdapter<CharSequence> implements SectionIndexer {

    private final List<String> mSections = new ArrayList<>();
    private final List<Integer> mSectionPositions = new ArrayList<>();

    public BackendListAdapter(Context context, int resource, int textViewResourceId, CharSequence[] names) {
        super(context, resource, textViewResourceId, names);
        for (int position = 0; position < names.length; position++) {
            // An empty name gets the section "". Uppercasing merges "a" and "A" into one section.
            // Example: for Aachen, Bonn, bremen, the sections are A and B, starting at positions 0
            // and 1.
            final String letter = names[position].length() == 0 ? "" : names[position].subSequence(0, 1).toString().toUpperCase();
            if (mSections.isEmpty() || !mSections.get(mSections.size() - 1).equals(letter)) {
                mSections.add(letter);
                mSectionPositions.add(position);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSectionPositions.isEmpty()) {
            return 0;
        }
        // The index is clamped into range. With 2 sections, index 5 gives the last section's
        // start, and -1 gives the first section's start.
        return mSectionPositions.get(Math.max(0, Math.min(sectionIndex, mSectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // The scan keeps the last section that starts at or before the position. With starts 0 and
        // 1, position 2 maps to section 1.
        for (int i = 0; i < mSectionPositions.size() && mSectionPositions.get(i) <= position; i++) {
            section = i;
        }
        return section;
    }
}
