/*
 * Continues a PersonalDataMissingEvent by handing it back to fetchCustomerData.
 */
package app.core

suspend fun TConnectBrowserViewModel.addingPersonalDataDone(request: TConnectBrowserViewModel.PersonalDataMissingEvent) {
    fetchCustomerData(request)
}
