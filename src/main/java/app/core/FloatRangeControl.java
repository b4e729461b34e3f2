package app.core;

public interface FloatRangeControl extends ValueControl
{


/**
 * register an observer for this controller
 *
 * @param callback to invoke on change
 */
void setListener(PointIconLoader callback);

/**
 * Bounds of the controlled value; whether they are inclusive is not fixed here.
 */
float getMinValue();

float getMaxValue();
  
}
