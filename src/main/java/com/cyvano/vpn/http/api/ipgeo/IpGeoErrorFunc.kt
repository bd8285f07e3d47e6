/*
 * Turns an error response from the IP geo lookup into an IpGeoThrowable. The error body stream is
 * parsed as a ResponseError JSON object, and handleError wraps that parsed object.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError
import rx.Observable
import rx.functions.Func1
import java.io.InputStream

class IpGeoErrorFunc : ErrorFunc1<ResponseError>() {

  override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
    return Func1 { stream: InputStream ->
      LoganSquareParseFunction<ResponseError>(ResponseError::class.java)
          .call(stream)
    }
  }

  override fun handleError(responseError: ResponseError): BaseErrorThrowable {
    return IpGeoThrowable(responseError)
  }
}
