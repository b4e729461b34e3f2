/*
 * Checks the query of the URL in the public url field, which callers assign before use, for a
 * purchase_id and a customer_code parameter. Each check throws its own exception when its key is
 * absent. Otherwise it URL-decodes the value as UTF-8 and logs a decoding failure instead of
 * throwing it.
 */
package de.rendavia.mticket.fragment.web.purchase;

import app.core.Logger2;
import app.core.TextUtils2;
import app.core.UriHelper;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;

public class PurchaseDoneUrlParser {

	public URL url;

	public class PurchaseIdNotFoundInUrlException extends Exception {
		public PurchaseIdNotFoundInUrlException(String message) {
			super(message);
		}
	}

	public class CustomerCodeNotFoundInUrlException extends Exception {
		public CustomerCodeNotFoundInUrlException(String message) {
			super(message);
		}
	}

	/**
	 * Returns the decoded purchase_id, or the initial empty string if decoding throws.
	 */
	public final String getPurchaseId() throws PurchaseDoneUrlParser.PurchaseIdNotFoundInUrlException {
		String purchaseId = "";

		HashMap<String, String> urlQueries = UriHelper.parseQuery(this.url.getQuery());

		if (urlQueries.containsKey("purchase_id")) {
			try {
				purchaseId = URLDecoder.decode(urlQueries.get("purchase_id"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Logger2.error(PurchaseDoneUrlParser.class.getSimpleName(), "UnsupportedEncodingException ", e);
			}
		} else {
			throw new PurchaseDoneUrlParser.PurchaseIdNotFoundInUrlException(TextUtils2.concatStrings("The url called after the purchase does not contain an PurchaseId: ", this.url.toString()));
		}

		return purchaseId;
	}

	/**
	 * Only verifies that customer_code is present: the decoded value stays local and nothing is
	 * returned, so the possible throw is the method's sole visible result.
	 */
	public final void checkCustomerCode() throws PurchaseDoneUrlParser.CustomerCodeNotFoundInUrlException {
		HashMap<String, String> urlQueries = UriHelper.parseQuery(this.url.getQuery());
		String customerCode = "";
		if (urlQueries.containsKey("customer_code")) {
			try {
				customerCode = URLDecoder.decode(urlQueries.get("customer_code"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				Logger2.error(PurchaseDoneUrlParser.class.getSimpleName(), "UnsupportedEncodingException ", e);
			}
		} else {
			throw new PurchaseDoneUrlParser.CustomerCodeNotFoundInUrlException(TextUtils2.concatStrings("The url called after the purchase does not contain an CustomerCode: ", this.url.toString()));
		}
	}
}
