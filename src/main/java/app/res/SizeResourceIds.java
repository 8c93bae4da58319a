/*
 * Declares two int constants whose values differ by exactly one.
 */
package app.res;

public final class SizeResourceIds {

	public static final int sizeIdFirst = 2131165278;
	public static final int sizeIdSecond = 2131165279;
}
