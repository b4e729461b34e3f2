/*
 * Android frame layout that holds a grid view, an item list with its adapter, a main info text, a
 * sub text and two buttons that share one click listener. addItem keeps item ids unique by
 * replacing any entry with the same id and notifies the adapter. Each list item carries an id and
 * a text and loads its own image into an ImageView, either from a drawable resource id or from the
 * first path that MapRepository resolves to a bitmap. The views, list and adapter are public
 * fields that the constructor does not set, so they must be assigned before these methods run.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class CarsharingInfoView extends FrameLayout {
    public GridView gridView;
    public TextView infoText;
    public TextView infoTextSub;
    public Button primaryButton;
    public Button secondaryButton;
    public ArrayList items;
    public CarsharingInfoAdapter adapter;

    /**
     * Shows the view with the text when visible; otherwise it sets the view to GONE and clears its
     * text.
     */
    public static void setTextOrHide(TextView textView, boolean visible, String text) {
        if (visible) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }

    /**
     * Removes the existing item whose id equals the new one, then appends the new item at the end,
     * so a replaced item moves to the last position. A second match throws IllegalStateException
     * after the first one has already been removed. The adapter is notified after the removal pass
     * and again after the append.
     */
    public final void addItem(ListItem listItem) {
        ArrayList arrayList = this.items;
        Iterator it = arrayList.iterator();
        boolean found = false;
        while (it.hasNext()) {
            String id = ((ListItem) it.next()).id;
            if (listItem.id.equals(id)) {
                // an id may occur at most once in the list
                if (found) {
                    throw new IllegalStateException();
                }
                it.remove();
                found = true;
            }
        }
        this.adapter.notifyDataSetChanged();
        arrayList.add(listItem);
        this.adapter.notifyDataSetChanged();
    }

    public final void showCarsharingInfo(String formatArg1, String formatArg2, boolean visible) {
        // The string resource is formatted with both arguments only when visible; when hidden, the
        // arguments are ignored.
        String string = visible ? getContext().getString(R.string.km_carsharing_info_text, formatArg1, formatArg2) : "";
        setTextOrHide(this.infoText, visible, string);
    }

    public CarsharingInfoView(Context context) {
        super(context);
    }

    public Button getButton() {
        return this.primaryButton;
    }

    public TextView getInfoTextSub() {
        return this.infoTextSub;
    }

    /**
     * One listener serves both buttons, and it receives the clicked view to tell them apart.
     */
    public void setOnButtonClickListener(View.OnClickListener onClickListener) {
        this.primaryButton.setOnClickListener(onClickListener);
        this.secondaryButton.setOnClickListener(onClickListener);
    }


    /**
     * Item whose image is the drawable named by resId, which is set after construction and stays 0
     * until assigned.
     */
    public static final class ResourceIdItem extends ListItem {
        public int resId;

        public ResourceIdItem(String id, String text) {
            super(id, text);
        }

        @Override
        public final void loadInto(ImageView imageView) {
            imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(this.resId));
        }

        @Override
        public final String toString() {
            return new StringBuilder().append(ResourceIdItem.class.getSimpleName()).append("{id=").append(this.id).append(" text=").append(this.text).append(" resId=").append(this.resId).append("}").toString();
        }
    }

    /**
     * Item whose image comes from the first of its paths for which MapRepository returns a bitmap.
     */
    public static final class ImagePathItem extends ListItem {
        public String[] paths;

        public ImagePathItem(String id, String text) {
            super(id, text);
        }

        @Override
        public final void loadInto(ImageView imageView) {
            // Tries the paths in order and stops at the first bitmap. If none resolves, the
            // ImageView keeps its previous image, and a null paths array throws
            // NullPointerException.
            for (String path : this.paths) {
                Bitmap bitmap = MapRepository.getInstance().getBitmap(path);
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    return;
                }
            }
        }

        @Override
        public final String toString() {
            return new StringBuilder().append(ImagePathItem.class.getSimpleName()).append("{id=").append(this.id).append(" text=").append(this.text).append(" paths=").append(Arrays.toString(this.paths)).append("}").toString();
        }
    }

    public static abstract class ListItem {
        public final String id;
        public final String text;

        public ListItem(String id, String text) {
            // getClass() rejects a null text with NullPointerException; the id is not checked.
            text.getClass();
            this.id = id;
            this.text = text;
        }

        public abstract void loadInto(ImageView imageView);
    }
}
