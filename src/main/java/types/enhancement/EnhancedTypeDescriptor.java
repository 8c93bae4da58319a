package types.enhancement;

import Dh.b0_2;

import java.util.Map;

import ui.G_2;

/**
 * Marker descriptor: only its presence matters, so every data accessor throws
 * IllegalStateException.
 */
final class EnhancedTypeDescriptor implements Eh.c_2 {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public G_2 getType() {
        failUnsupported();
        // Never reached, since failUnsupported always throws; throw null only satisfies the return
        // requirement.
        throw null;
    }

    @Override
    public Map<ci.f_2, ii.g_2<?>> a() {
        failUnsupported();
        throw null;
    }

    @Override
    public ci.c_2 e() {
        // The one accessor that does not throw; it delegates to Eh.c_2.a_2.a.
        return Eh.c_2.a_2.a(this);
    }

    @Override
    public b0_2 h() {
        failUnsupported();
        throw null;
    }

    private final Void failUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters"
                .toString());
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }

    private EnhancedTypeDescriptor() {
    }
}
