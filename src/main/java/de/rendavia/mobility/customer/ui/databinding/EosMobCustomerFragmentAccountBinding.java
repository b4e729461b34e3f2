/*
 * Holds the views of layout eos_mob_customer__fragment_account. inflate creates the layout and
 * passes it to bind, which looks up each required child by id and fails at the first id it cannot
 * find. The kvpInfo child gets its own nested binding, so its views are reached through kvpInfo.
 */
package de.rendavia.mobility.customer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.allavan.uptrade.android.fahrinfo.stuttgart.R;
import eos.uptrade.ui_components.EosUiUserCard;

/**
 * View binding of layout/eos_mob_customer__fragment_account.
 */
public final class EosMobCustomerFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final EosMobCustomerLayoutKvpInfoBinding kvpInfo;

  @NonNull
  public final EosUiUserCard userCard;

  public EosMobCustomerFragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountRecyclerView, @NonNull EosMobCustomerLayoutKvpInfoBinding kvpInfo, @NonNull EosUiUserCard userCard) {
    this.rootView = rootView;
    this.accountRecyclerView = accountRecyclerView;
    this.kvpInfo = kvpInfo;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EosMobCustomerFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EosMobCustomerFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root takes its layout parameters from parent without
    // being added. It is added below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.eos_mob_customer__fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EosMobCustomerFragmentAccountBinding bind(@NonNull View rootView) {
    // The variable will be set to the id of the first missing view, for the message below.
    int id;
    // The lookups run in the order accountRecyclerView, kvpInfo, userCard. A null result breaks
    // out with id still holding that view's id. If kvpInfo is missing, the message names kvpInfo
    // and userCard is never looked up.
    missingId: {
      id = R.id.accountRecyclerView;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.kvpInfo;
      View kvpInfoView = ViewBindings.findChildViewById(rootView, id);
      if (kvpInfoView == null) {
        break missingId;
      }
      EosMobCustomerLayoutKvpInfoBinding kvpInfo = EosMobCustomerLayoutKvpInfoBinding.bind(kvpInfoView);

      id = R.id.userCard;
      EosUiUserCard userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EosMobCustomerFragmentAccountBinding((LinearLayout) rootView, accountRecyclerView, kvpInfo, userCard);
    }
    // getResourceName turns the int id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
