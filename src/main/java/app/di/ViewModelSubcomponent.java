package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * View-model level component; its cache is created once and reused by every later call.
 */
public final class ViewModelSubcomponent extends ViewModelComponentBase {
    public final ViewModelSubcomponent self = this;
    public final SingletonComponent singletonC;
    public final Provider<ActivityRetainedLifecycle> cacheProvider;

    public ViewModelSubcomponent(SingletonComponent s) {
        singletonC = s;
        // DoubleCheck makes the first get() create the RetainedLifecycleImpl and later calls
        // return that same one.
        Provider<ActivityRetainedLifecycle> dc = DoubleCheck.provider(new ViewModelSubcomponent.ObjectProvider<ActivityRetainedLifecycle>());
        cacheProvider = dc;
    }


    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.cacheProvider.get();
    }

    /**
     * Pairs this subcomponent with the singleton it was built from.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ComponentPair(singletonC, self);
    }

    /**
     * Unchecked cast: get() always returns a RetainedLifecycleImpl whatever T is declared as.
     */
    public static final class ObjectProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
