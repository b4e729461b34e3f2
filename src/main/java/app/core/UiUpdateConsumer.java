package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback for several targets. kind picks the casts: 0 is an ObservableList, 1 a
 * SwipeRefreshLayout, 2 the ticket list, 3 the user edit form, any other the user list. A
 * mismatched pair throws ClassCastException.
 */
public final class UiUpdateConsumer implements ValueCallback3 {
   public final int kind;
   public final Object target;

   public UiUpdateConsumer(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object data) {
      switch(this.kind) {
         case 0:
            ((ObservableList)this.target).update(data);
            return;
         case 1:
            ((SwipeRefreshLayout)this.target).setRefreshing(((Boolean)data).booleanValue());
            return;
         case 2: {
            TicketListFragment3 fragment = (TicketListFragment3) this.target;
            List list = (List) data;
            // The tabs show when there are tickets or a load is still running. Otherwise the empty
            // view is shown.
            if (!list.isEmpty() || fragment.ticketLoader.isLoading()) {
               fragment.emptyView.setVisibility(View.GONE);
               fragment.tabLayout.setVisibility(View.VISIBLE);
               View divider = fragment.tabDivider;
               // The divider may be absent from the layout, so it is only shown when present.
               if (divider != null) {
                  divider.setVisibility(View.VISIBLE);
               }
               fragment.viewPager.setVisibility(View.VISIBLE);
               HostActivity activity = fragment.getHostActivity();
               Intrinsics.checkNotNullParameter(activity, "c");
               // tab shown last, as stored in the preferences
               int storedTabId = AppComponents.from(activity).getPreferences().getInt("tickeos_lactab", 0);
               TicketListTab selectedTab = null;
               for (TicketListTab tab : TicketListTab.values()) {
                  if (tab.id == storedTabId) {
                     selectedTab = tab;
                     break;
                  }
               }
               // A stored id that matches no tab falls back to VALID.
               if (selectedTab == null) {
                  selectedTab = TicketListTab.VALID;
               }
               // a tab passed in the fragment arguments takes precedence
               BaseBundle arguments = fragment.arguments;
               if (arguments != null) {
                  // -1 means no tab was requested in the arguments.
                  int requestedTabId = arguments.getInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", -1);
                  if (requestedTabId != -1) {
                     TicketListTab requestedTab = null;
                     for (TicketListTab tab : TicketListTab.values()) {
                        if (tab.id == requestedTabId) {
                           requestedTab = tab;
                           break;
                        }
                     }
                     // A requested id that matches no tab yields null rather than the stored tab.
                     // indexOf then gives -1 and the pager goes to position 0.
                     selectedTab = requestedTab;
                  }
               }
               TicketTabAdapter adapter = (TicketTabAdapter) fragment.viewPager.getAdapter();
               if (adapter != null) {
                  int index = adapter.tabs.indexOf(selectedTab);
                  // A tab missing from the adapter's list maps to position 0.
                  int position = index < 0 ? 0 : index;
                  fragment.currentTab = selectedTab;
                  fragment.viewPager.setCurrentItem(position);
               }
               boolean syncRunning = false;
               if (fragment.getHostActivity() != null) {
                  Context applicationContext = fragment.getHostActivity().getApplicationContext();
                  if (TicketSyncWorker.Companion.isRunning(applicationContext)) {
                     syncRunning = true;
                  }
               }
               // A negative last sync time, meaning none stored, with no sync running triggers a
               // full refresh. Otherwise a download is enqueued, but only if no sync is running.
               if (PreferencesHelper.getLong(fragment.getHostActivity().getApplicationContext(), PreferenceKey.LAST_TICKET_SYNC, -1L) < 0L && !syncRunning) {
                  fragment.refreshTickets(true, true);
               } else if (fragment.getHostActivity() != null) {
                  HostActivity syncActivity = fragment.getHostActivity();
                  if (!TicketSyncWorker.Companion.isRunning(syncActivity)) {
                     HostActivity downloadActivity = fragment.getHostActivity();
                     LibraryGuard.check();
                     ArrayList tickets = new ArrayList<>();
                     LibraryGuard.check();
                     TicketDownloadWorker.Companion.enqueue(downloadActivity, tickets);
                  }
               }
               fragment.getScreenHost().showTabBar();
               fragment.getScreenHost().activity.getTitleBar().setElevation(0.0F);
               fragment.updateTabs();
               return;
            }
            // No tickets and no load running: hide the tabs and pager, then hide the tab bar and
            // reset the title bar.
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.tabLayout.setVisibility(View.GONE);
            fragment.tabDivider.setVisibility(View.GONE);
            fragment.viewPager.setVisibility(View.GONE);
            fragment.getScreenHost().hideTabBar();
            fragment.getScreenHost().resetTitleBar();
            return;
         }
         case 3: {
            TicketUserEditFragment fragment = (TicketUserEditFragment) this.target;
            TicketUserViewModel2.UiState state = (TicketUserViewModel2.UiState) data;
            // The Empty state is matched by identity with its singleton. Any other state is cast
            // to Loaded.
            if (state == TicketUserViewModel2.UiState.Empty.INSTANCE) {
               fragment.contentView.setVisibility(View.GONE);
            } else {
               TicketUser user = ((TicketUserViewModel2.UiState.Loaded) state).user;
               fragment.currentUser = user;
               FormField field = fragment.form.findField(TicketUserEditFragment.IMAGE_FIELD_KEY);
               Bitmap photo = user.getPhoto();
               // The image is set only when the form has the image field and the user has a photo.
               // Otherwise the image view is left as it is.
               if (field != null && photo != null) {
                  ImageFieldView imageView = (ImageFieldView) field.view;
                  imageView.showPlaceholder = false;
                  imageView.setImage(photo);
               }
               JsonValue personalization = JsonConverter.INSTANCE.parse(user.getPersonalization());
               // When parse gives null, the form values are left unchanged.
               if (personalization != null) {
                  fragment.form.setValue(personalization.asObject(), "personalization");
               }
            }
            return;
         }
         default: {
            TicketUserListFragment fragment = (TicketUserListFragment) this.target;
            List list = (List) data;
            fragment.adapter.setItems(list);
            return;
         }
      }
   }
}
