/*
 * Wraps the account endpoints of APIService in callback-style calls: login, sign-up, reading and
 * updating the profile, logout, password reset and deletion. Every public call except getMe
 * launches its own coroutine on Dispatchers.IO and hands the request to
 * MasterAPIRequest.requestAPICalling, which routes the result to onSuccess or onError. Both
 * branches switch to the UI thread before invoking the caller's callbacks. Calls that return a
 * person go through personChecker, so a response whose person has no id is still reported as a
 * failure. Logout and deletion clear the stored token before reporting success.
 */
package com.zentetia.android.ibex.network.retrofit

import com.blankj.utilcode.util.ThreadUtils.runOnUiThread
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.models.Credentials
import com.zentetia.android.ibex.network.models.DeleteMeInput
import com.zentetia.android.ibex.network.models.ForgotPasswordInput
import com.zentetia.android.ibex.network.models.PasswordUpdate
import com.zentetia.android.ibex.network.models.Person
import com.zentetia.android.ibex.network.models.PersonContainer
import com.zentetia.android.ibex.network.models.PersonCredentials
import com.zentetia.android.ibex.network.models.UpdatePersonInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AuthApi {

    /**
     * A person counts as valid only when its id is non-empty, so a successful HTTP response can
     * still end in failure. That failure carries an APIError built from a new ServerResponse, not
     * from anything in the received container.
     */
    private fun personChecker(
        personContainer: PersonContainer,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        if (personContainer.person.idIsNotEmpty()) {
            success?.invoke(personContainer.person)
        }else{
            failure?.invoke(APIError(ServerResponse()))
        }
    }
    fun logMeIn(
        apiService: APIService,
        email: String,
        password: String,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        // The scope is created per call and not stored, so nothing in this object can cancel the
        // request once it is launched.
        CoroutineScope(Dispatchers.IO).launch {
            MasterAPIRequest.requestAPICalling(
                block = {
                    apiService.logMeIn(Credentials(email, password))
                },
                onSuccess = {
                    runOnUiThread {
                        // personChecker runs inside runOnUiThread, so whichever callback it picks
                        // is invoked on the main thread.
                        personChecker(it,success,failure)
                    }
                },
                onError = {
                    runOnUiThread {
                        // Only the errorAPI part of the error object reaches the caller.
                        failure?.invoke(it.errorAPI)
                    }
                }
            )
        }
    }

    fun createMe(
        apiService: APIService,
        email: String?,
        password: String?,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            MasterAPIRequest.requestAPICalling(
                block = { apiService.createMe(
                    PersonCredentials(
                    if(email != null && password != null) Credentials(email,password) else null
                ))
                    },
                onSuccess = {
                    runOnUiThread {
                        personChecker(it,success,failure)
                    }
                },
                onError = {
                    runOnUiThread {
                        failure?.invoke(it.errorAPI)
                    }
                }
            )
        }
    }

    fun createMeAnonymously(
        apiService: APIService,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        // Passing null for both email and password makes createMe send PersonCredentials(null),
        // which is the anonymous sign-up path.
        createMe(apiService,null,null,success,failure)
    }

    /**
     * Unlike the other calls this is a suspend function without its own scope, so it runs on the
     * caller's coroutine context. Its callbacks are still posted to the UI thread.
     */
    suspend fun getMe(
        service: APIService,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        MasterAPIRequest.requestAPICalling(
            block = { service.getMe()},
            onSuccess = {
                runOnUiThread {
                    personChecker(it,success,failure)
                }
            },
            onError = {
                runOnUiThread {
                    failure?.invoke(it.errorAPI)
                }
            }
        )
    }

    fun updateMe(
        apiService: APIService,
        name: String? = null,
        email: String? = null,
        oldPassword: String? = null,
        newPassword: String? = null,
        success: ((Person) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Name and email pass through as given, including null. A PasswordUpdate is built only
            // when newPassword is non-null, and oldPassword may be null inside it. Passing
            // oldPassword alone sends no password change at all.
            MasterAPIRequest.requestAPICalling(
                block = { apiService.updateMe(
                    UpdatePersonInput(name, email,
                        if(newPassword != null) {PasswordUpdate(oldPassword,newPassword)} else null
                    )
                )},
                onSuccess = {
                    runOnUiThread {
                        personChecker(it,success,failure)
                    }
                },
                onError = {
                    runOnUiThread {
                        failure?.invoke(it.errorAPI)
                    }
                }
            )
        }
    }

    fun logMeOut(
        apiService: APIService,
        success: ((Unit) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            MasterAPIRequest.requestAPICalling(
                block = {
                    apiService.logMeOut()
                },
                onSuccess = {
                    TokenManager.clearToken()
                    runOnUiThread {
                        // The token was cleared on the IO thread before this post, so by the time
                        // the success callback runs the token is gone. On error the token is left
                        // untouched.
                        success?.invoke(it)
                    }
                },
                onError = {
                        runOnUiThread {
                            failure?.invoke(it.errorAPI)
                        }
                }
            )
        }
    }

    fun forgotPassword(
        apiService: APIService,
        email: String,
        success: ((Unit) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            MasterAPIRequest.requestAPICalling(
                block = {
                    apiService.forgotPassword(ForgotPasswordInput(email))
                },
                onSuccess = {
                    runOnUiThread {
                    // Success receives the Unit body directly, with no person check.
                    success?.invoke(it)
                }
                },
                onError = {
                    runOnUiThread {
                        failure?.invoke(it.errorAPI)
                    }
                }
            )
        }
    }

    fun deleteMe(
        apiService: APIService,
        id: String,
        password: String,
        success: ((Unit) -> Unit)?,
        failure: ((APIError) -> Unit)?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            MasterAPIRequest.requestAPICalling(
                block = {
                    apiService.deleteMe(DeleteMeInput(id,password))
                },
                onSuccess = {
                    TokenManager.clearToken()
                    runOnUiThread {
                        // As with logout, the token is cleared only on success, so a failed
                        // deletion keeps the session token.
                        success?.invoke(it)
                    }
                },
                onError = {
                    runOnUiThread {
                        failure?.invoke(it.errorAPI)
                    }
                }
            )
        }
    }



}
