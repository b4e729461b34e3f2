/*
 * Finder.findMatching walks the response's products in order, rebuilds a ProductData from each
 * product's identifier, and converts the first equal one into a ProductLink.
 */
package app.core;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utility for locating a {@link ProductLink} that matches a given
 * {@link ProductData} within a {@link ProductResponseDto}.
 */
public final class TicketLookup implements LookupMarker {

    public static final Finder FINDER = new Finder();
    public static ProductResponseDto cachedTickets;
    public static Date cachedDate;

    public static final class Finder {

        public static ProductLink findMatching(ProductData data,
                                               ProductResponseDto dto) {
            // A missing response and a response with no match both return null.
            if (dto == null) {
                return null;
            }

            for (ProductDto product : dto.getProducts()) {
                ProductIdentifierDto productIdentifierDto = product.getIdentifier();
                ProductData identifiedProduct = ProductData.Creator.fromIdentifier(productIdentifierDto);
                // areEqual is null-safe and defers to ProductData's equals. When several products
                // match, the earliest one wins.
                if (Intrinsics.areEqual(identifiedProduct, data)) {
                    return ModelJson.toProductLink(product);
                }
            }

            return null;
        }
    }
}
