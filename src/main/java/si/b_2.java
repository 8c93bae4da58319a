package si;

/**
 * Combines CallableMemberDescriptor and g_2 and declares no members of its own.
 */
public
interface b_2 extends kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor, g_2 {}
