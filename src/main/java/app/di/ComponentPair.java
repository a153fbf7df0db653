package app.di;

/**
 * Holds one singleton component and one view-model subcomponent so they can be handed on together.
 */
public final class ComponentPair {
    public final SingletonComponent singletonC;
    public final ViewModelSubcomponent viewModelC;

    public ComponentPair(SingletonComponent sc, ViewModelSubcomponent vsc) {
        singletonC = sc;
        viewModelC = vsc;
    }
}
