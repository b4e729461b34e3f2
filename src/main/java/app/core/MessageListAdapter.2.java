/*
 * Shows MessageBox items in a RecyclerView as message box views, diffing lists through
 * ItemDiffCallback5. Binding maps each message level to a box state, sets the text and wires
 * buttons or a whole-box click from the item's actions. Items with a countdown get a coroutine job
 * stored on the view holder, started when the view is attached and cancelled when it is detached
 * or attached again; jobs run in the supplied lifecycle scope on the main dispatcher.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiMessageBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.NoWhenBranchMatchedException;

public final class MessageListAdapter extends ListAdapter {
	/**
	 * Lifecycle scope that owns the countdown jobs, so they also stop when that lifecycle ends.
	 */
	public final CoroutineScopeHolder scope;
	public final Function1<MessageEvent, Unit> onItemAction;

	public MessageListAdapter(LifecycleCoroutineScopeImpl scope, Function1 onItemAction) {
		super(new ItemDiffCallback5());
		this.scope = scope;
		this.onItemAction = onItemAction;
	}

	public final class MessageViewHolder extends RecyclerView.ViewHolder {
		public static final int DEFAULT_STATE;
		public final MessageBoxPresenter binding;
		public final EosUiMessageBox messageBox;
		/**
		 * Countdown job currently running for this holder, or null.
		 */
		public Job job;

		static {
			DEFAULT_STATE = 0;
		}

		public MessageViewHolder(MessageBoxPresenter binding) {
			super(binding.messageBox);
			this.binding = binding;
			EosUiMessageBox root = binding.messageBox;
			Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
			this.messageBox = root;
		}

		public final class StateMappings {
			// Ordinal mapping of the message levels.
			static {
				int[] mapping = new int[MessageLevel.values().length];
				try {
					mapping[0] = 1;
				} catch (NoSuchFieldError e) {
				}
				try {
					MessageLevel level = MessageLevel.ERROR;
					mapping[1] = 2;
				} catch (NoSuchFieldError e) {
				}
				try {
					MessageLevel level = MessageLevel.ERROR;
					mapping[2] = 3;
				} catch (NoSuchFieldError e) {
				}
				try {
					MessageLevel level = MessageLevel.ERROR;
					mapping[3] = 4;
				} catch (NoSuchFieldError e) {
				}
			}
		}
	}

	/**
	 * Splits a count of seconds into whole minutes and leftover seconds: 125 gives 02:05, and
	 * minutes are not capped at 59, so 3725 gives 62:05.
	 */
	public static String formatDuration(long duration) {
		TimeUnit timeUnit = TimeUnit.SECONDS;
		long minutes = timeUnit.toMinutes(duration);
		long seconds = duration - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(duration));
		Object[] args = new Object[]{minutes, seconds};
		String result = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
		Intrinsics.checkNotNullExpressionValue(result, "format(format, *args)");
		return result;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.eos_cibo__item_message_box, parent, false);
		// The inflated root must itself be the message box view; the cast below fails otherwise.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		} else {
			EosUiMessageBox root = (EosUiMessageBox) rootView;
			MessageBoxPresenter bindingBox = new MessageBoxPresenter(root);
			return new MessageViewHolder(bindingBox);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
		Object itemObject = this.getItem(position);
		Intrinsics.checkNotNullExpressionValue(itemObject, "getItem(...)");
		MessageBox item = (MessageBox) itemObject;
		MessageType messageType = item.type;
		EosUiMessageBox.State state;
		// Level ordinals 0 to 3 map to error, warning, success and info; any other ordinal throws
		// NoWhenBranchMatchedException.
		switch (messageType.level.ordinal()) {
			case 0 -> state = EosUiMessageBox.State.ERROR;
			case 1 -> state = EosUiMessageBox.State.WARNING;
			case 2 -> state = EosUiMessageBox.State.SUCCESS;
			case 3 -> state = EosUiMessageBox.State.INFO;
			default -> throw new NoWhenBranchMatchedException();
		}

		EosUiMessageBox messageBoxBinding = messageViewHolder.messageBox;
		messageBoxBinding.setMessageBoxState(state);
		// Countdown items get no text here; their holder's job is started on attach instead.
		if (item.countdownTime == null) {
			Context context = messageViewHolder.binding.messageBox.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
			messageBoxBinding.setText(messageType.text.resolve(context));
		}

		MessageAction2 actionLeft = item.actionLeft;
		MessageAction2 actionRight = item.actionRight;
		// Holders are recycled, so every branch sets both button texts and the whole-box listener,
		// leaving nothing from a previous item.
		if (actionLeft != null && actionRight != null) {
			messageBoxBinding.setOnClickListener(null);
			messageBoxBinding.setButtonLeftText(messageViewHolder.itemView.getResources().getString(actionLeft.text));

			messageBoxBinding.setOnClickListenerButtonLeft(
					new ClickHandler4(this, item, 0));
			messageBoxBinding.setButtonRightText(messageViewHolder.itemView.getResources().getString(
					actionRight.text));
			messageBoxBinding.setOnClickListenerButtonRight(
					new ClickAction2(0, this, item));
		} else if (actionLeft != null && !messageType.persistent) {
			messageBoxBinding.setOnClickListener(null);
			messageBoxBinding.setButtonLeftText(messageViewHolder.itemView.getResources().getString(actionLeft.text));
			messageBoxBinding.setOnClickListenerButtonLeft(
					new ClickHandler5(0, this, item));
			messageBoxBinding.setButtonRightText("");
		} else if (actionRight != null && messageType instanceof MessageType.WithAction) {
			messageBoxBinding.setOnClickListener(null);
			messageBoxBinding.setButtonLeftText(messageViewHolder.itemView.getResources().getString(actionRight.text));
			messageBoxBinding.setOnClickListenerButtonLeft(
					new ClickHandler(1, this, item));
			messageBoxBinding.setButtonRightText("");
		} else {
			messageBoxBinding.setButtonLeftText("");
			messageBoxBinding.setButtonRightText("");
			// Without buttons, a left action still makes the whole box clickable.
			if (actionLeft != null) {
				messageBoxBinding.setOnClickListener(
						new ClickHandler4(this, item, 1));
			} else {
				messageBoxBinding.setOnClickListener(null);
			}
		}

	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
		MessageBox item = (MessageBox) this.getItem(messageViewHolder.getBindingAdapterPosition());
		Long countdownTime = item.countdownTime;
		Job job = messageViewHolder.job;
		// Any previous job is cancelled first, so a reattached holder never runs two countdowns.
		if (job != null) {
			job.cancel(null);
		}

		if (countdownTime != null) {
			CoroutineDispatcher dispatcher = Dispatchers.Default;
			MainCoroutineDispatcher mainDispatcher = MainDispatcher.Main.getImmediate();
			messageViewHolder.job = kotlinx.coroutines.BuildersKt.launch(this.scope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountdownCoroutine(countdownTime, this, messageViewHolder, item, null));
		}

	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		Job job = ((MessageViewHolder) holder).job;
		// Stops the countdown while the view is off screen; attaching it again starts a new job.
		if (job != null) {
			job.cancel(null);
		}

	}

}
