// Stand-in for an obfuscated Kotlin class reference: the Java class it stands for (no Kotlin reflection here).
package kotlin.jvm.internal;

import java.util.Collection;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.reflect.KCallable;

public final class f implements ClassBasedDeclarationContainer {
    private final Class<?> jClass;

    public f(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class<?> getJClass() {
        return jClass;
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }
}
