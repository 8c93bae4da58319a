package app.capture

import org.json.JSONException

/**
 * Sorts [ItemProcessor]s into lists by the ordinal of their type and stores each processed
 * result. Only [outputs] is cleared at the start of a run; items of any other type are skipped.
 */
class ItemClassifier {
    val outputs: ArrayList<Any> = ArrayList()
    val type1Items: ArrayList<Any> = ArrayList()
    val type2Items: ArrayList<Any> = ArrayList()

    /**
     * A JSONException from process() ends the run with earlier items already stored.
     */
    @Throws(JSONException::class)
    suspend fun classifyItems(items: ArrayList<ItemProcessor>) {
        outputs.clear()
        for (item in items) {
            // process() runs only for ordinals 0 to 3; other items are never processed.
            when (item.type().ordinal) {
                1 -> type1Items.add(item.process())
                2 -> type2Items.add(item.process())
                0, 3 -> outputs.add(item.process())
            }
        }
    }
}
