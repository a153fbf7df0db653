/*
 * Holds one shared constant, a p9.c_2 built from the name java.lang.Class.
 */
package app.reflect;

public final class JavaClassRef {
  public static final p9.c_2 JAVA_CLASS = new p9.c_2("java.lang.Class");
}
