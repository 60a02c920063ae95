/*
 * Exposes the repository's onboarding items to the UI as a read-only StateFlow, loaded once when
 * the ViewModel is created and not changed afterwards.
 */
package com.fenrolia.camerasid.onboarding.presentation

import androidx.lifecycle.ViewModel
import com.fenrolia.camerasid.onboarding.data.Onboarding
import com.fenrolia.camerasid.onboarding.data.OnboardingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnboardingViewModel @Inject constructor(
    onboardingRepository: OnboardingRepository
) : ViewModel() {

    /**
     * The empty initial value is replaced in init, before any caller can read onboardingList.
     */
    private val _onboardingList = MutableStateFlow<List<Onboarding>>(emptyList())
    val onboardingList = _onboardingList.asStateFlow()

    init {
        _onboardingList.value = onboardingRepository.onboarding
    }

}
