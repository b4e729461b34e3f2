package app.core;

final /* synthetic */ class UrlRequestConfigurer extends i05 implements pm3 {
    public final /* synthetic */ RequestDescriptor requestDescriptor;

    public UrlRequestConfigurer(RequestDescriptor requestDescriptor) {
        super(1);
        this.requestDescriptor = requestDescriptor;
    }

    /**
     * Sets scheme, host and port from the descriptor; the scheme is always uaa.d, and other URL
     * parts stay untouched.
     */
    @Override
    public final Object L(Object obj) {
        qaa urlBuilder = (qaa) obj;
        vi4.f(urlBuilder, "$this$url");
        uaa protocol = uaa.d;
        vi4.f(protocol, "<set-?>");
        urlBuilder.a = protocol;
        RequestDescriptor requestDescriptor2 = this.requestDescriptor;
        String str = requestDescriptor2.host;
        vi4.f(str, "<set-?>");
        urlBuilder.b = str;
        urlBuilder.c = requestDescriptor2.port;
        return rba.a;
    }
}
