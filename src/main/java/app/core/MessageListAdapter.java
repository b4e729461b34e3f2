/*
 * Shows InfoItem messages in a RecyclerView, drawing each one either as a styled message box or as
 * plain text depending on its style. getItemViewType turns the style's ordinal into one of two
 * view types, and onCreateViewHolder inflates the matching row. onBindViewHolder then renders the
 * item's text as HTML with tappable links. List updates go through ListAdapter, which uses
 * DiffCallback to work out what changed.
 */
package app.core;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.allavan.uptrade.android.fahrinfo.stuttgart.R;

import eos.uptrade.ui_components.EosUiMessageBox;
import eos.uptrade.ui_components.EosUiText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class MessageListAdapter extends ListAdapter<InfoItem, RecyclerView.ViewHolder> {
    static {
        // Creates a Companion instance when the class loads; the instance is not stored.
        new Companion();
    }

    public MessageListAdapter() {
        super(new DiffCallback());
    }

    /**
     * Ordinals 0 to 2 share view type 0 (message box) and ordinal 3 gets view type 1 (plain text);
     * any other ordinal throws. For example, an item whose style ordinal is 1 gets type 0 and is
     * later bound as a box in the WARNING state.
     */
    @Override public final int getItemViewType(int position) {
        switch (getItem(position).style.ordinal()) {
            case 0:
            case 1:
            case 2:
                return 0;
            case 3:
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Chooses how to bind by the holder's class rather than by the view type. It relies on
     * onCreateViewHolder making a MessageBoxViewHolder for type 0 and a PlainMessageViewHolder for
     * type 1; any other holder is left untouched.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageBoxViewHolder) {
            MessageBoxViewHolder boxHolder = (MessageBoxViewHolder) holder;
            var message = getItem(position);
            Intrinsics.checkNotNullExpressionValue(message, "getItem(...)");
            EosUiMessageBox messageBox = boxHolder.binding.messageBox;
            InfoStyle type = message.style;
            EosUiMessageBox.State state;
            // Only ordinals 0 to 2 reach this holder, matching getItemViewType. Ordinal 3 would
            // throw here because plain items belong to the other holder.
            switch (type.ordinal()) {
                case 0:
                    state = EosUiMessageBox.State.SUCCESS;
                    break;
                case 1:
                    state = EosUiMessageBox.State.WARNING;
                    break;
                case 2:
                    state = EosUiMessageBox.State.ERROR;
                    break;
                default:
                    throw new IllegalArgumentException("Unexpected type " + type + " in BoxViewHolder");
            }
            messageBox.setMessageBoxState(state);
            // The text is parsed as HTML in legacy mode. The movement method is set on the box's
            // inner text view so that links in that HTML respond to taps.
            messageBox.setText(Html.fromHtml(message.text, Html.FROM_HTML_MODE_LEGACY));
            ((TextView) messageBox.findViewById(R.id.eos_ui_messagebox_text))
                    .setMovementMethod(LinkMovementMethod.getInstance());
        } else if (holder instanceof PlainMessageViewHolder) {
            PlainMessageViewHolder plainHolder = (PlainMessageViewHolder) holder;
            var message = getItem(position);
            Intrinsics.checkNotNullExpressionValue(message, "getItem(...)");
            TextPairBinding binding = plainHolder.binding;
            // Uses the same HTML parsing and link handling as the box path, applied to the
            // binding's secondText.
            binding.secondText.setText(Html.fromHtml(message.text, Html.FROM_HTML_MODE_LEGACY));
            binding.secondText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The view type comes from getItemViewType, so only 0 and 1 are expected and anything else
     * throws. Rows are inflated without attaching to the parent because RecyclerView adds the item
     * view itself.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.eos_mob_billing__detail_message_list_row_message_item, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The layout's root must itself be an EosUiMessageBox, otherwise this cast throws
                // ClassCastException.
                EosUiMessageBox box = (EosUiMessageBox) view;
                return new MessageBoxViewHolder(new MessageBoxPresenter(box));
            }
            case 1: {
                View view = inflater.inflate(R.layout.eos_mob_billing__detail_message_list_row_detail_message_plain, parent,
                        false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                EosUiText text = (EosUiText) view;
                // The single EosUiText root fills both slots of the TextPairBinding, so whichever
                // slot the binder uses refers to the row's root view.
                return new PlainMessageViewHolder(new TextPairBinding(text, text));
            }
            default:
                throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
    }

    public static final class Companion {}

    // Ordinal table for InfoStyle; it is filled but not kept.
    public static final class MessageTypeMapping  {
        static {
            int[] mapping = new int[InfoStyle.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                InfoStyle type = InfoStyle.SUCCESS;
                mapping[1] = 2;
            } catch (NoSuchFieldError e2) {
            }
            try {
                InfoStyle type = InfoStyle.SUCCESS;
                mapping[2] = 3;
            } catch (NoSuchFieldError e3) {
            }
            try {
                InfoStyle type = InfoStyle.SUCCESS;
                mapping[3] = 4;
            } catch (NoSuchFieldError unused) {
            }
        }
    }

    /**
     * Treats two items as the same entry only when they are fully equal, so both checks always
     * give the same answer. An item whose content changes therefore counts as a removal plus an
     * insertion rather than an in-place update.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<InfoItem> {
        @Override
        public final boolean areItemsTheSame(InfoItem oldItem, InfoItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(InfoItem oldItem, InfoItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

}
