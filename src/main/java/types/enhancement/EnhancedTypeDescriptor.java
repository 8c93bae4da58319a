/*
 * Singleton marker annotation descriptor that is only meant to be present, never queried. getType,
 * getAllValueArguments and getSource throw IllegalStateException through failUnsupported.
 * getFqName defers to the interface default, and toString returns a fixed tag.
 */
package types.enhancement;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

final class EnhancedTypeDescriptor implements kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public KotlinType getType() {
        failUnsupported();
        // Unreachable because failUnsupported always throws; it only satisfies the compiler's need
        // for a return.
        throw null;
    }

    @Override
    public Map<kotlin.reflect.jvm.internal.impl.name.Name, kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<?>> getAllValueArguments() {
        failUnsupported();
        throw null;
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.name.FqName getFqName() {
        // The one accessor that does not throw; it delegates to AnnotationDescriptor.DefaultImpls.getFqName.
        return kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor.DefaultImpls.getFqName(this);
    }

    @Override
    public SourceElement getSource() {
        failUnsupported();
        throw null;
    }

    /**
     * Declared to return Void so callers can use it in a method body, but it never returns
     * normally.
     */
    private final Void failUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters"
                .toString());
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }

    /**
     * Private, so INSTANCE is the only instance of the class.
     */
    private EnhancedTypeDescriptor() {
    }
}
