/*
 * Screen that lists ticket users, with one entry for the user themself and one for adding a user.
 * onAttach injects the fields and onCreate builds the view model from the injected factory.
 * onCreateView inflates the list, marks the current selection from TICKETUSER_ID_ARG and sets up
 * navigation and avatars, and onViewCreated observes all ticket users from the repository through
 * a UiUpdateConsumer bound to this fragment. Editing opens TicketUserEditFragment with request
 * code 24, onActivityResult passes the edited user back when its id matches the selected id, and
 * onTicketAdded returns the given user and navigates back.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import de.rendavia.mticket.TickeosActivity;

import eos.uptrade.ui_components.AvatarData;
import eos.uptrade.ui_components.EosUiAvatar;
import eos.uptrade.ui_components.EosUiListItem;
import androidx.lifecycle.ViewModelKt;

public class TicketUserListFragment extends BaseFragment implements TicketUserListener {
    /**
     * Extra key for the chosen TicketUser in result intents; the class-name prefix keeps it
     * distinct from other extras.
     */
    public static final String TICKETUSER_ARG = TicketUserListFragment.class.getName() + ".TICKETUSER";
    /**
     * Argument key for the selected user's id; the value -1 checks the entry for the user
     * themself.
     */
    public static final String TICKETUSER_ID_ARG = TicketUserListFragment.class.getName() + ".TICKETUSER_ID";
    /**
     * Created in onCreateView only when still null, so the same adapter is reused when the view is
     * recreated.
     */
    public StationAdapter adapter;
    /**
     * Must be set before onCreate uses it to build the view model; the injection in onAttach runs
     * first.
     */
    public ViewModelFactory viewModelFactory;
    public MobileShopSession session;
    public TicketUserViewModel viewModel;

    public TicketUserListFragment() {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 24 is the request code set in showDetail.
        if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            TicketUser ticketUser = (TicketUser) intent.getParcelableExtra(TicketUserEditFragment.TICKET_USER_KEY_ALIAS);
            BaseBundle baseBundle = getArguments();
            // The result is forwarded only when the edited user is the selected one; a missing id
            // argument yields -1 for this comparison.
            if (ticketUser != null && baseBundle != null && ticketUser.getId() == baseBundle.getLong(TICKETUSER_ID_ARG, -1L)) {
                Intent intent2 = new Intent();
                intent2.putExtra(TICKETUSER_ARG, ticketUser);
                // -1 is the value of Activity.RESULT_OK.
                deliverResult(-1, intent2);
            }
        }
        // super runs for every request code, so any other result handling is kept.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs right after attach, so injected fields are ready when onCreate runs.
        ServiceLocator.get(context).inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider returns the existing TicketUserViewModel for this fragment if one
        // exists, so it survives configuration changes.
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this, this.viewModelFactory).get(TicketUserViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.eos_ms_tickeos_fragment_ticketuserlist, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.listview_ticket_user);
        EosUiListItem eosUiListItem = (EosUiListItem) inflate.findViewById(R.id.add_ticket_user);
        EosUiListItem eosUiListItem2 = (EosUiListItem) inflate.findViewById(R.id.ticket_user_me);
        if (this.adapter == null) {
            this.adapter = new StationAdapter(this);
        }
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String str = TICKETUSER_ID_ARG;
            // Bundle.getLong returns 0 for a missing key, so only an explicit -1 checks the entry
            // for the user themself.
            if (arguments.getLong(str) == -1) {
                eosUiListItem2.setChecked(true);
            }
            // The adapter is given the selected id as well, whatever its value.
            this.adapter.selectedId = getArguments().getLong(str);
        }
        recyclerView.setAdapter(this.adapter);
        // This fragment supplies the context menu for the list.
        recyclerView.setOnCreateContextMenuListener(this);
        // Navigation is hidden and the ticket-user title hint is set while this list is shown.
        getSession().hideNavigation();
        getSession().setHintResource(R.string.eos_ms_tickeos_title_ticketuser);
        // ClickAction with code 11, bound to this fragment, handles clicks on the add entry.
        eosUiListItem.setOnClickListener(new ClickAction(11, this));
        if (eosUiListItem2.getAvatarView() != null) {
            EosUiAvatar avatarView = eosUiListItem2.getAvatarView();
            Context context = getContext();
            Object lock = ContextCompat.class;
            // The self entry's avatar shows the person icon by default.
            avatarView.setAccessoryViewIconDrawable(ContextCompat.getDrawable(context, R.drawable.eos_ui_ic_person));
        }
        // With account login, non-empty initials from the context replace the default avatar on
        // the self entry.
        if (this.session.usesAccountLogin()) {
            String initials = InitialsUtil.getInitials(requireContext());
            if (eosUiListItem2.getAvatarView() != null && !initials.isEmpty()) {
                eosUiListItem2.getAvatarView().setAvatarData(new AvatarData.Initials(initials));
            }
        }
        eosUiListItem2.setOnClickListener(new ListItemClickListener(this, eosUiListItem2));
        return inflate;
    }

    public final void showDetail(TicketUser ticketUser) {
        Fragment ticketUserEditFragment = new TicketUserEditFragment(ticketUser);
        // Request code 24 routes the edit screen's result back to onActivityResult here.
        ticketUserEditFragment.setTargetFragment(this, 24);
        TickeosActivity baseActivity = this.mActivity;
        // The edit screen is shown under this fragment's tag plus ".DETAIL".
        baseActivity.getFragmentNavigator().showFragment(ticketUserEditFragment, null, true, getTag() + ".DETAIL");
    }

    @Override
    public final void onTicketAdded(TicketUser ticketUser) {
        Intent intent = new Intent();
        intent.putExtra(TICKETUSER_ARG, ticketUser);
        // Returns the added user with result code -1 (RESULT_OK), then leaves this screen.
        deliverResult(-1, intent);
        navigateBack();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view does not pile up observers.
        FlowLiveDataConversions.asLiveData(this.viewModel.ticketUserRepository.getAll()).observe(getViewLifecycleOwner(), new UiUpdateConsumer(4, this));
    }

    @Override
    public final void onTicketRemoved(TicketUser ticketUser) {
        // Opens the edit screen for the given user.
        showDetail(ticketUser);
    }

    @Override
    public final void onTicketUpdated(TicketUser ticketUser) {
        TicketUserViewModel ticketUserViewModel = this.viewModel;
        ticketUserViewModel.getClass();
        // Runs DeleteTicketUserContinuation for this user in the view model's scope, so it is
        // cancelled when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(ticketUserViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteTicketUserContinuation(ticketUserViewModel, ticketUser).invoke(continuation));
    }

    @Override
    public final boolean requiresAuthentication() {
        // This screen can be shown without authentication.
        return false;
    }

    public TicketUserListFragment(int i) {}
}
