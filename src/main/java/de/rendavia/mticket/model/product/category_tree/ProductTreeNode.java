package de.rendavia.mticket.model.product.category_tree;

import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * A product leaf of the tree. The tree names the product by its identifier; the product itself is
 * set once it has been read from the database.
 */
public class ProductTreeNode implements TreeNode {
    private ProductIdentifier productIdentifier;
    private BaseProduct baseProduct;

    public ProductTreeNode() {
    }

    public ProductTreeNode(ProductIdentifier productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public ProductIdentifier getProductIdentifier() {
        return productIdentifier;
    }

    public BaseProduct getBaseProduct() {
        return baseProduct;
    }

    public void setBaseProduct(BaseProduct baseProduct) {
        this.baseProduct = baseProduct;
    }
}
