package app.core;

public interface Converter2 {



    /**
     * Maps one ConversionSource to one ConversionResult; implementations define the mapping.
     */
    ConversionResult convert(ConversionSource source);
}
