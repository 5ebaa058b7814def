/*
 * Accepts a shoppinglist invite from a share token and reports the result through the response
 * callback. perform first asks the view model whether the token resolves to a shoppinglist: if so,
 * it makes that list active and reports Success. If not, it picks an accept path from the person
 * manager's user state and then records privacy policy acceptance. All shared state lives in the
 * passed ShoppinglistViewModel.
 */
package com.zentetia.android.ibex.plan

import androidx.lifecycle.viewModelScope
import com.garneLor.garneLor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AcceptInviteWork(
    private val shareToken: String?,
    private val viewModel: ShoppinglistViewModel,
    private val response: (AcceptInviteResponse) -> Unit
) {
    suspend fun perform() {
        if (shareToken == null) {
            withContext(Dispatchers.Main) {
                response.invoke(AcceptInviteResponse.Failure("shareToken = null"))
            }
            return
        }
        // A null result leads to the accept paths below; a non-null one only activates the
        // returned list.
        val shoppinglist = viewModel.checkShareToken(shareToken)

        if (shoppinglist == null) {
            // The checks run in this order: a valid user with sync enabled, then a valid anonymous
            // user, otherwise an anonymous user is created. If person.value is null in either of
            // the first two branches, nothing is sent and response is never invoked.
            if (viewModel.personManager.hasAValidUser && viewModel.personManager.syncShoppinglists) {
                viewModel.shoppinglistRepository.pauseSdkSync()
                viewModel.personManager.person.value?.let {
                    viewModel.sendAcceptInvite(
                        it,
                        shareToken,
                        response
                    )
                }
            } else if (viewModel.personManager.hasAValidAnonUser) {
                viewModel.personManager.person.value?.let {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.syncAnonSLAndSendAccept(
                            it,
                            shareToken,
                            response
                        )
                    }
                }
            } else {
                // Both listeners run later, so perform returns before the accept ends. A null
                // server message falls back to a localized error string.
                viewModel.personManager.createAnonymousUser(listener = {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.syncAnonSLAndSendAccept(it!!, shareToken, response)
                    }
                }, errorListener = {
                    val e = it.serverResponse.message ?: viewModel.context.resources.getString(
                        R.string.error_please_try_later
                    )
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        response.invoke(AcceptInviteResponse.Failure(e))
                    }
                })
            }
            // This runs in every no-list branch as soon as the accept is started, not when it
            // completes.
            withContext(Dispatchers.IO) {
                viewModel.personManager.appSettings.acceptPrivacyPolicy()
            }
            return
        }

        shoppinglist.id.let { id ->
            val job = viewModel.setActiveShoppinglist(id)
            // Joining first means Success is reported only after the active list has been set.
            job.join()
            withContext(Dispatchers.Main) {
                response.invoke(AcceptInviteResponse.Success)
            }
        }
    }
}
