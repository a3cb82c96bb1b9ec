package pl.mk5.gdx.fireapp.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for gdx-fireapp's MapConversion (the library is not on Maven Central). Put on a
 * consumer's accept method, it makes FuturePromise turn each map of a list result into an
 * instance of value(), filled by its public fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MapConversion {

    Class<?> value();
}
