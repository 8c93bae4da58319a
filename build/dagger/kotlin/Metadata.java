// javac's view of kotlin-stdlib's kotlin.Metadata (same members) for the Dagger processor, not compiled into the app:
// the stdlib class carries metadata 2.2, which dagger-compiler 2.52 cannot read (see pom, java-compile).
package kotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Metadata {
  int k() default 1;

  int[] mv() default {};

  int[] bv() default {};

  String[] d1() default {};

  String[] d2() default {};

  String xs() default "";

  String pn() default "";

  int xi() default 0;
}
