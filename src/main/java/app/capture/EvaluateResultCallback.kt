/*
 * Each result of a batch of JavaScript evaluations decrements a pending counter shared by every
 * callback in the batch. A missing or unparsable result also increments the shared failure
 * counter. The callback that brings pending to zero clears the manager's pending list and reports
 * one outcome.
 */
package app.capture

import kotlin.jvm.internal.Ref
import kotlin.Pair
import org.json.JSONException
import org.json.JSONObject

/**
 * Completion callback of a WebView JavaScript evaluation: stores the parsed JSON result in
 * [target] and, once no evaluation is pending, reports success or failure to [owner].
 */
internal class EvaluateResultCallback(
    private val owner: ScreenGraphManager,
    private val target: JsResultHolder,
    private val failureCount: Ref.IntRef,
    private val pendingCount: Ref.IntRef,
) : (Pair<String?, String?>) -> Unit {

    override fun invoke(result: Pair<String?, String?>) {
        if (result == EvaluationConstants.NO_RESULT) {
            pendingCount.element--
            failureCount.element++
        } else {
            val (className, value) = result
            // With a class name present, the manager's parser produces the JSON string; otherwise
            // the raw value is parsed.
            val stringValue = if (className != null) owner.resultParser.parse(className, value) else value
            try {
                target.json = JSONObject(stringValue)
                target.state = 2
            } catch (throwable: JSONException) {
                owner.logger.error(throwable, "Failed to serialize WebView result callback to JSON")
                failureCount.element++
            }
            pendingCount.element--
        }
        // For example, with three evaluations and one failure, only the third call sees pending 0
        // and failure 1, so only the source id is reported.
        if (pendingCount.element == 0) {
            owner.pendingCallbacks.clear()
            if (failureCount.element == 0) {
                owner.onEvaluationSucceeded()
            } else {
                owner.parameter.callback.onResult(owner.parameter.source.id)
            }
        }
    }
}
