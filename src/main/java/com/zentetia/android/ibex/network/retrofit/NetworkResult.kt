/*
 * Result wrapper whose only case, Error, carries an APIError.
 */
package com.zentetia.android.ibex.network.retrofit

sealed class NetworkResult<out T : Any> {
  class Error<out T : Any>(val errorAPI: APIError) : NetworkResult<T>()
}
