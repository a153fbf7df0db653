/*
 * Abstract base that pairs a subclass's createModifier with a lazily created ConditionalModifier
 * built around this instance. enabled is always false from this constructor.
 */
package app.transition;

import android.annotation.SuppressLint;

import androidx.compose.animation.core.Transition;
import androidx.compose.ui.Modifier;


import kotlin.LazyThreadSafetyMode;

public abstract class TransitionModifier<T, S> {
  public final Object delegate;
  public final boolean enabled;

  public TransitionModifier(int flags) {
    this.enabled = false;
    // LazyThreadSafetyMode.NONE means the value is made on first access with no locking, so that
    // first access must come from one thread.
    this.delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ConditionalModifier((TransitionModifier<Object, Object>) this));
  }

  public abstract @SuppressLint({"ModifierFactoryExtensionFunction"}) Modifier createModifier(Modifier modifier, Transition<S> transition, TransitionDescriptor<T, ? extends S> spec);

  public boolean getEnabled() {
    return this.enabled;
  }
}
