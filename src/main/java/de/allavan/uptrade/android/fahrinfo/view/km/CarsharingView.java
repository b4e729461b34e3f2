package de.allavan.uptrade.android.fahrinfo.view.km;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import app.core.MapRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * View for displaying car sharing items in a grid, with info text and buttons.
 */
public class CarsharingView extends FrameLayout {

    private CarsharingInfoAdapter adapter;

    /**
     * Holds all items of this gridview.
     */
    private List<CarsharingItem> items = new ArrayList<CarsharingItem>();
    private GridView vehicleInfoGrid;
    private Button selectButton;
    private Button startAppButton;
    private TextView infoText;
    private TextView infoTextSub;

    /**
     * Create {@link CarsharingView} instance programmatically.
     * 
     * @param context
     *            the context
     */
    public CarsharingView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_carsharing, this);

        selectButton = (Button) findViewById(R.id.btn_select);
        startAppButton = (Button) findViewById(R.id.btn_start_app);
        infoText = (TextView) findViewById(R.id.tv_info);
        infoTextSub = (TextView) findViewById(R.id.tv_info_sub);

        vehicleInfoGrid = (GridView) findViewById(R.id.container_vehicleinfo);
        // The adapter gets the items list; every change to items below is followed by
        // notifyDataSetChanged().
        adapter = new CarsharingInfoAdapter(getContext(), R.layout.cell_carsharing_info, items);
        vehicleInfoGrid.setAdapter(adapter);
    }

    /**
     * When hidden, the text argument is ignored and the view is emptied, so callers such as
     * clear() may pass null.
     */
    private static void setTextOrHide(TextView view, boolean visible, String text) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
            view.setText("");
        }
    }

    /**
     * Adds an item to this grid view. An existing item with the same {@link CarsharingItem#itemId} is replaced.
     * 
     * @param item
     *            The new item.
     * @throws IllegalStateException
     *             If more than one item with the same id already exists in the grid view.
     */
    public void setItem(CarsharingItem item) {
        // Make sure, added item does not exist twice:
        String id = item.itemId;

        // Replace existing item with same id:
        boolean found = false;
        // Removal goes through the iterator because removing from items inside a for-each would
        // throw ConcurrentModificationException. A second match throws after the first match has
        // already been removed.
        for (Iterator<CarsharingItem> iterator = items.iterator(); iterator.hasNext();) {
            CarsharingItem i = iterator.next();
            if (id.equals(i.itemId)) {
                if (found) {
                    // Items with duplicate ids are not allowed.
                    throw new IllegalStateException();
                }
                found = true;
                iterator.remove();
            }
        }

        adapter.notifyDataSetChanged();

        // Add new item:
        items.add(item);
        // The item is appended, so a replaced item moves from its old position to the end of the
        // grid.
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears all items, buttons and texts in this view.
     */
    public void clear() {
        setTextOrHide(startAppButton, false, null);
        setTextOrHide(selectButton, false, null);
        // Passing false means the format string is never filled with the null arguments.
        setInfoText(false, null, null);
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the text and the visibility for the start app button.
     * 
     * @param visible
     *            Flag to change the visibility of the btn.
     * @param resourceStartApp
     *            Button text, cleared if visible is false.
     */
    public void setStartAppButton(boolean visible, String resourceStartApp) {
        setTextOrHide(startAppButton, visible, resourceStartApp);
    }

    /**
     * Sets the text and visibility for the select button.
     * 
     * @param visible
     *            Flag to change the visibility of the btn.
     * @param resourceSelect
     *            Button text.
     */
    public void setSelectButton(boolean visible, String resourceSelect) {
        setTextOrHide(selectButton, visible, resourceSelect);
    }

    /**
     * Sets the info text and sets the visibility of the info text.
     * 
     * @param visible
     *            Flag to change the visibility of the txt.
     * @param startPlace
     *            First value inserted into the info text.
     * @param accessEgressStationName
     *            Second value inserted into the info text.
     */
    public void setInfoText(boolean visible, String startPlace, String accessEgressStationName) {
        // Stays empty when hidden, so the format arguments are only used when visible.
        String text = "";
        if (visible) {
            text = getContext().getString(R.string.km_carsharing_info_text, startPlace, accessEgressStationName);
        }
        setTextOrHide(infoText, visible, text);
    }

    /**
     * Returns the Select Button.
     * 
     */
    public Button getButton() {
        return selectButton;
    }

    /**
     * Returns the secondary info text view.
     * 
     */
    public TextView getInfoTextSub() {
        return infoTextSub;
    }

    /**
     * Setter for the click listener for the select and start app buttons.
     * 
     * @param listener
     *            Listener
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        // Both buttons share one listener; it tells them apart by the clicked view.
        selectButton.setOnClickListener(listener);
        startAppButton.setOnClickListener(listener);
    }

    /**
     * Abstract class for an item that can be added to a {@link CarsharingView}.
     */
    public static abstract class CarsharingItem {
        public final String itemId;
        public final String text;

        public CarsharingItem(String itemId, String text) {
            // Both values are required: setItem() calls itemId.equals() and the text is shown in
            // the grid.
            if (itemId == null) {
                throw new NullPointerException();
            }
            if (text == null) {
                throw new NullPointerException();
            }
            this.itemId = itemId;
            this.text = text;
        }

        /**
         * Binds image to given imageView.
         * 
         * @param imageView
         *            The imageView.
         */
        public abstract void bindImage(ImageView imageView);
    }

    /**
     * {@link CarsharingItem} that uses a drawable resourceId for the image.
     */
    public static class ResourceItem extends CarsharingItem {

        private int resId;

        /**
         * Constructs item using a resId for image.
         * 
         * @param itemId
         *            A unique id of the item.
         * @param text
         *            Text for item display.
         * @param resId
         *            R.drawable.integerId.
         */
        public ResourceItem(String itemId, String text, int resId) {
            super(itemId, text);
            this.resId = resId;
        }

        @Override
        public void bindImage(ImageView imageView) {
            // resId must name a drawable resource; otherwise Resources throws NotFoundException.
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(this.resId));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(ResourceItem.class.getSimpleName());
            sb.append("{id=").append(this.itemId).append(" text=").append(text);
            sb.append(" resId=").append(resId);
            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * {@link CarsharingItem} that retrieves an image from the image cache. The paths where to lookup are passed in
     * priority order.
     */
    public static class ImagePathsItem extends CarsharingItem {
        private String[] urls;

        /**
         * Constructs item using image paths.
         * 
         * @param itemId
         *            A unique id of the item.
         * @param text
         *            Text for item display.
         * @param urls
         *            Image paths in priority order.
         */
        public ImagePathsItem(String itemId, String text, String... urls) {
            super(itemId, text);
            this.urls = urls;
        }

        @Override
        public void bindImage(ImageView imageView) {
            // Use the first image that is available.
            for (String path : this.urls) {
                // Paths are tried in order and the first cached bitmap wins. If none is cached, or
                // urls is empty, the image view is left unchanged.
                Bitmap image = MapRepository.getInstance().getBitmap(path);

                if (image != null) {
                    imageView.setImageBitmap(image);
                    return;
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(ImagePathsItem.class.getSimpleName());
            sb.append("{id=").append(this.itemId).append(" text=").append(text);
            sb.append(" paths=").append(Arrays.toString(this.urls));
            sb.append("}");
            return sb.toString();
        }
    }
}
