/*
 * Callback interface that receives a RevokeConfirmation result through onResult.
 */
package app.core;

public interface ResultListener2 {

    void onResult(RevokeConfirmation revokeConfirmation);
}
