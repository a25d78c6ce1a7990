/*
 * Stand-in for androidx.annotation.RecentlyNullable, an annotation that exists only in the Android
 * SDK's stub jars: marks a value that may be null. It has no effect at run time.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
