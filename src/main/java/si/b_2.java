package si;

/**
 * Combines Dh.b_2 and g_2 and declares no members of its own.
 */
public
interface b_2 extends Dh.b_2, g_2 {}
