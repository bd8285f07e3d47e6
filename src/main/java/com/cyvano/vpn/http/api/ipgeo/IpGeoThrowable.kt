/*
 * A BaseErrorThrowable subtype that adds nothing but its own type, for catching or matching by
 * class.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

class IpGeoThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
