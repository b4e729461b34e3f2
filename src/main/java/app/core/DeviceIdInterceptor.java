package app.core;

public final class DeviceIdInterceptor implements Converter2 {

    public final LabelProvider2 environmentService;

    public DeviceIdInterceptor(LabelProvider2 environmentService) {
        this.environmentService = environmentService;
    }

    @Override
    public final HttpResponse convert(Chain chain) {
        HttpRequest request = chain.request;
        HttpRequest.Builder newRequest = request.newBuilder();
        // Every request that passes through gets the X-Xixo-DeviceId header, set to
        // environmentService.getTitle().
        newRequest.header("X-Xixo-DeviceId", this.environmentService.getTitle());
        return chain.proceed(newRequest.build());
    }
}
