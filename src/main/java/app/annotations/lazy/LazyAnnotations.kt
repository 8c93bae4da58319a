package app.annotations.lazy

import app.annotations.descriptors.Annotations
import app.annotations.java.JavaAnnotationOwner

/**
 * Lazy implementation of [Annotations]. Creates an [AnnotationDescriptor] on demand for each [JavaAnnotation]
 */
internal fun LazyJavaResolverContext.createLazyAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations =
    LazyJavaAnnotations(this, annotationsOwner)
