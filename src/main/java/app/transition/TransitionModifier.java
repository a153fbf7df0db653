package app.transition;

import C2.O_2;

import android.annotation.SuppressLint;

import androidx.compose.ui.Modifier;

import animation.StateTransition;

import kotlin.LazyThreadSafetyMode;

/**
 * Subclasses supply createModifier; the shared delegate is built lazily and never toggled, since
 * enabled is fixed at false.
 */
public abstract class TransitionModifier<T, S> {
  public final Object delegate;
  public final boolean enabled;

  public TransitionModifier(int flags) {
    this.enabled = false;
    // LazyThreadSafetyMode.NONE skips locking, so the delegate must be first read from a single
    // thread.
    this.delegate = O_2.x(LazyThreadSafetyMode.NONE, new LazyDelegateInitializer((TransitionModifier<Object, Object>) this));
  }

  public abstract @SuppressLint({"ModifierFactoryExtensionFunction"}) Modifier createModifier(Modifier modifier, StateTransition<S> transition, TransitionSpec<T, ? extends S> spec);

  public boolean getEnabled() {
    return this.enabled;
  }
}
