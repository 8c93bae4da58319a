/*
 * A parallel task that gathers stream elements into nodes and trims them to the range that starts
 * at offset l and holds at most m elements; a negative m means no upper bound. In a(), each task
 * collects its own spliterator piece. In onCompletion, a parent adds its children's counts into n,
 * joins their nodes, and trims the result when d() holds. Field o marks n as final. When this
 * subtree plus its left siblings already reach l+m, onCompletion calls i().
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.concurrent.CountedCompleter;
import java.util.function.IntFunction;

final class z2_2 extends d_2 {
    private volatile boolean o;
    private long n;
    private final c_2 j;
    private final IntFunction k;
    private final long l;
    private final long m;

    z2_2(c_2 pipeline, c_2 helper, Spliterator spliterator, IntFunction generator, long offset, long limit) {
        super(helper, spliterator);
        this.j = pipeline;
        this.k = generator;
        this.l = offset;
        this.m = limit;
    }

    z2_2(z2_2 parent, Spliterator spliterator) {
        super(parent, spliterator);
        this.j = parent.j;
        this.k = parent.k;
        this.l = parent.l;
        this.m = parent.m;
    }

    @Override
    protected final Object a() {
        G0_2 node;
        Spliterator spliterator = this.b;
        long size = -1L;
        // When d() holds, elements go straight into one builder; its size is exact if d3_2.SIZED
        // accepts j's flags and -1 (unknown) otherwise.
        if (d()) {
            if (d3_2.SIZED.u(this.j.j)) {
                size = this.j.l0(spliterator);
            }
            B0_2 builder = this.j.D0(size, this.k);
            x0_2 helper = this.a;
            p2_2 sink = this.j.W0(this.a.s0(), builder);
            sink = helper.J0(sink);
            this.a.h0(spliterator, sink);
            node = builder.b_6();
        } else {
            B0_2 builder = this.j.D0(-1L, this.k);
            // With offset zero the whole sink chain is wrapped and fed; otherwise the piece is
            // passed to I0 together with the builder.
            if (this.l == 0L) {
                p2_2 sink = this.j.W0(this.a.s0(), builder);
                x0_2 helper = this.a;
                sink = helper.J0(sink);
                this.a.h0(spliterator, sink);
            } else {
                this.a.I0(spliterator, builder);
            }
            node = builder.b_6();
            // Recording the count and setting o lets a k() call return this count at once;
            // clearing b drops the spliterator reference.
            this.n = node.count();
            this.o = true;
            this.b = null;
        }
        return node;
    }

    @Override
    protected final f_2 e(Spliterator spliterator) {
        return new z2_2(this, spliterator);
    }

    @Override
    protected final Object j() {
        return x0_2.k0(this.j.P0());
    }

    @Override
    public final void onCompletion(CountedCompleter completer) {
        G0_2 node;
        if (this.d != null) {
            // n becomes the sum of both children's counts. The node is empty if h() ran or the sum
            // is zero, is the right child's node if the left one is empty, and is otherwise the
            // two concatenated.
            this.n = ((z2_2) this.d).n + ((z2_2) this.e).n;
            if (this.i) {
                this.n = 0L;
                node = x0_2.k0(this.j.P0());
            } else if (this.n == 0L) {
                node = x0_2.k0(this.j.P0());
            } else if (((z2_2) this.d).n == 0L) {
                node = (G0_2) ((z2_2) this.e).c();
            } else {
                node = x0_2.f0(this.j.P0(), (G0_2) ((z2_2) this.d).c(), (G0_2) ((z2_2) this.e).c());
            }
            if (d()) {
                long end;
                if (this.m >= 0L) {
                    // For example, l=5 and m=10 on a node of 30 elements give end=min(30,15)=15,
                    // so h is called with 5 and 15.
                    end = Math.min(node.count(), this.l + this.m);
                } else {
                    end = this.n;
                }
                node = node.h(this.l, end, this.k);
            }
            f(node);
            this.o = true;
        }
        if (this.m >= 0L && !d()) {
            long end = this.l + this.m;
            long count;
            if (this.o) {
                count = this.n;
            } else {
                count = k(end);
            }
            // For example, with l=5 and m=10 the target is 15. If this subtree holds 4 and a left
            // sibling reports 12, the sum of 16 reaches the target and i() runs.
            if (count < end) {
                // add what the left siblings up the completer chain have produced
                z2_2 child = this;
                for (z2_2 parent = (z2_2) getCompleter(); parent != null; parent = (z2_2) parent.getCompleter()) {
                    if (child == parent.e && parent.d != null) {
                        count += ((z2_2) parent.d).k(end);
                        if (count >= end) {
                            break;
                        }
                    }
                    child = parent;
                }
                if (count < end) {
                    super.onCompletion(completer);
                    return;
                }
            }
            i();
        }
        super.onCompletion(completer);
    }

    // counts the elements produced by this subtree, stopping early once target is reached
    private long k(long target) {
        long count;
        if (this.o) {
            return this.n;
        }
        z2_2 left = (z2_2) this.d;
        z2_2 right = (z2_2) this.e;
        if (left == null || right == null) {
            return this.n;
        }
        // The right subtree is counted only while the left total is below target; with target 15
        // and a left count of 15, the right side is never visited.
        count = left.k(target);
        if (count < target) {
            count += right.k(target);
        }
        return count;
    }

    @Override
    protected final void h() {
        this.i = true;
        // A result that was already recorded is replaced, through f, by an empty node.
        if (this.o) {
            f(x0_2.k0(this.j.P0()));
        }
    }
}
