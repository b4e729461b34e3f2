/*
 * Mutable holder of layer transform values. A new instance starts with a scale of 1 on both axes,
 * a stroke width of 8, zero offsets, skew, rotation and elevation, and the default timestamp from
 * LayerDefaults.
 */
package app.core;

public final class Transform
{
    public float offsetX;
    public float offsetY;
    public float skew;
    public float rotation;
    public float elevation;
    public float scaleX;
    public float scaleY;
    public float strokeWidth;
    public long timestamp;
    
    public Transform() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.strokeWidth = 8.0f;
        final int flags = LayerDefaults.FLAGS;
        this.timestamp = LayerDefaults.TIMESTAMP;
    }
}
