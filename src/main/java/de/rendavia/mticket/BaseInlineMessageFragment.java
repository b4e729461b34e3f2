/*
 * Fragment base that shows one inline message in the panel with id message_inline. It asks
 * MessagesChecker for messages of the type from getInlineMessageType at these points: on resume,
 * after a message download that succeeds or finds no changes, and on a server time offset change
 * while resumed. onMessageListLoaded filters the list by history and renders the first message
 * into the panel, or hides the panel when none remain. Download and offset listeners are
 * registered in onStart and removed in onStop.
 */
package de.rendavia.mticket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import de.rendavia.mticket.common.ServerTimeOffsetChangedListener;
import de.rendavia.mticket.common.ServiceUtils;
import de.rendavia.mticket.fragment.web.information.ViewInformationFragment;
import de.rendavia.mticket.internal.TickeosLibraryInternal;
import de.rendavia.mticket.model.manifest.Message;

import eos.IdResources;
import eos.StringIds;

import java.util.List;

public abstract class BaseInlineMessageFragment extends BaseCartFragment
		implements
		MessagesHandlerInterface,
		TickeosLibraryMessageDownloadEventListener,
		MessageListLoadedCallback,
		ServerTimeOffsetChangedListener {

	public static final String TAG = "BaseInlineMessageFragment";

	/**
	 * Hosts the inline message views
	 */
	private ViewGroup mMessagePanel;

	private ViewGroup getMessagePanel() {
		return mMessagePanel;
	}

	/**
	 * Requests the messages of this fragment's inline type to update the message panel.
	 */
	private void upDateMessagesView() {
		if (getMessagePanel() != null) {
			MessagesChecker.getInstance().getMessagesOfType(this, getContext(),
					getInlineMessageType());
		}
	}

	@Override
	public void notifyMessageFullscreenDialogCancelClick() {
	}

	@Override
	public void notifyMessageInlineDialogCancelClick() {
		if (getMessagePanel() != null) {
			getMessagePanel().setVisibility(View.GONE);
		}
	}

	@Override
	public void notifyMessageOpenStoreLinkClicked(final String link) {
		if (link != null) {
			final Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse(link));
			startActivity(myIntent);
		} else {
			Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void notifyMessageOpenWebLinkClicked(final String link) {
		// Web links open in a ViewInformationFragment inside the app, which needs a
		// TickeosActivity host for its EosFragmentManager.
		if (link != null) {
			if (!(getActivity() instanceof TickeosActivity)) {
				throw new IllegalStateException("Couldn't perform Action without TickeosActivity");
			}
			final TickeosActivity activity = (TickeosActivity) getActivity();
			final String title =
					activity.getResources().getString(StringIds.eos_ms_headline_information);
			final ViewInformationFragment viewInformationFragment =
					new ViewInformationFragment(link, title);
			activity.getEosFragmentManager().performFragmentTransaction(viewInformationFragment, null, true,
					"ViewInformationFragment");
		} else {
			Toast.makeText(getContext(), "Link Uri ERROR", Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public void onMessageDownloadFailed() {
	}

	@Override
	public void onMessageDownloadNoChanges() {
		upDateMessagesView();
	}

	@Override
	public void onMessageDownloadSuccessful() {
		upDateMessagesView();
	}

	@Override
	public void onMessageListLoaded(final List<Message> messages) {
		// Applies MessagesChecker's history filter before the panel is updated.
		final List<Message> filteredMessages = MessagesChecker.getInstance()
				.filterMessagesByHistory(getContext(), messages);
		// There are no messages to display
		if (filteredMessages == null || filteredMessages.isEmpty()) {
			getMessagePanel().setVisibility(View.GONE);
		}
		// Only the first message is shown
		else {
			getMessagePanel().setVisibility(View.VISIBLE);
			final MessagesHandler messagesHandler =
					new MessagesHandler();
			// This fragment receives the message's cancel and link callbacks.
			messagesHandler.setListener(this);

			messagesHandler.createInlineMessage(getContext(), filteredMessages.get(0), getMessagePanel());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		upDateMessagesView();
	}

	@Override
	public void onServerTimeOffsetChanged(final long newOffset) {
		// Ignored while not resumed, since onResume refreshes the panel anyway.
		if (isResumed()) {
			upDateMessagesView();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart and removed in onStop, so download and offset callbacks only reach
		// a started fragment.
		TickeosLibraryInternal.addMessageDownloadEventListener(this);
		ServiceUtils.addServerTimeOffsetListener(this);
	}

	@Override
	public void onStop() {
		TickeosLibraryInternal.removeMessageDownloadEventListener(this);
		ServiceUtils.removeServerTimeOffsetListener(this);
		super.onStop();
	}

	@Override
	public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mMessagePanel = view.findViewById(IdResources.message_inline);

		if (mMessagePanel != null) {
			// Hidden until onMessageListLoaded has a message to show.
			mMessagePanel.setVisibility(View.GONE);
		}
	}

	/**
	 * Defines the type of message the implementing fragment is supposed to display.
	 *
	 * @return the message type to load
	 */
	protected abstract String getInlineMessageType();

}
