/*
 * Builds the settings screen from its view binding and wires each row to one action: opening the
 * open-source licence list, asking for confirmation and then deleting stored search queries or
 * shopping-list suggestions through the injected DAOs, or toggling a survey preference in
 * appSettings. Deletions start only from a dialog's Reset button and run on Dispatchers.IO inside
 * the fragment's lifecycleScope.
 */
package com.zentetia.android.ibex.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.garneLor.garneLor.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.zentetia.android.ibex.database.search.SearchQueryDao
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao
import com.zentetia.android.ibex.databinding.SettingsLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    private lateinit var layout: SettingsLayoutBinding

    @Inject
    lateinit var searchQueryDao: SearchQueryDao
    @Inject
    lateinit var shoppinglistSuggestionDao: ShoppinglistSuggestionDao

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so anything that reads the lateinit layout field must run
        // after onCreateView.
        layout = SettingsLayoutBinding.inflate(inflater, container, false)

        setupToolbarWithNavController(layout.root)

        layout.settingsLicense.setOnClickListener { navigateToLicence() }
        layout.settingsSearchHistory.setOnClickListener { clearHistory() }
        layout.settingsSuggestionHistory.setOnClickListener { clearSuggestions() }
        layout.settingCatalogSurvey.apply {
            // The switch gets its stored value before the listener is attached, so this first
            // assignment does not write the setting back.
            isChecked = appSettings.isPublicationConversionSurveyEnabled()
            setOnCheckedChangeListener { _, isChecked ->
                appSettings.setPublicationConversionSurveyEnabled(isChecked)
            }
        }

        return layout.root
    }

    private fun clearSuggestions() {
        val dialog = AlertDialog.Builder(requireActivity(),
                R.style.AlertDialogStyle).apply {
            setTitle(getString(R.string.reset_shoppinglist_suggestion))
            setMessage(getString(R.string.reset_shoppinglist_suggestions_desc))
            // Only this button deletes anything; the coroutine is tied to the fragment's lifecycle
            // and leaves the main thread for the DAO call.
            setPositiveButton(R.string.reset) { _, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    shoppinglistSuggestionDao.deleteAll()
                }
            }
            // A null listener means Cancel just closes the dialog.
            setNegativeButton(R.string.cancel, null)
            setCancelable(true)
        }.create()

        // Together with setCancelable(true), a tap outside or the back key closes the dialog
        // without deleting.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun clearHistory() {
        val diag = AlertDialog.Builder(requireActivity(),
                R.style.AlertDialogStyle).apply {
            setTitle(getString(R.string.reset_search_history_question))
            setMessage(getString(R.string.reset_search_history_desc))
            // This follows the same flow as clearSuggestions, but it clears search queries through
            // searchQueryDao.
            setPositiveButton(R.string.reset) { _, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    searchQueryDao.deleteAll()
                }
            }
            setNegativeButton(R.string.cancel, null)
            setCancelable(true)
        }.create()

        diag.setCanceledOnTouchOutside(true)
        diag.show()
    }

    private fun navigateToLicence() {
        // This opens the licence list screen that the Play services OSS licences library provides.
        val intent = Intent(context, OssLicensesMenuActivity::class.java)
        startActivity(intent)
    }
}
