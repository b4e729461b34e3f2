/*
 * A callback contract with three hooks that take no arguments: cancel, confirm and dismiss.
 */
package app.core;

public interface PaymentActionListener {
   void onCancel();

   void onConfirm();

   void onDismiss();
}
