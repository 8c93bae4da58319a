/*
 * Builds a TaggingEvent step by step: it starts from the view model's page type and subtype, and
 * each setter swaps in an updated copy and returns the builder for chaining.
 */
package tracking

import com.tortevio.core.viewmodel.BaseViewModel

class TaggingEventBuilder(viewModel: BaseViewModel) {

    /**
     * Category starts null, and the event carries no category until setCategory is called.
     */
    private var taggingEvent = TaggingEvent(
        pageType = viewModel.pageType,
        pageSubType = viewModel.pageSubType,
        category = null
    )

    val event: TaggingEvent
        get() = taggingEvent

    fun setAction(value: String): TaggingEventBuilder {
        taggingEvent = taggingEvent.copy(action = value)
        return this
    }

    fun setCategory(value: String): TaggingEventBuilder {
        taggingEvent = taggingEvent.copy(category = value)
        return this
    }

    fun setLabel(value: String): TaggingEventBuilder {
        taggingEvent = taggingEvent.copy(label = value)
        return this
    }

    fun setValue(value: String): TaggingEventBuilder {
        taggingEvent = taggingEvent.copy(value = value)
        return this
    }

}
