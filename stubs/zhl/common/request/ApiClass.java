// Small working replacement of the maker's base library (zhl.common): only what the app calls.
package zhl.common.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the request class behind one id of an {@link ApiIdTable}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiClass {
    Class<?> ApiClassName();
}
