/*
 * Immutable bundle of seven UI token groups covering buttons, icon, avatar, user card and progress
 * bar, each built from its 0 default. Equality and the text form cover all seven groups. The hash
 * folds in the first six groups and then the progress bar's content color.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class EosUiTokens {
    public final EosUiAvatarTokens avatar;
    public final EosUiIconTokens icon;
    public final EosUiPrimaryButtonTokens primaryButton;
    public final ProgressBarTokens progressBar;
    public final SecondaryButtonTokens secondaryButton;
    public final SelectionButtonTokens selectionButton;
    public final UserCardTokens userCard;

    public EosUiTokens() {
        this(0);
    }

    /**
     * The int argument is never read; each group is built with its own 0 argument.
     */
    public EosUiTokens(int ignored) {
        EosUiPrimaryButtonTokens primaryButton = new EosUiPrimaryButtonTokens(0);
        SecondaryButtonTokens secondaryButton = new SecondaryButtonTokens(0);
        SelectionButtonTokens selectionButton = new SelectionButtonTokens(0);
        EosUiIconTokens icon = new EosUiIconTokens(0);
        EosUiAvatarTokens avatar = new EosUiAvatarTokens(0);
        UserCardTokens userCard = new UserCardTokens(0);
        ProgressBarTokens progressBar = new ProgressBarTokens(0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.selectionButton = selectionButton;
        this.icon = icon;
        this.avatar = avatar;
        this.userCard = userCard;
        this.progressBar = progressBar;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EosUiTokens)) {
            return false;
        }
        EosUiTokens eosUiTokens = (EosUiTokens) obj;
        // Compares the seven groups in constructor order and stops at the first one that differs.
        if (Intrinsics.areEqual(this.primaryButton, eosUiTokens.primaryButton) && Intrinsics.areEqual(this.secondaryButton, eosUiTokens.secondaryButton) && Intrinsics.areEqual(this.selectionButton, eosUiTokens.selectionButton) && Intrinsics.areEqual(this.icon, eosUiTokens.icon) && Intrinsics.areEqual(this.avatar, eosUiTokens.avatar) && Intrinsics.areEqual(this.userCard, eosUiTokens.userCard) && Intrinsics.areEqual(this.progressBar, eosUiTokens.progressBar)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds with factor 31: with group hashes 1 to 6 for primary button through user card and
        // 7 for the content color, this gives ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571, then
        // 30569571*31+7 = 947656708.
        return this.progressBar.contentColor.hashCode() + ((this.userCard.hashCode() + ((this.avatar.hashCode() + ((this.icon.hashCode() + ((this.selectionButton.hashCode() + ((this.secondaryButton.hashCode() + (this.primaryButton.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the groups in the same order that equals compares them.
        return "EosUiTokens(primaryButton=" + this.primaryButton + ", secondaryButton=" + this.secondaryButton + ", selectionButton=" + this.selectionButton + ", icon=" + this.icon + ", avatar=" + this.avatar + ", userCard=" + this.userCard + ", progressBar=" + this.progressBar + ")";
    }
}
