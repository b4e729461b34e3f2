/*
 * Base class for form fields edited in a lazily created AlertDialog. onAction shows the dialog and
 * rewires its positive and negative buttons to this onClick, so the controller decides when it
 * closes. Subclasses build the dialog and report the entered value. Positive or -5 applies that
 * value, and the dialog then closes unless the input is invalid. Negative and neutral always close
 * it.
 */
package app.core;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import eos.uptrade.ui_components.EosUiListItem;
import eos.uptrade.ui_components.R;

public abstract class ViewTypeDialogController extends FormFieldController implements DialogInterface.OnClickListener {

  public androidx.appcompat.app.AlertDialog dialog;
  /**
   * The dialog is cached, so its buttons need rewiring only on the first show.
   */
  public boolean listenersAttached = false;

  public ViewTypeDialogController(TicketView ticketView, String id) {
    super(ticketView, id);
  }

  public abstract String getResultValue();

  public abstract androidx.appcompat.app.AlertDialog createDialog();

  public androidx.appcompat.app.AlertDialog getDialog() {
    if (dialog == null) {
      dialog = createDialog();
    }
    return dialog;
  }

  public void onClick(DialogInterface dialog, int which) {
    // which -5 applies input just like positive, and after dismissal it also moves focus to the
    // next field.
    if (which == DialogInterface.BUTTON_POSITIVE || which == -5) {
      applyInput(getResultValue());
    }
    // A positive click with invalid input leaves the dialog open.
    if (!isInvalid() || which == DialogInterface.BUTTON_NEGATIVE || which == DialogInterface.BUTTON_NEUTRAL || which == -5) {
      dialog.dismiss();
      if (which == -5) {
        focusNext();
      }
    }
  }

  @Override
  public final void onAction(InputFieldView inputFieldView) {
    showDialog();
  }

  @Override
  public EosUiListItemAdapter createView(LayoutInflater inflater, BaseLayoutField item) {
    EosUiListItem listItem = new EosUiListItem(getContext2(), null, R.attr.eosUiListItemIconLabelStyle);
    EosUiListItemAdapter holder = new EosUiListItemAdapter(listItem);

    holder.setSubtitle(item.getLabel());
    return holder;
  }

  public void showDialog() {
    final androidx.appcompat.app.AlertDialog dialog = getDialog();
    if (dialog != null) {
      dialog.show();
      // Remove any error text currently in the view
      TextView dialogError = dialog.findViewById(de.allavan.uptrade.android.fahrinfo.stuttgart.R.id.dialog_error);
      if (dialogError != null) {
        dialogError.setVisibility(View.GONE);
      }
      // Replacing the buttons' click listeners removes AlertDialog's automatic dismissal, leaving
      // closing to onClick.
      if (!listenersAttached) {
        listenersAttached = true;
        Button buttonPositive = dialog.findViewById(android.R.id.button1);
        if (buttonPositive != null) {
          buttonPositive.setOnClickListener(new ButtonClickListener(this.dialog, this, DialogInterface.BUTTON_POSITIVE));
        }

        Button button2 = dialog.findViewById(android.R.id.button2);
        if (button2 != null) {
          button2.setOnClickListener(new ButtonClickListener(this.dialog, this, DialogInterface.BUTTON_NEGATIVE));
        }
      }
    } else {
      Logger2.log("ViewTypeDialog", "showDialog: dialog == null");
    }
  }

  public static class ButtonClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final DialogInterface.OnClickListener listener;
    public final int which;

    public ButtonClickListener(androidx.appcompat.app.AlertDialog dialog, final DialogInterface.OnClickListener listener, final int which) {
      this.dialog = dialog;
      this.listener = listener;
      this.which = which;
    }

    @Override
    public void onClick(View v) {
      this.listener.onClick(this.dialog, this.which);
    }
  }
}
