/*
 * Declares three constants whose ordinals are 0, 1 and 2, in order.
 */
package si;

public enum e_2 {

    STABLE,

    FIR_UNSTABLE,

    IR_UNSTABLE

}
