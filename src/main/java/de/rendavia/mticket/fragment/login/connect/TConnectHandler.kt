/*
 * Sends an authorization request built from a server id and a request code. On HTTP 200 it stores
 * the returned token and user details in MobileShopSession, then reports success to
 * resultListener. Any other status code goes to the base RequestHandler, which decides how
 * resultListener hears about it. The anonymous handler is created and run through executeWithName
 * in a single expression.
 */
package de.rendavia.mticket.fragment.login.connect

import android.content.Context

import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.model.tconnect.TConnectAuthRequestBody
import de.rendavia.mticket.model.tconnect.TConnectAuthResponse
import de.rendavia.mticket.request.RequestHandler
import de.rendavia.mticket.request.RequestResultCallback
import de.rendavia.mticket.request.tconnect.TConnectAuthRequest
import de.rendavia.mticket.session.MobileShopSession

import eos.RequestResult

import java.net.HttpURLConnection

class TConnectHandler {
    fun executeTConnectAuthorizeRequest(
        serverId: String,
        requestCode: String,
        context: Context,
        resultListener: RequestResultCallback<TConnectAuthResponse>
    ) {
        val requestBody = TConnectAuthRequestBody(serverId, requestCode)
        val tConnectAuthRequest = TConnectAuthRequest(context, requestBody)
        object : RequestHandler<TConnectAuthResponse>(resultListener) {
            override fun handleResult(result: RequestResult<TConnectAuthResponse>?) {
                // A null result throws IllegalArgumentException. The lambda logs first, and its
                // return value becomes the exception message.
                requireNotNull(result) {
                    LogCat.e("TConnectHandler", "TConnectAuthResponse == null")
                }
                // The success path only runs for exactly 200; other 2xx codes take the base
                // handler's path as well.
                if (result.getResponse().getHttpResponseStatus().getStatusCode() != HttpURLConnection.HTTP_OK) return super.handleResult(result)
                // Each field is read null-safely. A 200 response without a parsed result therefore
                // stores nulls and still reports success with null.
                MobileShopSession.setTConnectAccessToken(
                    context,
                    result.getResult()?.accessToken,
                    result.getResult()?.email,
                    result.getResult()?.firstName,
                    result.getResult()?.lastName
                )
                resultListener.onSuccess(result.getResult())
            }
        }.executeWithName(tConnectAuthRequest, "TConnectHandler")
    }
}
