/*
 * Routes one value to a UI target, with the constructor's kind choosing both how the target is
 * cast and what the value means. Kinds 0 and 1 forward to a list or a refresh indicator. Kind 2
 * switches a ticket list screen between its logged-out view and its ticket view and starts
 * syncing. Kind 3 fills a user edit form, and every other kind submits a list to an adapter. The
 * target must match the kind, or the casts throw ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;

import de.rendavia.mticket.services.sync.tickets.TicketDownloadWorker;
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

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
            // The ticket view is shown when tickets exist or the session is logged in; otherwise
            // the login container is shown further down.
            if (!list.isEmpty() || fragment.sessionState.isLoggedIn()) {
               fragment.loginContainer.setVisibility(View.GONE);
               fragment.footerText.setVisibility(View.VISIBLE);
               View divider = fragment.divider;
               if (divider != null) {
                  divider.setVisibility(View.VISIBLE);
               }
               fragment.ticketPager.setVisibility(View.VISIBLE);
               FragmentActivity activity = fragment.getActivity();
               Intrinsics.checkNotNullParameter(activity, "c");
               // tab shown last, as stored in the preferences
               int storedTabId = ServiceLocator.get(activity).getSharedPreferences().getInt("tickeos_lactab", 0);
               ValidityState selectedTab = null;
               // The stored id is matched against each tab's value, and an id that matches none
               // falls back to VALID.
               for (ValidityState tab : ValidityState.values()) {
                  if (tab.value == storedTabId) {
                     selectedTab = tab;
                     break;
                  }
               }
               if (selectedTab == null) {
                  selectedTab = ValidityState.VALID;
               }
               // a tab passed in the fragment arguments takes precedence
               BaseBundle arguments = fragment.getArguments();
               if (arguments != null) {
                  int requestedTabId = arguments.getInt("de.rendavia.mticket.TickeosLibrary.TICKETLIST_TAB", -1);
                  // A requested id replaces the stored tab even when it matches no tab. In that
                  // case selectedTab becomes null, indexOf returns -1, the pager goes to position
                  // 0 and currentTab is set to null.
                  if (requestedTabId != -1) {
                     ValidityState requestedTab = null;
                     for (ValidityState tab : ValidityState.values()) {
                        if (tab.value == requestedTabId) {
                           requestedTab = tab;
                           break;
                        }
                     }
                     selectedTab = requestedTab;
                  }
               }
               TicketPagerAdapter adapter = (TicketPagerAdapter) fragment.ticketPager.getAdapter();
               if (adapter != null) {
                  int index = adapter.tabs.indexOf(selectedTab);
                  // A negative index means the tab is not in the adapter, so the first page is
                  // used.
                  int position = index < 0 ? 0 : index;
                  fragment.currentTab = selectedTab;
                  fragment.ticketPager.setCurrentItem(position);
               }
               boolean syncRunning = false;
               if (fragment.getActivity() != null) {
                  Context applicationContext = fragment.getActivity().getApplicationContext();
                  if (TicketSyncWorker.Companion.isRunning(applicationContext)) {
                     syncRunning = true;
                  }
               }
               // A full refresh runs only when no last sync is recorded (the -1 default is below
               // 0) and no sync worker is running. Otherwise, if the activity exists and no sync
               // is running, a download is queued with an empty ticket list. While a sync is
               // running, neither happens.
               if (PreferencesHelper.getLong(fragment.getActivity().getApplicationContext(), PreferenceKey.LAST_TICKET_SYNC, -1L) < 0L && !syncRunning) {
                  fragment.refreshTickets(true, true);
               } else if (fragment.getActivity() != null) {
                  FragmentActivity syncActivity = fragment.getActivity();
                  if (!TicketSyncWorker.Companion.isRunning(syncActivity)) {
                     FragmentActivity downloadActivity = fragment.getActivity();
                     MainThreadGuard.ensureMainThread();
                     ArrayList tickets = new ArrayList<>();
                     MainThreadGuard.ensureMainThread();
                     TicketDownloadWorker.Companion.enqueueWork(downloadActivity, tickets);
                  }
               }
               fragment.getSession().hideDivider();
               fragment.getSession().activity.getToolbarController().setElevation(0.0F);
               fragment.scheduleNextRefresh();
               return;
            }
            fragment.loginContainer.setVisibility(View.VISIBLE);
            fragment.footerText.setVisibility(View.GONE);
            if (fragment.divider != null) {
               fragment.divider.setVisibility(View.GONE);
            }
            fragment.ticketPager.setVisibility(View.GONE);
            fragment.getSession().showDivider();
            fragment.getSession().updateToolbarElevation();
            return;
         }
         case 3: {
            TicketUserEditFragment fragment = (TicketUserEditFragment) this.target;
            TicketUserViewModel2.UiState state = (TicketUserViewModel2.UiState) data;
            // Any state other than Initial is cast to Existing, so a state of another type would
            // throw here.
            if (state == TicketUserViewModel2.UiState.Initial.INSTANCE) {
               fragment.deleteButton.setVisibility(View.GONE);
            } else {
               TicketUser user = ((TicketUserViewModel2.UiState.Existing) state).ticketUser;
               fragment.ticketUser = user;
               TicketView field = fragment.fieldHandler.findField(TicketUserEditFragment.AVATAR_FIELD);
               Bitmap photo = user.getDecodedIcon();
               // The avatar is set read-only, and only when both the form field and a decoded icon
               // exist.
               if (field != null && photo != null) {
                  ProfileImageViewType imageView = (ProfileImageViewType) field.controller;
                  imageView.editable = false;
                  imageView.setBitmap(photo);
               }
               // The user's data is converted to a JSON tree, and its object fills the form fields
               // under the personalization group.
               JsonElement personalization = JsonSupport.gson.toJsonTree(user.getData());
               if (personalization != null) {
                  fragment.fieldHandler.fillFieldValues(personalization.getAsJsonObject(), "personalization");
               }
            }
            return;
         }
         // Kinds 4 and above, and negative kinds, end up here.
         default: {
            TicketUserListFragment fragment = (TicketUserListFragment) this.target;
            List list = (List) data;
            fragment.adapter.submitList(list);
            return;
         }
      }
   }
}
