package si;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Extends SourceElement with a single accessor, c(), that returns a String.
 */
public
interface f_2 extends SourceElement {

    String c();

}
