/*
 * Holds a width and height as a value. equals compares each field pair through Dp.a, hashCode
 * mixes the float hashes, and toString formats each field through Dp.b.
 */
package app.transition;

import unit.Dp;

public final class TransitionBounds {
  public final float width;
  public final float height;

  public TransitionBounds(float width, float height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransitionBounds)) return false;
    TransitionBounds other = (TransitionBounds) o;
    return Dp.a(this.width, other.width) && Dp.a(this.height, other.height);
  }

  @Override
  public final int hashCode() {
    // Computed as 31 * hash(width) + hash(height), so swapping the two values changes the hash.
    return Float.hashCode(this.height) + Float.hashCode(this.width) * 31;
  }

  @Override
  public final String toString() {
    return "TransitionBounds(width=" + Dp.b(this.width) + ", height=" + Dp.b(this.height) + ")";
  }
}
