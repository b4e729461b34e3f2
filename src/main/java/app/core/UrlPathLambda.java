package app.core;

public final class UrlPathLambda extends i05 implements nm3 {
    public final ParsedUrl parsedUrl;

    public UrlPathLambda(ParsedUrl parsedUrl) {
        super(0);
        this.parsedUrl = parsedUrl;
    }

    @Override
    public final Object b() {
        ParsedUrl parsedUrl = this.parsedUrl;
        int pathStart = u19.J0(parsedUrl.url, '/', parsedUrl.scheme.name.length() + 3, false, 4);
        String path;
        if (pathStart == -1) {
            path = "";
        } else {
            String url = parsedUrl.url;
            int fragmentStart = u19.J0(url, '#', pathStart, false, 4);
            if (fragmentStart == -1) {
                path = url.substring(pathStart);
            } else {
                path = url.substring(pathStart, fragmentStart);
            }
        }
        return path;
    }
}
