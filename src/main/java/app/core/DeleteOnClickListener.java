/*
 * Handles the confirm button of a delete dialog for one notification. It deletes the item from the
 * repository, removes it from the adapter's flat list, and updates the nearest section header
 * above it, dropping that header when it becomes empty. The adapter is then refreshed.
 */
package app.core;

import android.content.DialogInterface;

import java.util.ArrayList;

// delete confirmation
    public final class DeleteOnClickListener implements DialogInterface.OnClickListener {
        public final NotificationsFragment owner;
        public final NotificationItem item;

        public DeleteOnClickListener(NotificationsFragment owner, NotificationItem item) {
            this.owner = owner;
            this.item = item;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The repository delete happens even when the item is not currently in the adapter's
            // list.
            owner.repository.delete(item);

            NotificationAdapter adapter = owner.adapter;
            final ArrayList<Object> items = adapter.items;
            // -1 means the item is not listed, so the adapter is left untouched.
            int index = items.indexOf(item);
            if (index >= 0) {
                items.remove(index);
                int sectionIndex = -1;
                // Walks backward from the removed position to find the header that owned the item.
                // With [S, a, b], deleting a leaves [S, b] and the scan finds S at 0.
                for (int i = index - 1; i >= 0; i--) {
                    if (items.get(i) instanceof NotificationAdapter.Section) {
                        sectionIndex = i;
                        break;
                    }
                }
                if (sectionIndex >= 0) {
                    final NotificationAdapter.Section section = (NotificationAdapter.Section) items.get(sectionIndex);
                    section.entries.remove(item);
                    // With [S, a], deleting a empties S.entries, so S at index 0 is also removed.
                    if (section.entries.size() <= 0) {
                        items.remove(sectionIndex);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
