package app.ui2;

/**
 * The activity component's entry point for MenuActivity (ActivityComponentBase): the menu's
 * activity has no fields to inject; its view models come from the component's factory.
 */
public interface MenuActivityInjector {
}
