package app.core;

// Stand-in for the receiver scope of the EosUi component library's content slots.
public interface EosUiTicketScope {
}
