/*
 * Contract for a drawing layer whose content is recorded from a draw block through recordDrawing
 * and drawn onto a Canvas through draw. Paired setters and getters cover its transform, pivot,
 * camera distance, clipping, shadows, alpha, blend mode, layer type and compositing strategy, and
 * release sits beside isReleased and isValid for lifecycle checks.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RenderNodeLayer {
    void draw(Canvas canvas);

    int getAmbientShadowColor();

    int getCompositingStrategy();

    float getScaleX();

    void recordDrawing(MultiKindHolder contentHolder, DrawBounds size, Function1<? super DrawingCanvas, Unit> drawBlock);

    void release();

    void setAlpha(float alpha);

    void setAmbientShadowColor(int androidAmbientShadowColor);

    void setBlendMode(int renderEffectBlendMode);

    void setCameraDistance(float distance);

    void setClip(boolean clip);

    void setCompositingStrategy(int compositionStrategy);

    void setElevation(float elevation);

    void setLayerType(int layerType);

    void setOutline(Outline outline);

    /**
     * Unlike the other setters this one returns a boolean; its meaning is left to implementers.
     */
    boolean setPosition(int left, int top, int right, int bottom);

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setRotationX(float rotationX);

    void setRotationY(float rotationY);

    void setRotationZ(float rotationZ);

    void setScaleX(float scaleX);

    void setShadowElevation(float shadowElevation);

    void setSpotShadowColor(int androidSpotShadowColor);

    void setTransform(Matrix matrix);

    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    void setTranslucent(boolean translucent);

    boolean isClipping();

    boolean isTranslucent();

    int getHeight();

    int getLayerType();

    int getSpotShadowColor();

    int getWidth();

    boolean isReleased();

    boolean isValid();

    void reset();

    float getCameraDistance();
}
