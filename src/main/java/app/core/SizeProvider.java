package app.core;

final class SizeProvider extends i05 implements nm3 {
    public final WebViewTicketUi owner;

    public SizeProvider(WebViewTicketUi webViewTicketUi) {
        super(0);
        this.owner = webViewTicketUi;
    }

    @Override
    public final Object b() {
        // Reads the current page content size on every call, not once.
        return owner.pageContent.size();
    }
}
