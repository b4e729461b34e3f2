/*
 * Builds a row of overlapping EosUiAvatar views from a list of AvatarData. Each setAvatarStack
 * call removes the avatars created before and builds new ones, showing at most four, each shifted
 * right by 20 dp more than the previous one. With more than four entries, the fourth avatar's
 * accessory shows how many were left out. The stack hides itself when the list is empty, and
 * setEnabled passes the state to the avatars currently shown.
 */
package eos.uptrade.ui_components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.ContextAttrExtensionsKt;
import eos.uptrade.ui_components.utility.ConversionKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EosUiAvatarStack extends FrameLayout {
    private List<? extends AvatarData> avatarStack;
    /**
     * The avatar views created by the last update, in list order; updateAvatars adds them and
     * later removes them as children.
     */
    private List<EosUiAvatar> avatars;


    public final List<EosUiAvatar> getAvatarStackViews() {
        return this.avatars;
    }

    public EosUiAvatarStack(Context context) {
        this(context, null, 0);
    }

    public EosUiAvatarStack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EosUiAvatarStack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.avatars = new ArrayList<>();
        this.avatarStack = Collections.emptyList();
        inflate(context, R.layout.eos_ui_avatar_stack_layout, this);
    }

    public final List<AvatarData> getAvatarStack() {
        // Unchecked cast of the stored wildcard list; callers get back the list passed to
        // setAvatarStack.
        return (List<AvatarData>) this.avatarStack;
    }

    public final void setAvatarStack(List<? extends AvatarData> value) {
        this.avatarStack = value;
        this.updateAvatars(value);
    }

    private final void updateAvatars(List<? extends AvatarData> list) {
        // Only views this class created are removed; children inflated from the layout stay in
        // place.
        for (EosUiAvatar oldAvatar : this.avatars) {
            this.removeView(oldAvatar);
        }
        this.avatars.clear();

        int visibility = 0;
        int sizeOfAvatarStack = list.size();
        // At most four avatars are shown; the fourth gets a "+N" badge for the rest.
        int numberOfAvatarsToRender = sizeOfAvatarStack <= 4 ? list.size() : 4;
        int index = 0;

        for (; index < numberOfAvatarsToRender; ++index) {
            // Created without attributes, so each avatar uses the default 40 dp size and theme
            // colours.
            EosUiAvatar avatar = new EosUiAvatar(this.getContext());
            avatar.setAvatarData(list.get(index));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The left margin grows by 20 dp per index (0, 20, 40, 60 dp), so each 40 dp avatar
            // covers half of the one before it.
            params.setMargins(ConversionKt.dpToPx(20, this.getContext()) * index, 0, 0, 0);
            avatar.setLayoutParams(params);
            avatar.setHasBorder(true);
            this.avatars.add(avatar);
            this.addView(avatar);
        }

        // For example, seven entries show four avatars, and the fourth gets accessory type 2 with
        // the text "+3" on an eosUiColorError background.
        if (list.size() > 4) {
            this.avatars.get(3).setAccessoryViewType(2);
            this.avatars.get(3).setAccessoryViewText("+" + (list.size() - 4));
            EosUiAvatar lastAvatar = this.avatars.get(3);
            lastAvatar.setAccessoryViewBackgroundTint(ContextAttrExtensionsKt.resolveColorStateListAttr(this.getContext(), R.attr.eosUiColorError));
        }

        if (list.isEmpty()) {
            // 8 is View.GONE; otherwise the initial 0, View.VISIBLE, is applied.
            visibility = 8;
        }

        this.setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EosUiAvatar avatar : this.avatars) {
            avatar.setEnabled(enabled);
        }

    }
}
