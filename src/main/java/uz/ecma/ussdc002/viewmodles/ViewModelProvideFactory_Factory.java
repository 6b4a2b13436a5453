/*
 * Dagger factory that builds a ViewModelProvideFactory from a map of ViewModel classes to their
 * providers, taken from the injected provider each time get is called.
 */
package uz.ecma.ussdc002.viewmodles;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProvideFactory_Factory implements Factory<ViewModelProvideFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

    public ViewModelProvideFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.creatorsProvider = provider;
    }

    @Override
    public ViewModelProvideFactory get() {
        // Reads the map afresh on each call, and newInstance always constructs, so every get
        // returns a new instance.
        return newInstance(this.creatorsProvider.get());
    }

    public static ViewModelProvideFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new ViewModelProvideFactory_Factory(provider);
    }

    /**
     * Static path for callers that already hold the map and need no provider.
     */
    public static ViewModelProvideFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new ViewModelProvideFactory(map);
    }
}
