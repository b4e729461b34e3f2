package de.rendavia.mticket.model.price;

import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * Correction of a sub-product choice: the corrected value names the sub-product to select.
 */
public class SubProductCorrection extends Correction {
    private ProductIdentifier corrected_value;

    public ProductIdentifier getCorrectedValue() {
        return corrected_value;
    }
}
