package si;

import Dh.D_2;

import ei.q_2;

/**
 * Adds four accessors to Dh.m_2 and D_2, and implementers must supply all of them.
 */
public
interface g_2
extends Dh.m_2, D_2 {

    q_2 G();

    Zh.g_2 V();

    Zh.c_2 c0();

    f_2 f0();

}
