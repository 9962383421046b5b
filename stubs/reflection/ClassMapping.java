// Stand-in for Kotlin's KClass-to-Class mapping: the Java class behind a class reference.
package reflection;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.f;

public class ClassMapping {
    @SuppressWarnings("unchecked")
    public static <T extends ViewModel> Class<T> modelClassOf(f kType) {
        return (Class<T>) kType.getJClass();
    }
}
