/*
 * Turns messages from the Flutter side into native SR events, adds them to the shared event buffer
 * of SessionManager.instance, and then notifies a callback. parseEvent decodes each JSON message
 * once with kotlinx.serialization into a FlutterMutation. It then reads type, timestamp, recording
 * id, parent id and index with org.json and picks the event class from the type. Webview types go
 * through parseWebViewSrEvent. process and processProtoEvents share one debounce job on a
 * MainScope, so a burst of events less than 100 ms apart leads to a single listener call.
 */
package com.solraren.android.api.bridge.flutter

import app.capture.AssetUrlsEvent
import app.capture.BaseSrEvent
import app.capture.MutationEvent
import app.capture.NodeMutationEvent
import app.capture.ProtoEvent
import app.capture.SessionManager
import app.capture.TimedEvent
import app.capture.TimestampEvent
import app.logging.CsLog
import app.proto.ProtoEventWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

internal class FlutterBridgeSrEventProcessor {
  private val scope = MainScope()
  /**
   * Only one pending notification exists at a time, and each debounce call from either process
   * method replaces it.
   */
  private var debounceJob: Job? = null

  /** Cancels the pending action, if any, and runs [action] after 100 ms. */
  private fun debounce(scope: CoroutineScope, action: suspend () -> Unit) {
    // Cancelling first means events arriving 40 ms apart keep pushing the notification back, so
    // the action runs only after 100 ms pass with no new call.
    debounceJob?.cancel()
    debounceJob = scope.launch {
      delay(100)
      action()
    }
  }

  @Throws(JSONException::class)
  private fun parseWebViewSrEvent(receivedFlutterWebViewSrJson: JSONObject): BaseSrEvent {
    // optInt returns 0 when "type" is missing, so every type other than 14, including 15, takes
    // the asset branch and must carry a "urls" array, or getJSONArray throws JSONException.
    return if (receivedFlutterWebViewSrJson.optInt(EVENT_TYPE) == TYPED_WEBVIEW_EVENT) {
      val webviewId = receivedFlutterWebViewSrJson.getLong(WEBVIEW_ID)
      val event = receivedFlutterWebViewSrJson.getString(EVENT)

      TimedEvent(event = event, webviewId = webviewId)
    } else {
      // For example, {"type":15,"urls":["a","b"]} yields AssetUrlsEvent(["a","b"]).
      val urlsJsonArray = receivedFlutterWebViewSrJson.getJSONArray(URLS)
      val listOfUrlStrings = buildList {
        (0 until urlsJsonArray.length()).forEach { index ->
          val singleUrlString = urlsJsonArray.getString(index)
          add(singleUrlString)
        }
      }

      AssetUrlsEvent(listOfUrlStrings)
    }
  }

  /**
   * From the [receivedFlutterSrJson] and the [pixelRatio] we convert and build a [BaseSrEvent] on
   * the native side.
   * @throws IllegalArgumentException thrown from decoding [receivedFlutterSrJson]
   * @throws JSONException
   */
  @Throws(IllegalArgumentException::class, JSONException::class)
  fun parseEvent(receivedFlutterSrJson: JSONObject, pixelRatio: Float): BaseSrEvent? {
    // The converter is built on each call so that it uses the pixel ratio passed with this event.
    val flutterMutationConverter = FlutterMutationConverter(viewPixelRatio = pixelRatio)
    val flutterMutationSerializer =
      Json { ignoreUnknownKeys = true }
    val flutterMutation =
      flutterMutationSerializer.decodeFromString(
        FlutterMutation.serializer(),
        receivedFlutterSrJson.toString()
      )

    // Missing keys default to 0 here, so an event without timestampMS gets timestamp 0.
    val timestamp = receivedFlutterSrJson.optLong("timestampMS")
    val eventType = receivedFlutterSrJson.optInt(EVENT_TYPE)
    val receivedRecordingId = receivedFlutterSrJson.optLong(RECORDING_ID)

    // The root case needs type 1 and both parentId and indexInParent null or absent, since isNull
    // is true for a missing key. The -1 values mark the root position. If children is null, the
    // result is null and the flag stays unset.
    val eventToAdd =
      if (receivedFlutterSrJson.isNull(PARENT_ID) && receivedFlutterSrJson.isNull(INDEX_IN_PARENT) && eventType == TYPED_MUTATION_EVENT) {
        // No parent given: the node is added at the root
        flutterMutation.children?.let { rootChild ->
          MutationEvent(
            timestamp = timestamp,
            parentNodeRecordingId = -1,
            indexInParent = -1,
            childDom = flutterMutationConverter.createNode(children = rootChild)
          ).also {
            FlutterInterface.sIsFirstFlutterEventAdded = true
          }
        }
      } else {
        // When a parent is given, a type 1 event uses that parent and index; a missing
        // indexInParent reads as 0.
        when (eventType) {
          TYPED_MUTATION_EVENT -> {
            flutterMutation.children?.let { rootChild ->
              MutationEvent(
                timestamp = timestamp,
                parentNodeRecordingId = receivedFlutterSrJson.optLong(PARENT_ID),
                indexInParent = receivedFlutterSrJson.optInt(INDEX_IN_PARENT),
                childDom = flutterMutationConverter.createNode(children = rootChild)
              )
            }
          }
          TYPED_FULL_SNAPSHOT_EVENT -> {
            // A full snapshot converts the whole FlutterMutation, not only its children.
            val mutationNode = flutterMutationConverter.createNode(flutterMutation)
            NodeMutationEvent(
              timestamp = timestamp,
              recordingId = receivedRecordingId,
              mutation = mutationNode
            )
          }

          TYPED_TIMESTAMP_EVENT -> {
            TimestampEvent(timestamp = timestamp, recordingId = receivedRecordingId)
          }

          // Webview types are read again from the raw JSON rather than from the decoded mutation.
          TYPED_WEBVIEW_EVENT, TYPED_WEBVIEW_ASSET_EVENT -> {
            parseWebViewSrEvent(receivedFlutterSrJson)
          }

          else -> null
        }
      }

    return eventToAdd
  }

  /**
   * Receive a [JSONObject] representing a SR mutation received from the dart side.
   * @param jsonObject is the [JSONObject] representing the SR mutation.
   * @param pixelRatio is the screen pixel ratio of the user device.
   * @param flutterSrEventListener is the callback notified that new SR events are available.
   */
  fun process(
    jsonObject: JSONObject,
    pixelRatio: Float,
    flutterSrEventListener: Callback
  ) {
    // Without a session manager, the event is dropped before any parsing.
    val sessionManagerInstance = SessionManager.instance ?: return

    try {
      val baseEvent = parseEvent(jsonObject, pixelRatio)
      baseEvent?.run {
        sessionManagerInstance.eventBuffer.let { mutationsBuffer ->
          synchronized(mutationsBuffer) {
            mutationsBuffer.events.add(this)
          }
        }
        debounce(scope) { flutterSrEventListener.run() }
      }
    } catch (e: JSONException) {
      LOG.errorFormatWithThrowable(e, "Error while parsing %s", jsonObject)
    } catch (e: IllegalArgumentException) {
      LOG.errorFormatWithThrowable(e, "Error while parsing %s", jsonObject)
    }
  }

  fun processProtoEvents(
    protoEvents: List<ProtoEvent>,
    flutterSrEventListener: Callback
  ) {
    val sessionManagerInstance = SessionManager.instance ?: return
    // An empty batch neither sets the flag nor schedules a notification.
    if (protoEvents.isEmpty()) return

    protoEvents.forEach { event ->
      val wrappedEvent = ProtoEventWrapper(event)
      sessionManagerInstance.eventBuffer.let { mutationsBuffer ->
        synchronized(mutationsBuffer) {
          mutationsBuffer.events.add(wrappedEvent)
        }
      }
    }
    // The flag is set once after the whole batch is buffered.
    FlutterInterface.sIsFirstFlutterEventAdded = true

    debounce(scope) { flutterSrEventListener.run() }
  }

  companion object {
    private val LOG = CsLog("FlutterBridgeSrEventProcessor")

    private const val EVENT_TYPE = "type"
    private const val WEBVIEW_ID = "webviewId"
    private const val EVENT = "event"
    private const val URLS = "urls"
    private const val RECORDING_ID = "recordingId"
    private const val PARENT_ID = "parentId"
    private const val INDEX_IN_PARENT = "indexInParent"

    /**
     * These codes are matched against the "type" field of incoming JSON.
     */
    private const val TYPED_MUTATION_EVENT = 1
    private const val TYPED_TIMESTAMP_EVENT = 2
    private const val TYPED_FULL_SNAPSHOT_EVENT = 3
    private const val TYPED_WEBVIEW_EVENT = 14
    private const val TYPED_WEBVIEW_ASSET_EVENT = 15
  }
}
