/*
 * Shows season tickets as RecyclerView rows built from EosUiListItem, each with a name, a product
 * description and an id-card icon. A tap opens the edit screen only when the ticket's product
 * identifier matches one of the products passed in: the product is loaded through
 * StorableProductRepository and handed, with the ticket's config and guid, to a
 * StorableProductFragment. A long press asks for confirmation and then deletes the ticket from
 * customer storage under the "season_ticket" key. After a delete the list is refreshed, and the
 * empty-view callback runs once no tickets remain.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import de.rendavia.mticket.BaseFragment;
import de.rendavia.mticket.CustomErrorDialog;
import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductDescriptionAssembler;
import de.rendavia.mticket.model.seasonticket.SeasonTicket;
import de.rendavia.mticket.peer.product.ProductRepository;
import de.rendavia.mticket.peer.product.StorableProductRepository;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import app.core.HttpResponseStatus;

import eos.DrawableIds;
import eos.MsThemeResources;
import eos.StringIds;
import eos.uptrade.ui_components.EosUiListItem;

import java.util.List;

/**
 * Shows a list of the Season Tickets.
 */
class SeasonTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is the caller's list itself, not a copy, so removals made in deleteItem are also seen by
   * whoever passed it in.
   */
  final List<SeasonTicket> mSeasonTickets;
  final Context mContext;

  private final BaseFragment mFragment;
  private final List<BaseProduct> mProducts;

  final EmptyListCallback mEmptyListCallback;

  public SeasonTicketAdapter(final BaseFragment fragment, final List<SeasonTicket> seasonTicketList, final List<BaseProduct> products, EmptyListCallback emptyListCallback) {
    super();
    mFragment = fragment;
    // The context is read once here, so the fragment must be attached when the adapter is built;
    // every dialog and repository call later uses this value.
    mContext = fragment.getContext();
    mSeasonTickets = seasonTicketList;
    mProducts = products;
    mEmptyListCallback = emptyListCallback;
  }

  private void deleteItem(final SeasonTicket ticket) {

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
    alertDialogBuilder.setMessage(String
        .format(mContext.getString(StringIds.eos_ms_tickeos_seasonticket_confirm_delete_message),
            ticket.getConfig().getSeasonTicketName()));
    // Deletion starts only from the positive button; the negative button has a null listener and
    // just dismisses the dialog.
    alertDialogBuilder.setPositiveButton(mContext.getString(StringIds.eos_ms_dialog_delete), (dialog, which) ->
        TickeosLibrary.deleteFromCustomerStorage(mContext, "season_ticket", ticket.getGuid(), new DeleteStorageCallback() {
          @Override
          public void onDeleted(final int deletedItems) {
            // The ticket is removed locally only when the server reports exactly one deleted item;
            // with 0 the row stays, but the list is still redrawn.
            if (deletedItems == 1) {
              mSeasonTickets.remove(ticket);
            }
            notifyDataSetChanged();
            // The emptiness check runs after every delete callback, so removing the last of one
            // ticket switches the screen to the empty view.
            if (mSeasonTickets.isEmpty()) {
              mEmptyListCallback.showEmptyView();
            }
          }

          @Override
          public void onError(final HttpResponseStatus status) {
            CustomErrorDialog.build(mContext, status).create().show();
          }
        }));
    alertDialogBuilder.setNegativeButton(mContext.getString(StringIds.eos_ms_dialog_cancel), null);
    AlertDialog dialog = alertDialogBuilder.create();
    dialog.show();

  }

  private void editItem(final SeasonTicket seasonTicket) {

    // The product is looked up by the config's identifier; on failure an error dialog is shown and
    // no navigation happens.
    new StorableProductRepository(mContext).getProduct(seasonTicket.getConfig().getProductIdentifier(), new ProductRepository.ProductRepositoryCallback<BaseProduct>() {
      @Override
      public void onProductError(final HttpResponseStatus status) {
        CustomErrorDialog.build(mContext, status).create().show();
      }

      @Override
      public void onProductLoaded(final BaseProduct product) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(StorableProductFragment.ARG_PRODUCT, product);
        arguments.putParcelable(StorableProductFragment.ARG_SEASON_TICKET_CONFIG, seasonTicket.getConfig());
        arguments.putString(StorableProductFragment.ARG_GUID, seasonTicket.getGuid());
        Fragment fragment = new StorableProductFragment();
        fragment.setArguments(arguments);
        mFragment.getEosFragmentManager().performFragmentTransaction(fragment, "ProductFragment");
      }
    });
  }

  @Override
  public int getItemCount() {
    return mSeasonTickets.size();
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    final SeasonTicket ticket = mSeasonTickets.get(position);
    final SeasonTicketViewHolder vh = (SeasonTicketViewHolder) holder;
    vh.bind(ticket);
    // The listener is cleared for rows without a matching product, because a recycled holder may
    // still carry the click listener of an earlier ticket.
    if (isProductExisting(ticket)) {
      holder.itemView.setOnClickListener(v -> editItem(ticket));
    } else {
      holder.itemView.setOnClickListener(null);
    }
    // Returning true consumes the long press, so it does not also count as a normal click.
    holder.itemView.setOnLongClickListener(v -> {
      deleteItem(ticket);
      return true;
    });
  }

  /**
   * Linear scan over the products, comparing identifiers with equals; a null product list means no
   * ticket can be edited.
   */
  private boolean isProductExisting(final SeasonTicket ticket) {
    if (mProducts == null) {
      return false;
    }
    for (BaseProduct product : mProducts) {
      if (product.getProductIdentifier().equals(ticket.getConfig().getProductIdentifier())) {
        return true;
      }
    }

    return false;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
    EosUiListItem eosUiListItem = new EosUiListItem(parent.getContext(), null, MsThemeResources.eosUiListItemIconImageStyle);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    eosUiListItem.setLayoutParams(params);
    return new SeasonTicketViewHolder(eosUiListItem);
  }

  /**
   * Updates the content of a {@link EosUiListItem}.
   */
  private class SeasonTicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caps the subtitle so long product descriptions wrap to at most five lines.
     */
    private static final int MAX_SUBTITLE_LINES = 5;
    EosUiListItem eosUiListItem;

    public SeasonTicketViewHolder(final View itemView) {
      super(itemView);
      eosUiListItem = (EosUiListItem) itemView;
    }

    private String getDescription(final SeasonTicket seasonTicket) {
      return ProductDescriptionAssembler.getDescription(mContext, seasonTicket.getConfig(), mProducts);
    }

    public void bind(final SeasonTicket seasonTicket) {
      eosUiListItem.setHeadlineText(seasonTicket.getConfig().getSeasonTicketName());
      eosUiListItem.setSubtitleText(getDescription(seasonTicket));
      eosUiListItem.setSubtitleMaxLines(MAX_SUBTITLE_LINES);
      eosUiListItem.getLeftIconView().setIconDrawable(ContextCompat.getDrawable(eosUiListItem.getContext(), DrawableIds.eos_ui_ic_idcard));
      eosUiListItem.getLeftIconView().setType(2);

    }
  }

  /**
   * Implemented by the owning screen so it can swap in its empty-state view when deletion leaves
   * the list empty.
   */
  interface EmptyListCallback {
    void showEmptyView();
  }
}
