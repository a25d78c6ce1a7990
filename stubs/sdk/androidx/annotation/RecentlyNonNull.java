/*
 * Stand-in for androidx.annotation.RecentlyNonNull, an annotation that exists only in the Android
 * SDK's stub jars: marks a value that is never null. It has no effect at run time.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
