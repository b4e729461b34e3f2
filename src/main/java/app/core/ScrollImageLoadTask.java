package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes the stored image of a manifest entry off the main thread and hands it to the fragment,
 * unless the fragment was destroyed meanwhile.
 */
public final class ScrollImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    public final ScrollImageFragment fragment;
    public final FileEntry entry;
    public final String md5;

    public ScrollImageLoadTask(ScrollImageFragment fragment, FileEntry entry, String md5) {
        this.fragment = fragment;
        this.entry = entry;
        this.md5 = md5;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        MapRepository repository = MapRepository.getInstance();
        return BitmapFactory.decodeFile(repository.storage.resolvePath(repository.getPath(this.entry, false)));
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ScrollImageFragment fragment = this.fragment;
        if (bitmap == null || fragment.state == 4) {
            return;
        }
        fragment.bitmap = bitmap;
        if (fragment.scrollImageView != null) {
            fragment.scrollImageView.setImageBitmap(bitmap);
        }
        fragment.setState(2);
    }
}
