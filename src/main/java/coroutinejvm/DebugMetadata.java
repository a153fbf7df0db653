package coroutinejvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The compiled coroutine frames of app/servicerequest2 carry this name for Kotlin's
 * kotlin.coroutines.jvm.internal.DebugMetadata: the class (c), file (f), lines (l) and method (m)
 * the frame belongs to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DebugMetadata {
  /**
   * Runtime retention lets reflection read these values while the app runs. Any element may be
   * left out.
   */
  String c() default "";
  String f() default "";
  int[] l() default {};
  String m() default "";
}
