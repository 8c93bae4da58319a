/*
 * Returns the step-one view-model's fully qualified class name as a fixed string.
 */
package app.livedata;

public final class SaveCardStepOneViewModelClassName {
    public static String className() {
        return "com.tortevio.loyalty.link.step.one.SaveCardStepOneViewModel";
    }
}
