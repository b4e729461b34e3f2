/*
 * Routes each posted value by kind to one of five fragment handlers, casting both the fragment and
 * the value to the types that kind expects. Kind 0 filters a list of messages by their display
 * history and shows each survivor inline, fullscreen or as a dialog. Kind 1 updates a favorites
 * list and its empty view, kind 2 replaces a product adapter's items, and kind 3 stores location
 * candidates. Any other kind updates a ticket list's top banner. A kind that does not match the
 * fragment's class fails with ClassCastException.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.model.manifest.Message;

import eos.uptrade.ui_components.EosUiButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class FragmentObserverAdapter
        implements ValueCallback3 {
    /**
     * Fixed at construction and selects the branch of accept; 0 to 3 are explicit, and every other
     * value falls to the ticket banner branch.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentObserverAdapter(int kind, androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object object) {
        int n = this.kind;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (n) {
            case 0: {
                BaseInfoDialogFragment host = (BaseInfoDialogFragment) fragment;
                List list = (List) object;
                // With the flag off, the message list is ignored entirely, including the inline
                // view's visibility.
                if (FeatureFlags.messagesEnabled) {
                    // The presenter is created once per host and reused on later emissions, but
                    // its listener is assigned again each time.
                    if (host.messagePresenter == null) {
                        MessagePresenter presenter = new MessagePresenter();
                        presenter.owner = host;
                        host.messagePresenter = presenter;
                    }
                    host.messagePresenter.listener = host;
                    MessageViewModel model = host.viewModel;
                    // The day, week and month boundaries are all derived from this time, not from
                    // Calendar's own current time.
                    long now = model.getNetworkTimeUtils().currentTime();
                    Date date = new Date(now);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    Date dayStart = new Date(calendar.getTimeInMillis());
                    // Steps back to the locale's first day of the week. Example: Thursday (5) with
                    // Monday first (2) gives (5 − 2 + 7) % 7 = 3 days back. Sunday (1) with Monday
                    // first gives 6, and the + 7 keeps that value from going negative.
                    calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
                    Date weekStart = new Date(calendar.getTimeInMillis());
                    // The calendar is mutated in place; the month boundary is rebuilt from the
                    // day start, since the week start may fall in the previous month.
                    calendar.setTime(dayStart);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    Date monthStart = new Date(calendar.getTimeInMillis());
                    // drop messages that were already shown within their display frequency
                    Iterator iterator = list.iterator();
                    // Removal goes through the iterator, so the list can shrink while it is
                    // walked. The checks run in order, and the first one that matches drops the
                    // message.
                    while (iterator.hasNext()) {
                        Message message = (Message) iterator.next();
                        // closed in this session: dropped whichever stored result comes, also one read before the close
                        if (MessageSession.closedIds.contains(message.getId())) {
                            iterator.remove();
                            continue;
                        }
                        MessageHistory state = message.getHistory();
                        // A message with no history passes every rule below and stays in the list.
                        if (state != null) {
                            Date lastShown = state.getLastShownDate();
                            Date lastClosed = state.getLastCancelDate();
                            // areEqual is null-safe. A message cancelled in the current session is
                            // dropped, and so is one whose stored cancel session id is null while
                            // currentId is also null.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(MessageSession.currentId, state.getLastCancelSessionId())) {
                                iterator.remove();
                                continue;
                            }
                            if (state.isNeverShowAgain()) {
                                iterator.remove();
                                continue;
                            }
                            // A "once" message is dropped as soon as any session has recorded a
                            // cancel for it, that is, a non-null, non-empty session id.
                            if (state.getLastCancelSessionId() != null && !kotlin.jvm.internal.Intrinsics.areEqual(state.getLastCancelSessionId(), "") && kotlin.jvm.internal.Intrinsics.areEqual(message.getInterval(), "once")) {
                                iterator.remove();
                                continue;
                            }
                            if (lastShown != null) {
                                // A "daily" message needs both a show since today's start and a
                                // recorded close to be dropped. "weekly" and "monthly" only need
                                // the last show to fall on or after their boundary, and other
                                // intervals are never dropped by date.
                                if (lastShown.getTime() >= dayStart.getTime() && kotlin.jvm.internal.Intrinsics.areEqual(message.getInterval(), "daily") && lastClosed != null) {
                                    iterator.remove();
                                    continue;
                                }
                                if (lastShown.getTime() >= weekStart.getTime() && kotlin.jvm.internal.Intrinsics.areEqual(message.getInterval(), "weekly")) {
                                    iterator.remove();
                                    continue;
                                }
                                if (lastShown.getTime() >= monthStart.getTime() && kotlin.jvm.internal.Intrinsics.areEqual(message.getInterval(), "monthly")) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // The inline view is hidden only when nothing survives filtering; a surviving
                    // list with no inline message leaves the view as it was.
                    if (!list.isEmpty()) {
                        for (Message message : (List<Message>) list) {
                            String type = message.getType();
                            // getType() must be non-null, since a switch on a null string throws
                            // NullPointerException; unknown types are skipped.
                            switch (type) {
                                case "inline_cart":
                                case "inline_dashboard":
                                    // Shown only for the type matching this host's
                                    // getTitleResource() and only while the inline view is gone,
                                    // so once one inline message is displayed, later ones in the
                                    // same list are skipped.
                                    if (host.getTitleResource().equals(message.getType()) && host.inlineMessageView.getVisibility() == View.GONE) {
                                        host.inlineMessageView.setVisibility(View.VISIBLE);
                                        MessagePresenter presenter = host.messagePresenter;
                                        Context context = host.requireContext();
                                        String sessionId = MessageSession.currentId;
                                        View view = host.inlineMessageView;
                                        TextView headlineView = (TextView) view.findViewById(R.id.message_inline_headline);
                                        TextView subtitleView = (TextView) view.findViewById(R.id.message_inline_subtitle);
                                        EosUiButton firstButton = (EosUiButton) view.findViewById(R.id.message_inline_button_1);
                                        EosUiButton secondButton = (EosUiButton) view.findViewById(R.id.message_inline_button_2);
                                        EosUiButton thirdButton = (EosUiButton) view.findViewById(R.id.message_inline_button_3);
                                        EosUiButton cancelButton = (EosUiButton) view.findViewById(R.id.message_inline_button_cancel);
                                        // The view is reused, so every part is hidden first and
                                        // only the parts with content are shown again.
                                        headlineView.setVisibility(View.GONE);
                                        subtitleView.setVisibility(View.GONE);
                                        firstButton.setVisibility(View.GONE);
                                        secondButton.setVisibility(View.GONE);
                                        thirdButton.setVisibility(View.GONE);
                                        cancelButton.setVisibility(View.GONE);
                                        String headline = message.getTitle();
                                        if (headline != null) {
                                            headlineView.setText(headline);
                                            headlineView.setVisibility(View.VISIBLE);
                                        }
                                        String text = message.getContent();
                                        if (text != null) {
                                            subtitleView.setText(text);
                                            subtitleView.setVisibility(View.VISIBLE);
                                        }
                                        // At most three action buttons are bound, at indices 0 to
                                        // 2; further actions get no button.
                                        List<MessageAction> buttons = message.getActionButtonsWithoutCancel();
                                        if (buttons.size() > 0) {
                                            presenter.bindActionButton(context, sessionId, 0, firstButton, message, buttons);
                                        }
                                        if (buttons.size() > 1) {
                                            presenter.bindActionButton(context, sessionId, 1, secondButton, message, buttons);
                                        }
                                        if (buttons.size() > 2) {
                                            presenter.bindActionButton(context, sessionId, 2, thirdButton, message, buttons);
                                        }
                                        if (message.getActionCancel() != null) {
                                            presenter.bindCancelButton(context, sessionId, cancelButton, message.getActionCancel(), message);
                                            cancelButton.setVisibility(View.VISIBLE);
                                        }
                                        // Reported as shown only after every button is bound.
                                        presenter.reportShown(context, message, sessionId);
                                    }
                                    continue;
                                case "fullscreen_launch":
                                    // Opens only when the host has no fullscreen dialog yet;
                                    // nothing here sets the field back to null, so this path shows
                                    // at most one such dialog per host.
                                    if (host.fullscreenDialog == null) {
                                        host.fullscreenDialog = new Dialog(host.requireContext(), R.style.eos_ms_CustomFullscreenDialogTheme);
                                        host.fullscreenDialog.setCancelable(true);
                                        host.fullscreenDialog.show();
                                        View view = (RelativeLayout) LayoutInflater.from(host.requireContext())
                                                .inflate(R.layout.eos_ms_tickeos_message_fullscreen_launch, null);
                                        host.fullscreenDialog.setContentView(view);
                                        MessagePresenter presenter = host.messagePresenter;
                                        Context context = host.requireContext();
                                        String sessionId = MessageSession.currentId;
                                        WebView webView = (WebView) view.findViewById(R.id.webview);
                                        EosUiButton firstButton = (EosUiButton) view.findViewById(R.id.message_fullscreen_button_1);
                                        EosUiButton secondButton = (EosUiButton) view.findViewById(R.id.message_fullscreen_button_2);
                                        EosUiButton thirdButton = (EosUiButton) view.findViewById(R.id.message_fullscreen_button_3);
                                        EosUiButton cancelButton = (EosUiButton) view.findViewById(R.id.message_fullscreen_button_cancel);
                                        // The content is loaded as UTF-8 HTML with an empty base
                                        // URL and an empty history URL.
                                        webView.loadDataWithBaseURL("", message.getContent(), "text/html", "UTF-8", "");
                                        firstButton.setVisibility(View.GONE);
                                        secondButton.setVisibility(View.GONE);
                                        thirdButton.setVisibility(View.GONE);
                                        cancelButton.setVisibility(View.GONE);
                                        List<MessageAction> buttons = message.getActionButtonsWithoutCancel();
                                        if (buttons.size() > 0) {
                                            presenter.bindActionButton(context, sessionId, 0, firstButton, message, buttons);
                                        }
                                        if (buttons.size() > 1) {
                                            presenter.bindActionButton(context, sessionId, 1, secondButton, message, buttons);
                                        }
                                        if (buttons.size() > 2) {
                                            presenter.bindActionButton(context, sessionId, 2, thirdButton, message, buttons);
                                        }
                                        if (message.getActionCancel() != null) {
                                            cancelButton.setText(message.getActionCancel().getTitle());
                                            presenter.bindCancelButton(context, sessionId, cancelButton, message.getActionCancel(), message);
                                            cancelButton.setVisibility(View.VISIBLE);
                                        }
                                        presenter.reportShown(context, message, sessionId);
                                    }
                                    continue;
                                case "dialog_launch": {
                                    MessagePresenter presenter = host.messagePresenter;
                                    String sessionId = MessageSession.currentId;
                                    Context context = host.requireContext();
                                    // A fresh builder replaces the presenter's previous one even
                                    // when the check below then skips the message.
                                    presenter.dialogBuilder = new AlertDialog.Builder(context);
                                    // While presenter.dialog is non-null, every later dialog
                                    // message is skipped.
                                    if (presenter.dialog != null) {
                                        continue;
                                    }
                                    String headline = message.getTitle();
                                    if (headline != null) {
                                        presenter.dialogBuilder.setTitle(headline);
                                    }
                                    String text = message.getContent();
                                    if (text != null) {
                                        presenter.dialogBuilder.setMessage(text);
                                    }
                                    // Takes getActions() rather than
                                    // getActionButtonsWithoutCancel(); up to three of them become
                                    // dialog buttons at positions 0 to 2.
                                    List<MessageAction> buttons = message.getActions();
                                    if (buttons.size() > 0) {
                                        presenter.addDialogButton(context, sessionId, presenter.dialogBuilder, buttons.get(0), message, 0);
                                    }
                                    if (buttons.size() > 1) {
                                        presenter.addDialogButton(context, sessionId, presenter.dialogBuilder, buttons.get(1), message, 1);
                                    }
                                    if (buttons.size() > 2) {
                                        presenter.addDialogButton(context, sessionId, presenter.dialogBuilder, buttons.get(2), message, 2);
                                    }
                                    // With no actions, the dialog still gets one button: a new
                                    // cancel action titled from the dialog-cancel string resource.
                                    if (buttons.isEmpty()) {
                                        MessageAction cancel = new MessageAction();
                                        cancel.cancel();
                                        cancel.setTitle(context.getResources().getString(R.string.eos_ms_dialog_cancel));
                                        presenter.addDialogButton(context, sessionId, presenter.dialogBuilder, cancel, message, 0);
                                    }
                                    AlertDialog.Builder params = presenter.dialogBuilder;
                                    params.setCancelable(true);
                                    // The dialog is cancelable, and cancelling it goes to
                                    // MessageCancelListener with the same context, session and
                                    // message.
                                    params.setOnCancelListener(new MessageCancelListener(presenter, context, sessionId, message));
                                    presenter.reportShown(context, message, sessionId);
                                    // Storing the shown dialog makes the check above skip later
                                    // dialog messages.
                                    presenter.dialog = presenter.dialogBuilder.show();
                                    continue;
                                }
                                default:
                                    continue;
                            }
                        }
                    } else {
                        host.inlineMessageView.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 1: {
                FavoriteListFragment favorites = (FavoriteListFragment) fragment;
                List list = (List) object;
                // The empty view is toggled and faded through alpha, and the list is submitted to
                // the adapter in both cases.
                if (list.isEmpty()) {
                    favorites.emptyView.setVisibility(View.VISIBLE);
                    favorites.emptyView.animate().alpha(1.0F);
                } else {
                    favorites.emptyView.setVisibility(View.GONE);
                    favorites.emptyView.animate().alpha(0.0F);
                }
                favorites.adapter.submitList(list);
                return;
            }
            case 2: {
                ProductListFragment2 products = (ProductListFragment2) fragment;
                List list = (List) object;
                ProductAdapter adapter = products.productAdapter;
                // Replaces the adapter's items wholesale before refresh, then makes the list
                // visible.
                adapter.items = list;
                adapter.refresh();
                products.recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                LocationFragment locationFragment = (LocationFragment) fragment;
                locationFragment.remoteCandidates = (List) object;
                // The candidates are always stored, but the list is rebuilt only in mode 0.
                if (locationFragment.mode == 0) {
                    locationFragment.refreshList();
                }
                return;
            }
            default: {
                TicketListFragment2 ticketList = (TicketListFragment2) fragment;
                TicketOverview overview = (TicketOverview) object;
                TicketAdapter2 adapter = ticketList.adapter;
                // The banner occupies row 0, and comparing the old and new banner picks the
                // notification: none to some inserts, some to some changes, some to none removes,
                // and none to none notifies nothing.
                TicketOverview previous = adapter.pendingBanner;
                RecyclerView.Adapter observable = adapter;
                if (previous == null) {
                    if (overview != null) {
                        observable.notifyItemRangeInserted(0, 1);
                    }
                } else if (overview != null) {
                    observable.notifyItemRangeChanged(0, 1, null);
                } else {
                    observable.notifyItemRangeRemoved(0, 1);
                }
                // The new banner is stored after the notification, then the empty view is updated
                // to match.
                adapter.pendingBanner = overview;
                ticketList.updateEmptyView();
                return;
            }
        }
    }
}
