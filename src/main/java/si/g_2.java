package si;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

/**
 * Adds four accessors to DeserializedDescriptor and MemberDescriptor, and implementers must supply all of them.
 */
public
interface g_2
extends kotlin.reflect.jvm.internal.impl.descriptors.DeserializedDescriptor, MemberDescriptor {

    MessageLite G();

    kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable V();

    kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver c0();

    f_2 f0();

}
