package app.di;

import retained.ViewModelComponentBuilder;

import lifecycle.SavedStateViewModelFactory;

import providers.DoubleCheck;
import providers.Provider;

/**
 * View-model level component; its cache is created once and reused by every later call.
 */
public final class ViewModelSubcomponent extends ViewModelComponentBase {
    public final ViewModelSubcomponent self = this;
    public final SingletonComponent singletonC;
    public final Provider<ViewModelComponentBuilder> cacheProvider;

    public ViewModelSubcomponent(SingletonComponent s) {
        singletonC = s;
        // DoubleCheck makes the first get() create the SavedStateViewModelFactory and later calls
        // return that same one.
        Provider<ViewModelComponentBuilder> dc = DoubleCheck.provider(new ViewModelSubcomponent.ObjectProvider());
        cacheProvider = dc;
    }


    @Override
    public final ViewModelComponentBuilder getCache() {
        return this.cacheProvider.get();
    }

    /**
     * Pairs this subcomponent with the singleton it was built from.
     */
    @Override
    public final ComponentPair buildComponentPair() {
        return new ComponentPair(singletonC, self);
    }

    /**
     * Unchecked cast: get() always returns a SavedStateViewModelFactory whatever T is declared as.
     */
    public static final class ObjectProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new SavedStateViewModelFactory();
        }
    }
}
