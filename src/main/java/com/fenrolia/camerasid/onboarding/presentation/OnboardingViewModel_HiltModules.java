/*
 * Registers OnboardingViewModel with Hilt's view model factory through two multibinding maps, both
 * keyed lazily by the class. BindsModule maps the key to the instance that the view model
 * component builds. KeyModule adds the key to the set the factory checks to decide whether a class
 * is a Hilt view model.
 */
package com.fenrolia.camerasid.onboarding.presentation;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * BindsModule goes into ViewModelC and KeyModule into ActivityRetainedC, so the Hilt view model
 * factory knows OnboardingViewModel and can build it.
 */
public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
