package tracking

import com.tortevio.core.viewmodel.BaseViewModel

/**
 * Return an instance of [TaggingEventBuilder]
 *
 * @receiver the ViewModel responsable to track Event
 * @return an instance of [TaggingEventBuilder] with page information to create an event and send a tracked event.
 */
fun BaseViewModel.createTaggingEventBuilder(): TaggingEventBuilder = TaggingEventBuilder(this)
