/*
 * Annotation holding four int mode constants, 0 through 3; SOURCE retention means it is gone after
 * compilation.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    int MODE_A = 0;
    int MODE_B = 1;
    int MODE_C = 2;
    int MODE_D = 3;

}
