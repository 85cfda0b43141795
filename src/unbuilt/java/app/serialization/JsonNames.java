/*
 * A runtime-retained annotation whose names element is required and may hold several strings.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {

    String[] names();
    
}
