package de.rendavia.mticket.peer.credit;

import de.rendavia.mticket.model.credit.CreditInfo;

import java.util.List;

/**
 * The credit peer's operations, so callers can be given another implementation.
 */
public interface CreditPeerWrapper {

    void deleteAll(List<CreditInfo> creditInfoList, boolean excludeCreditImportIds);

    List<CreditInfo> queryAll(String[] columns, boolean withConstraints, String orderBy);

    void replaceList(List<CreditInfo> creditInfos);
}
