package app.core

/** The kinds of entries on the profile screen. */
sealed class ProfileItem {
    object PersonalDataItem : ProfileItem()
    object AddressItem : ProfileItem()
    object ChangeEmailItem : ProfileItem()
    object ChangePasswordItem : ProfileItem()
    object PreferencesItem : ProfileItem()
    object DeleteProfileItem : ProfileItem()
}
