/*
 * Shows an image resource whose identifier comes from the field content's "resource_identifier"
 * entry or from image-change events sent by other fields. In a top-level container, onResume
 * registers for field events and resource downloads, resets the change lists and loads the image,
 * and onPause unregisters. Inside a sub-field handler, the view instead sends ACTION_IMAGE_CHANGED
 * on resume and ACTION_IMAGE_REMOVED on pause, carrying its identifier, so a listening image view
 * can show it. The two change lists run in parallel, the latest added identifier wins, and when
 * none remain the content identifier is used.
 */
package de.rendavia.mticket.view.viewtypes;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.TickeosLibraryResourceDownloadListener;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.product.BaseLayoutField;
import app.core.Resource2;
import de.rendavia.mticket.view.FieldEvent;
import de.rendavia.mticket.view.FieldEventListener;
import de.rendavia.mticket.view.LayoutFieldManager;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolder;
import de.rendavia.mticket.view.eos.ui.viewholder.EosUiViewHolderDumbView;

import eos.IdResources;
import eos.LayoutIds;
import eos.StringHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class ViewTypeImage extends ViewType implements TickeosLibraryResourceDownloadListener, FieldEventListener {

    private static final String TAG = "ViewTypeImage";

    private ImageView       mImageView;
    private String          mResourceIdentifier;
    private String          mLoadedIdentifier;
    /**
     * Sources and identifiers at the same index belong together; both lists are created only by a
     * top-level onResume.
     */
    private ArrayList<ViewType> mImageChangeSources;
    private ArrayList<String> mImageChangeIdents;

    public static final String ACTION_IMAGE_CHANGED = StringHelper.concatClassName(ViewTypeImage.class, ".IMAGE_CHANGED");
    public static final String ACTION_IMAGE_REMOVED = StringHelper.concatClassName(ViewTypeImage.class, ".IMAGE_REMOVED");

    public static final String EXTRA_IDENT = StringHelper.concatClassName(ViewTypeImage.class, ".IDENT");

    public ViewTypeImage(LayoutFieldManager layoutFieldManager) {
        super(layoutFieldManager);
        setViewEnabled(false);
    }

    /**
     * Appends at the end, so this change becomes the newest and wins in getWantedResourceIdent.
     */
    private void addImageChange(FieldEvent event) {
        mImageChangeIdents.add(event.getExtras().getString(EXTRA_IDENT));
        mImageChangeSources.add(event.getSource());
    }

    @Nullable
    private String getContentResourceIdent() {
        // A missing entry gives null from get, which fails the instanceof check, so anything that
        // is not a primitive yields null.
        JsonElement imageIdentJson = getModel().getContent().get("resource_identifier");
        return imageIdentJson instanceof JsonPrimitive ? imageIdentJson.getAsString() : null;
    }

    private String getWantedResourceIdent() {
        // For example, if source A sends "x" and then B sends "y", the result is "y"; after B
        // removes its image it is "x"; with both removed it falls back to the content identifier.
        return mImageChangeIdents.size() > 0 ? mImageChangeIdents.get(mImageChangeIdents.size() - 1) : getContentResourceIdent();
    }

    /**
     * Used for files delivered by the download callback; an IOException is only printed, leaving
     * the current image unchanged.
     */
    private void loadImageFromFile(String ident, File file) {
        try {
            FileInputStream fis = new FileInputStream(file);
            loadImageFromStream(ident, fis);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadImageFromStream(String ident, InputStream stream) {
        LogCat.v(TAG, "loadImageFromStream ident=" + ident + " stream=" + stream);


        TypedValue tv = new TypedValue();
        tv.density = TypedValue.DENSITY_DEFAULT;

        Drawable drawable = Drawable.createFromResourceStream(null, tv, stream, null);
        // On a failed decode the previous drawable and mLoadedIdentifier stay as they were.
        if (drawable == null) {
            LogCat.e(TAG, "could not decode image ident=" + ident);
            return;
        }


        LogCat.v(TAG, "drawable.getIntrinsicHeight()=" + drawable.getIntrinsicHeight());

        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(View.VISIBLE);
        // A non-null mLoadedIdentifier tells onResourceDownloadFinished that an image is already
        // shown and no retry is needed.
        mLoadedIdentifier = ident;
    }

    private void removeImageChange(ViewType source) {
        // indexOf compares with equals; because onFieldEvent removes before adding, each source
        // appears at most once.
        int removeIndex = mImageChangeSources.indexOf(source);

        if (removeIndex >= 0) {
            mImageChangeSources.remove(removeIndex);
            mImageChangeIdents.remove(removeIndex);
        }
    }

    private void updateImage() {
        mResourceIdentifier = getWantedResourceIdent();
        if (mResourceIdentifier == null) {
            // With no wanted image, the view is cleared and hidden only if something was loaded
            // before.
            if (mLoadedIdentifier != null) {
                mImageView.setImageDrawable(null);
                mImageView.setVisibility(View.GONE);
            }
        } else {
            // A null stream means the resource is not available yet; the image may then arrive
            // through onResourceDownloaded or a retry in onResourceDownloadFinished.
            InputStream stream = TickeosLibraryInternal.openResourceByKey(getContext(), mResourceIdentifier);
            if (stream != null) {
                loadImageFromStream(mResourceIdentifier, stream);
                try {
                    stream.close();
                } catch (IOException e) {
                    LogCat.e(TAG, "IOException: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void putJsonValue(JsonObject outJsonObject, boolean ignoreLocalErrors, boolean putAllFields) {
        // don't put anything to the json object
    }

    @Override
    protected EosUiViewHolder onCreateView(LayoutInflater inflater, BaseLayoutField baseField) {
        // Inflated against the parent for layout parameters but not attached; the returned holder
        // takes over the view.
        View imageView = inflater.inflate(LayoutIds.eos_ms_tickeos_layoutfield_image, getLayoutFieldManager().getParentView(), false);
        mImageView = (ImageView) imageView.findViewById(IdResources.imageview);
        return new EosUiViewHolderDumbView((ViewGroup) imageView);
    }

    @Override
    protected void onViewClick(EosUiViewHolder vh) {

    }

    @Override
    public void onFieldEvent(FieldEvent event) {

        if (ACTION_IMAGE_CHANGED.equals(event.getAction())) {
            // Removing before adding keeps one entry per source and moves a repeated source to the
            // newest position.
            removeImageChange(event.getSource());
            addImageChange(event);

            // While paused only the lists change; the image is refreshed on the next update.
            if (isResumed()) {
                updateImage();
            }
        } else if (ACTION_IMAGE_REMOVED.equals(event.getAction())) {
            removeImageChange(event.getSource());

            if (isResumed()) {
                updateImage();
            }
        }
    }

    @Override
    public void onPause() {
        // A sub-field view announces the removal of its image; a top-level view stops listening
        // instead.
        if (getContainerFieldHandler().isSubFieldHandler()) {
            FieldEvent event = new FieldEvent(ACTION_IMAGE_REMOVED);
            event.initExtras().putString(EXTRA_IDENT, mResourceIdentifier);
            notifyEvent(event);
        } else {
            TickeosLibraryInternal.removeResourceDownloadListener(this);
            getContainerFieldHandler().removeEventListener(this);
        }

        super.onPause();
    }

    @Override
    public void onResourceDownloadFinished(boolean success) {
        LogCat.v(TAG, "onResourceDownloadFinished success=" + success);

        // Reloads only when a download succeeded and no image has been shown yet.
        if (success && mLoadedIdentifier == null) {
            updateImage();
        }
    }

    @Override
    public void onResourceDownloaded(Resource2 resource, @Nullable File resourceFile) {
        LogCat.v(TAG, "onResourceDownloaded resource=" + resource + " file=" + resourceFile);

        // Only a file for the identifier currently wanted is loaded; downloads of other resources,
        // or ones without a file, are ignored.
        if (mResourceIdentifier != null && mResourceIdentifier.equals(resource.getIdentifier()) && resourceFile != null) {
            loadImageFromFile(mResourceIdentifier, resourceFile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset to the content identifier before notifying, so sub-field events always carry this
        // field's own image.
        mResourceIdentifier = getContentResourceIdent();

        if (getContainerFieldHandler().isSubFieldHandler()) {
            FieldEvent event = new FieldEvent(ACTION_IMAGE_CHANGED);
            event.initExtras().putString(EXTRA_IDENT, mResourceIdentifier);
            notifyEvent(event);
        } else {
            getContainerFieldHandler().addEventListener(this);
            TickeosLibraryInternal.addResourceDownloadListener(this);
            // Fresh lists on each resume drop any changes collected before the last pause.
            mImageChangeSources = new ArrayList<>();
            mImageChangeIdents = new ArrayList<>();
            updateImage();
        }
    }
}
