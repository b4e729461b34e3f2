/*
 * Shows a list of downloadable maps, one row per LocalizedCertificate. Each row shows a thumbnail,
 * the localized name, the validity date, the issuer and a downloaded or not-downloaded label with
 * the size in kilobytes. All of this is looked up through the MapRepository singleton at bind
 * time. A tap on a row goes to the listener, which the click handler casts to MapListFragment. A
 * tap on a downloaded map opens the fragment's confirmation dialog; otherwise, when online, the
 * tap starts the download, asking for storage permission first where it is needed.
 */
package app.core;

import android.view.ViewGroup;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import java.text.DateFormat;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class TicketListAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Marker2 {
    /**
     * onCreateViewHolder inflates row_map whatever viewType it is given, so every row is a
     * RowHolder.
     */
    public static final int ROW_VIEW_TYPE = 0;

    public final List<LocalizedCertificate> items;

    public final RowListener listener;

    public interface RowListener {
    }

    public interface RowBinder {
        void bind(Marker2 marker, LocalizedCertificate mapItem);
    }

    public TicketListAdapter3(final List<LocalizedCertificate> items,
                              final RowListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LocalizedCertificate mapItem = items.get(position);
        // The adapter passes itself as the Marker2, so the row can reach the listener through it
        // later.
        if (holder instanceof RowBinder) {
            ((RowBinder) holder).bind(this, mapItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_map, parent, false);
        return new RowHolder(view);
    }

    public static final class RowHolder extends RecyclerView.ViewHolder implements RowBinder {
        public final ImageView thumbnail;
        public final TextView headerText;
        public final TextView downloadedText;
        public final TextView validText;
        public final TextView copyrightText;

        public final DateFormat dateFormat = DateFormat.getDateInstance();

        /**
         * Replaced on each bind. The click handler reads this field, so after recycling it acts on
         * the item bound most recently.
         */
        public LocalizedCertificate mapItem;

        public final MapRepository repository;

        public RowHolder(final View view) {
            super(view);

            thumbnail = view.findViewById(R.id.img_thumb);
            headerText = view.findViewById(R.id.tv_header);
            downloadedText = view.findViewById(R.id.tv_downloaded);
            validText = view.findViewById(R.id.tv_valid);
            copyrightText = view.findViewById(R.id.tv_copyright);

            repository = MapRepository.getInstance();
        }

        @Override
        public final void bind(final Marker2 adapter, LocalizedCertificate item) {
            mapItem = item;
            // Defaults kept when the manifest entry cannot be resolved: not downloaded, and an
            // unknown size.
            boolean isDownloaded = false;
            int fileSize = -1;

            try {
                FileEntry file = repository.findEntry(mapItem.getMapManifestPath());
                isDownloaded = repository.isDownloaded(file);
                // Integer division by 1024: a size of 5000 gives 4.
                fileSize = file.getSize() / 1024;

            } catch (ProcessingException e) {
                // The failure is logged, and the row is still bound using the defaults above.
                ErrorReporter.logError("gm5", e);
            }

            Bitmap bitmap = repository.getBitmap(mapItem.getThumbnailManifestPath());
            if (bitmap != null) {
                thumbnail.setImageBitmap(bitmap);
            } else {
                thumbnail.setImageResource(R.drawable.icon_maps_no_thumb);
            }

            headerText.setText(mapItem.getLocalizedName());
            // The valid date uses DateFormat's default medium style in the default locale.
            String s = itemView.getContext().getString(R.string.Maps_label_validfrom, dateFormat.format(mapItem.getValid()));
            validText.setText(s);
            s = itemView.getContext().getString(R.string.Maps_label_issuer) + mapItem.getIssuer();
            copyrightText.setText(s);
            int resId;
            int color;
            if (isDownloaded) {
                resId = R.string.Maps_label_downloaded;
                color = itemView.getContext().getResources().getColor(R.color.maps_downloaded);
            } else {
                resId = R.string.Maps_label_notdownloaded;
                color = itemView.getContext().getResources().getColor(R.color.maps_not_downloaded);
            }

            // A negative size, the failure default, shows as ?. Otherwise the number is formatted
            // into the chosen label, e.g. 4.
            Object fSize = (fileSize < 0) ? "?" : Integer.valueOf(fileSize);
            s = String.format(itemView.getContext().getString(resId), fSize);
            downloadedText.setText(s);
            downloadedText.setTextColor(color);
            // A new listener is set on each bind, replacing the one from the previous item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LocalizedCertificate map = mapItem;
                    // The listener given to the constructor must be a MapListFragment, or this
                    // cast throws.
                    MapListFragment fragment = (MapListFragment) ((TicketListAdapter3) adapter).listener;
                    MapRepository mapRepository = MapRepository.getInstance();
                    String path = map.getMapManifestPath();
                    boolean downloaded;
                    try {
                        // The download state is checked again at click time rather than reused
                        // from bind. A lookup failure counts as not downloaded.
                        downloaded = mapRepository.isDownloaded(mapRepository.findEntry(path));
                    } catch (ProcessingException e) {
                        downloaded = false;
                    }
                    if (downloaded) {
                        fragment.showConfirmationDialog(map);
                        return;
                    }
                    if (NetworkUtils.isOnline(fragment.requireContext())) {
                        if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            // 2222 is the request code that the fragment's permission result will
                            // carry.
                            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2222);
                            // Below API 33 the download waits for the permission result
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                // Stored on the fragment so that its permission callback can pick
                                // the map up.
                                fragment.pendingMap = map;
                                return;
                            }
                        }
                        fragment.startDownload(map);
                    } else {
                        // An offline tap only shows a toast; nothing is stored for a later retry.
                        Toast.makeText(fragment.getContext(), R.string.Maps_NotOnline_toast, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
