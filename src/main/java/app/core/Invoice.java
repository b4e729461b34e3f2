package app.core;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface Invoice {
    InvoicePosition getMainPosition();

    List<InvoicePosition> getPositions();

    InvoicePosition getExtraPosition();

    List<String> getNotes();

    BigDecimal getTotal();

    Date getDate();

    String getReference();

    int getStatus();
}
