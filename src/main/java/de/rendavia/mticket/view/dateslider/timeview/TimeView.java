package de.rendavia.mticket.view.dateslider.timeview;

import de.rendavia.mticket.view.dateslider.TimeObject;

/**
 * A cell of the date slider that shows a time range.
 */
public interface TimeView {

    long getEndTime();

    long getStartTime();

    CharSequence getTimeText();

    void setOutOfBounds(boolean isOutOfBounds);

    void setVals(TimeObject timeObject);

    void setVals(TimeView timeView);
}
