/*
 * Wraps a list of asset URLs as an event that can be turned into its protocol form; two events are
 * equal when their URL lists are equal.
 */
package app.capture

internal class AssetUrlsEvent(
    val urls: List<String>,
) : Event() {
    override fun toProto(): ProtoEvent {
        val builder = ProtoEvent.newBuilder()
        val urlsBuilder = UrlList.newBuilder()
        // URLs are added in list order.
        urls.forEach { urlsBuilder.addUrls(it) }

        return builder.setUrls(urlsBuilder.build()).build()
    }

    override fun equals(other: Any?): Boolean {
        return other is AssetUrlsEvent && urls == other.urls
    }

    override fun hashCode(): Int {
        return urls.hashCode() + 31
    }
}
