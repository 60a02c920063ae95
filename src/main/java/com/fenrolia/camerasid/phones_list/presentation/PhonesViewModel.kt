/*
 * Serves the phone list and the search text to the UI as StateFlows; each searchQueryChange call
 * stores the query and rebuilds the list from the repository's full catalogue, not from the
 * previous result.
 */
package com.fenrolia.camerasid.phones_list.presentation

import androidx.lifecycle.ViewModel
import com.fenrolia.camerasid.phones_list.data.Phone
import com.fenrolia.camerasid.phones_list.data.PhonesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhonesViewModel @Inject constructor(
    private val phonesRepository: PhonesRepository
) : ViewModel() {

    private val _phonesList = MutableStateFlow<List<Phone>>(emptyList())
    val phonesList = _phonesList.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    init {
        _phonesList.value = phonesRepository.phones
    }

    fun searchQueryChange(newQuery: String) {
        _searchQuery.value = newQuery
        // An empty query restores every phone; otherwise names match as case-insensitive
        // substrings, e.g. query "aB" keeps "xAbc". The query is not trimmed.
        if (_searchQuery.value.isNotEmpty()) {
            _phonesList.value = phonesRepository.phones.filter {
                it.phoneName.lowercase().contains(_searchQuery.value.lowercase())
            }
        } else {
            _phonesList.value = phonesRepository.phones
        }
    }

}
