package app.core;

public final class SelectedValueLambda extends i05 implements nm3 {

    public final MetadataSource source;

    public SelectedValueLambda(MetadataSource metadataSource) {
        super(0);
        this.source = metadataSource;
    }

    @Override
    public final Object b() {

        MetadataSource metadataSource = this.source;

        // Assumes a KeySource; any other MetadataSource throws ClassCastException.
        return ((MetadataSource.KeySource) metadataSource).getKey();
    }
}
