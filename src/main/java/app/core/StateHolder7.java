/*
 * StateHolderBase variant whose state is a single LocationSearchItem given at construction.
 */
package app.core;

public final class StateHolder7 extends StateHolderBase {

    public final LocationSearchItem state;

    public StateHolder7(LocationSearchItem locationSearchItem) {
        this.state = locationSearchItem;
    }
}
