package app.annotations.lazy

import app.builtins.StandardNames
import app.annotations.descriptors.AnnotationDescriptor
import app.annotations.descriptors.Annotations
import app.annotations.mapping.JavaAnnotationMapper
import app.annotations.java.JavaAnnotation
import app.annotations.java.JavaAnnotationOwner

import app.names.FqName

/**
 * Lazily converts [JavaAnnotation]s present on a [JavaAnnotationOwner] to descriptors with caching.
 * Also includes additional mapped annotation if necessary.
 */
internal class LazyJavaAnnotations(
    private val context: LazyJavaResolverContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val includeInherited: Boolean = false
) : Annotations {
    /**
     * Memoized so each JavaAnnotation maps once, and lookups and iteration share the same
     * descriptor.
     */
    private val annotationsCache =
        context.components.storageManager.createMemoizedFunction { annotation: JavaAnnotation ->
            JavaAnnotationMapper.run {
                mapOrResolveJavaAnnotation(annotation, context, includeInherited)
            }
        }

    /**
     * Uses a declared annotation first. It falls back to a mapped one when none is declared or
     * when mapping it gives null.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        annotationOwner.findAnnotation(fqName)?.let { annotationsCache(it) }
            ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, context)

    /**
     * A javadoc deprecation counts as an annotation, so such an owner is not empty.
     */
    override val isEmpty: Boolean get() = annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc

    /**
     * Declared annotations whose mapping gives null are skipped. A mapped Deprecated annotation is
     * appended, and filterNotNull drops it when absent.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> =
        annotationOwner.annotations
            .asSequence()
            .mapNotNull(annotationsCache)
            .plus(
                JavaAnnotationMapper.findMappedJavaAnnotation(
                    StandardNames.FqNames.deprecated,
                    annotationOwner,
                    context
                )
            )
            .filterNotNull()
            .iterator()
}
