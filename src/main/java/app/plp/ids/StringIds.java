/*
 * Gathers string resource IDs in static final fields so callers refer to them by name. Apart from
 * stringId, every field aliases an entry of the shared generated resource class, so its value
 * follows that class; stringId is a fixed literal. Each alias points at a string resource except
 * one, which points at a plurals resource and needs a quantity to resolve.
 */
package app.plp.ids;

public final class StringIds {

    /**
     * Fixed literal, so it keeps this value even if the resource table is regenerated, unlike the
     * aliases below.
     */
    public static final int stringId = 2131886085;

    /**
     * The error, empty, button and timeout entries each pair a message with a matching action, and
     * the error group adds a title.
     */
    public static final int errorTitle = com.tortevio.R.string.error_title;
    public static final int errorMessage = com.tortevio.R.string.error_message;
    public static final int errorAction = com.tortevio.R.string.error_action;
    public static final int emptyMessage = com.tortevio.R.string.empty_message;
    public static final int emptyAction = com.tortevio.R.string.empty_action;
    public static final int buttonMessage = com.tortevio.R.string.button_message;
    public static final int buttonAction = com.tortevio.R.string.button_action;
    public static final int timeoutMessage = com.tortevio.R.string.timeout_message;
    public static final int timeoutAction = com.tortevio.R.string.timeout_action;
    public static final int countLabel = com.tortevio.R.string.count_label;
    /**
     * A plurals ID: resolve it with getQuantityString and a count, so that the form matching the
     * count is chosen.
     */
    public static final int products_count = com.tortevio.R.plurals.products_count;
    /**
     * Discount entries come in current and future forms, each with a total variant.
     */
    public static final int discountFormat = com.tortevio.R.string.discount_format;
    public static final int futureDiscountFormat = com.tortevio.R.string.future_discount_format;
    public static final int totalDiscountFormat = com.tortevio.R.string.total_discount_format;
    public static final int totalFutureDiscountFormat = com.tortevio.R.string.total_future_discount_format;
    public static final int itemCountFormat = com.tortevio.R.string.item_count_format;
    public static final int requiredFieldError = com.tortevio.R.string.required_field_error;
    /**
     * The greeting, rating and service prompts each pair a headline with a detail line, followed
     * by their button labels.
     */
    public static final int greeting = com.tortevio.R.string.greeting;
    public static final int greetingDetail = com.tortevio.R.string.greeting_detail;
    public static final int happyButton = com.tortevio.R.string.happy_button;
    public static final int notHappyButton = com.tortevio.R.string.not_happy_button;
    public static final int dismissButton = com.tortevio.R.string.dismiss_button;
    public static final int ratePrompt = com.tortevio.R.string.rate_prompt;
    public static final int ratePromptDetail = com.tortevio.R.string.rate_prompt_detail;
    public static final int rateAppButton = com.tortevio.R.string.rate_app_button;
    public static final int reviewAppButton = com.tortevio.R.string.review_app_button;
    public static final int servicePrompt = com.tortevio.R.string.service_prompt;
    public static final int serviceDetail = com.tortevio.R.string.service_detail;
    public static final int customerServiceButton = com.tortevio.R.string.customer_service_button;
    /**
     * Numbered one to three, like the onboarding drawables in DrawableIds.
     */
    public static final int onboardingStep1Text = com.tortevio.R.string.onboarding_step1_text;
    public static final int onboardingStep2Text = com.tortevio.R.string.onboarding_step2_text;
    public static final int onboardingStep3Text = com.tortevio.R.string.onboarding_step3_text;
    public static final int auditDifferenceMessage = com.tortevio.R.string.audit_difference_message;
    public static final int debitMessage = com.tortevio.R.string.debit_message;
    public static final int continueButton = com.tortevio.R.string.continue_button;
    public static final int statusCheckTitle = com.tortevio.R.string.status_check_title;
    public static final int statusCheckMessage = com.tortevio.R.string.status_check_message;
    public static final int confirmDialogMessage = com.tortevio.R.string.confirm_dialog_message;
    public static final int confirmDialogPositiveButton = com.tortevio.R.string.confirm_dialog_positive_button;
    public static final int confirmDialogNegativeButton = com.tortevio.R.string.confirm_dialog_negative_button;
    /**
     * The scan, unknown-product, load and product error entries each supply a title or
     * description, and the unknown-product group adds a button label.
     */
    public static final int scanErrorTitle = com.tortevio.R.string.scan_error_title;
    public static final int scanErrorDescription = com.tortevio.R.string.scan_error_description;
    public static final int unknownProductDescription = com.tortevio.R.string.unknown_product_description;
    public static final int unknownProductButton = com.tortevio.R.string.unknown_product_button;
    public static final int loadErrorTitle = com.tortevio.R.string.load_error_title;
    public static final int loadErrorDescription = com.tortevio.R.string.load_error_description;
    public static final int productErrorTitle = com.tortevio.R.string.product_error_title;
    public static final int productErrorDescription = com.tortevio.R.string.product_error_description;
}
