package app.core;

import androidx.annotation.NonNull;

import eos.uptrade.ui_components.EosUiBadgeDouble;

/**
 * Holds five badge views of an app-info layout as final fields, each set once by the constructor
 * and marked non-null.
 */
public final class AppInfoBinding implements ButtonBinding {
  @NonNull
  public final EosUiBadgeDouble appVersionBadge;

  @NonNull
  public final EosUiBadgeDouble backendBadge;

  @NonNull
  public final EosUiBadgeDouble ciboVersionBadge;

  @NonNull
  public final EosUiBadgeDouble tenantBadge;

  @NonNull
  public final EosUiBadgeDouble xixoSdkVersionBadge;

  /**
   * Arguments are assigned in declaration order, so a caller must pass the badges in that same
   * order; swapping two would show values in the wrong badges.
   */
  public AppInfoBinding(@NonNull EosUiBadgeDouble appVersionBadge, @NonNull EosUiBadgeDouble backendBadge,
      @NonNull EosUiBadgeDouble ciboVersionBadge, @NonNull EosUiBadgeDouble tenantBadge,
      @NonNull EosUiBadgeDouble xixoSdkVersionBadge) {
    this.appVersionBadge = appVersionBadge;
    this.backendBadge = backendBadge;
    this.ciboVersionBadge = ciboVersionBadge;
    this.tenantBadge = tenantBadge;
    this.xixoSdkVersionBadge = xixoSdkVersionBadge;
  }
}
