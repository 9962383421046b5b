// Stand-in for the component framework's quaternary executor qualifier.
package qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QuaternaryExecutor {
}
