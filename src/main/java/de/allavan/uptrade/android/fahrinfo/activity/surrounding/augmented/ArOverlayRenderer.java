package de.allavan.uptrade.android.fahrinfo.activity.surrounding.augmented;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the augmented-reality view's GL overlay renderer (a renderer is not rebuilt): it
 * keeps the stations around the viewer, nearest first (it is their comparator), and clears the
 * overlay to transparent on each frame, so the camera preview shows through.
 */
public final class ArOverlayRenderer implements GLSurfaceView.Renderer, Comparator<ArPointOfInterest> {
    public final List<ArPointOfInterest> points = new ArrayList<>();
    public final Activity activity;
    public final GLSurfaceView view;

    public ArOverlayRenderer(Activity activity, GLSurfaceView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public int compare(ArPointOfInterest a, ArPointOfInterest b) {
        return Float.compare(a.distance, b.distance);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
