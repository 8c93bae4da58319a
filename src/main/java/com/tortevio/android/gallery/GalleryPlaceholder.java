/*
 * An empty final class with no fields, methods or behavior.
 */
package com.tortevio.android.gallery;

public final class GalleryPlaceholder {
}
