package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a parameter; kept in the class file only. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface _u317u316u317u316 {
}
