package si;

import Dh.b0_2;

/**
 * Extends b0_2 with a single accessor, c(), that returns a String.
 */
public
interface f_2 extends b0_2 {

    String c();

}
