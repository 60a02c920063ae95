/*
 * Registers PhonesViewModel with Hilt's view model factory. BindsModule puts the view model into
 * the class-keyed map the factory builds from. KeyModule marks the same lazy class key in the key
 * set, which is how the factory recognises a class as a Hilt view model.
 */
package com.fenrolia.camerasid.phones_list.presentation;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * BindsModule goes into ViewModelC and KeyModule into ActivityRetainedC, so the Hilt view model
 * factory knows PhonesViewModel and can build it.
 */
public final class PhonesViewModel_HiltModules {
  private PhonesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhonesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhonesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhonesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
