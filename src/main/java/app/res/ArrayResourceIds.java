/*
 * Declares a zero constant and a one-element int array, nothing else.
 */
package app.res;

public final class ArrayResourceIds {

	public static final int noneId = 0x0;
	public static final int[] entryIdArray = {
		2130968632
	};
}
