package app.core;

public final class ModelJson {
    /**
     * The conversion goes through an encoded string, so both types must agree on their field
     * names.
     */
    public static final ProductLink fromJson2(ProductDto dto) {
        hr4 json = PluginInstallerKt.json;
        String encoded = json.b(p52.m(json.b, kr7.d(ProductDto.class)), dto);
        Object fromJson = JsonSupport.gson.f(ProductLink.class, encoded);
        return (ProductLink) fromJson;
    }
}
