/*
 * Validates and submits a SEPA payment setup for PaymentViewModel2. Incomplete customer data flags
 * the pending data screens and shows the missing-data prompt. Otherwise the IBAN and the mandate
 * are checked and field errors are published, and only when there are none does it start the SEPA
 * process on the view model's dispatcher and close the screen.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.saveSepa(viewModel: PaymentViewModel2, iban: String, hasMandate: Boolean) {
  val data = viewModel.dataRepository.load()

  // customer data
  if (data.firstName.isNullOrEmpty() || data.lastName.isNullOrEmpty() || data.dateOfBirth == null) {
    // Missing personal fields mark both personal and customer data as pending.
    viewModel.requiredInteractionCheck.pendingStates =
      setOf(CustomerKeys.DataState.PERSONAL_DATA, CustomerKeys.DataState.CUSTOMER_DATA)
    viewModel.showMissingData.value = true
    return
  }

  // customer address
  if (data.billingAddress?.city.isNullOrEmpty()) {
    // Only the address city is missing, so only customer data is pending.
    viewModel.requiredInteractionCheck.pendingStates = setOf(CustomerKeys.DataState.CUSTOMER_DATA)
    viewModel.showMissingData.value = true
    return
  }

  // Remove white space from the IBAN.
  val spaceRegex = "\\s".toRegex()
  // Whitespace is removed everywhere, for example "AB12 CDEF" becomes "AB12CDEF".
  val sanitizedIban = spaceRegex.replace(iban, "")

  // Verify input.
  val errors = mutableMapOf<PaymentViewModel2.Field, Int>()

  // IBAN
  when {
    sanitizedIban.isEmpty() -> {
      errors[PaymentViewModel2.Field.IBAN] = R.string.eos_cibo__payment_add_sepa_error_required_input
    }

    else -> {
      // The mod-97 check runs only when the pattern matches, since && short-circuits. Example:
      // "AB12CDEF" rearranges to "CDEFAB12", and each letter maps to its code minus 55 (A is 65,
      // giving 10). This yields "121314151011" followed by "12", and the IBAN is valid if that
      // number mod 97 equals 1.
      val isValidIban = IbanValidator.PATTERN.matches(sanitizedIban) && run {
        // move country code and check digits to the end
        val countryCode = sanitizedIban.substring(0, 2)
        val checkDigits = sanitizedIban.substring(2, 4)
        val accountPart = sanitizedIban.substring(4)
        val rearranged = accountPart + countryCode + checkDigits

        // letters become two-digit numbers starting at 10
        val numeric = rearranged.map { char ->
          when (char) {
            in 'A'..'Z' -> char.code - 55
            in 'a'..'z' -> char.code - 87
            else -> char.digitToInt()
          }
        }.joinToString("")

        BigInteger(numeric).mod(BigInteger.valueOf(97L)) == BigInteger.ONE
      }
      if (!isValidIban) {
        errors[PaymentViewModel2.Field.IBAN] = R.string.eos_cibo__payment_add_sepa_error_iban_invalid
      }
    }
  }

  // agreement
  if (!hasMandate) {
    errors[PaymentViewModel2.Field.MANDATE] = R.string.eos_cibo__payment_add_sepa_error_required_input
  }

  // update errors
  viewModel.fieldErrors.value = errors
  // fieldErrors is written even when empty, which clears earlier errors before proceeding.
  if (errors.isNotEmpty()) {
    // abort execution, if there are some errors
    return
  }

  viewModel.loading.value = true

  try {
    val accountHolder = viewModel.accountHolder(data)
    withContext(viewModel.dispatcher) { viewModel startSepaProcess (accountHolder to sanitizedIban) }

    viewModel.finishScreen.value = true
  } finally {
    // loading is reset even if startSepaProcess throws; the exception still propagates, and
    // finishScreen stays unset.
    viewModel.loading.value = false
  }
}
