/*
 * Names of the interpolator types, kept in a fixed order in one shared array.
 */
package animation;

public final class InterpolatorTypes {
  public static final String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};
}
