/*
 * Purchase model with content, a purchase id and two further keys, whose equality and hash use
 * only the content and the purchase id.
 */
package app.core;

public class PurchaseDetails extends BaseModel {
    private PurchaseContent content;
    private String backend_key;
    private String template_id;
    private String purchase_id;

    public final PurchaseContent getContent() {
        return this.content;
    }

    public final String getPurchaseId() {
        return this.purchase_id;
    }

    public final void setContent(PurchaseContent purchaseContent) {
        this.content = purchaseContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Classes must match exactly, so a subclass instance never equals a PurchaseDetails;
        // backend_key and template_id are not compared.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PurchaseDetails purchaseDetails = (PurchaseDetails) obj;
        PurchaseContent content = this.content;
        if (content == null) {
            if (purchaseDetails.content != null) {
                return false;
            }
        } else if (!content.equals(purchaseDetails.content)) {
            return false;
        }
        String str = this.purchase_id;
        if (str == null) {
            if (purchaseDetails.purchase_id != null) {
                return false;
            }
        } else if (!str.equals(purchaseDetails.purchase_id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PurchaseContent content = this.content;
        // The hash starts at 31, adds the content hash, multiplies by 31 and adds the id hash;
        // with both null it is 31 * 31 = 961. It uses the same two fields as equals, so equal
        // objects hash alike.
        int hashCode = ((content == null ? 0 : content.hashCode()) + 31) * 31;
        String str = this.purchase_id;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
