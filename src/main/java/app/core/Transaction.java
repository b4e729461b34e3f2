/*
 * Abstract base that holds invoice data (description, primary and secondary entries, date, status,
 * amount, notes and entries) and exposes it through the Invoice getters. The scalar fields are
 * public and set directly, and they stay null or zero until something assigns them.
 */
package app.core;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class Transaction implements Invoice {
    public final ArrayList notes;
    public final ArrayList entries;
    public String description;
    public InvoiceEntry primaryEntry;
    public InvoiceEntry secondaryEntry;
    public Date date;
    public int status;
    public BigDecimal amount;

    /**
     * Both lists start empty and are final, so getNotes and getEntries never return null.
     */
    public Transaction() {
        this.notes = new ArrayList();
        this.entries = new ArrayList();
    }

    @Override // app.core.Invoice
    public final InvoiceEntry getPrimaryEntry() {
        return this.primaryEntry;
    }

    @Override // app.core.Invoice
    public final List<InvoiceEntry> getEntries() {
        // Returns the internal list itself, so changes made through it alter this transaction.
        return this.entries;
    }

    @Override // app.core.Invoice
    public final InvoiceEntry getSecondaryEntry() {
        return this.secondaryEntry;
    }

    @Override // app.core.Invoice
    public final List<String> getNotes() {
        return this.notes;
    }

    @Override // app.core.Invoice
    public final BigDecimal getAmount() {
        // Null until amount is assigned; there is no default value.
        return this.amount;
    }

    @Override // app.core.Invoice
    public final Date getDate() {
        return this.date;
    }

    @Override // app.core.Invoice
    public final String getDescription() {
        return this.description;
    }

    @Override // app.core.Invoice
    public final int getStatus() {
        return this.status;
    }
}
