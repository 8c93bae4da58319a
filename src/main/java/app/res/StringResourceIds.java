/*
 * Declares one int constant, which Java inlines into any code reading it.
 */
package app.res;

public final class StringResourceIds {

	public static final int stringIdValue = 2131886082;
}
