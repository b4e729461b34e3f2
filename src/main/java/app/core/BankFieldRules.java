/*
 * Holds the fixed set of field names a bank entry requires: holder, iban and isMandateConfirmed.
 */
package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

public interface BankFieldRules
{

	final class RequiredFields
	{
		public static final Set<String> requiredNames;

		static {
			new RequiredFields();
			requiredNames = SetsKt.setOf(
					new String[]{"holder", "iban", "isMandateConfirmed"});
		}
	}
}
