package gov.dorlelor.doitt.ThreeOneOne.screens.tabs.requests;

/**
 * Lets the request menu activity be injected without knowing the concrete component.
 */
public interface RequestMenuActivity_GeneratedInjector {
    /**
     * Fills the request menu activity's injected fields from the component that implements this.
     */
    void injectRequestMenuActivity(RequestMenuActivity activity);
}
