package com.tortevio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.urbanairship.UAirship
import com.urbanairship.actions.ActionValue
import com.urbanairship.push.PushMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The device's part under Robolectric and no more: it starts the activities that the app starts, taps, types,
 * confirms from the keyboard and goes back as a user would, and lets the main looper and the app's background
 * threads run between actions. The app's own code does the rest.
 */
class Device {
    private val stack = ArrayList<ActivityController<out Activity>>()
    val top: Activity get() = stack.last().get()
    /** Who started each activity for a result, and the request: the result goes back there when it finishes. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    /** The page open in the browser tab (a web page that the app opened) and the activity under it. */
    private var browser: Pair<Uri, ActivityController<out Activity>>? = null

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        // the device's animations are off (developer setting), as on a test device: infinite animations then stand still
        android.provider.Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val controller = Robolectric.buildActivity(cls, intent ?: Intent(ApplicationProvider.getApplicationContext(), cls))
        stack += controller
        controller.setup()
        settle()
        @Suppress("UNCHECKED_CAST") return controller.get() as T
    }

    /**
     * Runs the main looper, with its clock, while the app's background threads answer, until nothing has
     * happened for a while; then starts the activities that the app asked for and drops the finished ones.
     */
    fun settle(quietMillis: Long = 600, maxMillis: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + maxMillis
        var quietSince = System.currentTimeMillis()
        var requests = requestCount
        while (System.currentTimeMillis() < end) {
            val busy = !looper.isIdle
            looper.idleFor(Duration.ofMillis(50))
            noteSnackbars()
            Thread.sleep(20)
            val count = requestCount
            if (busy || count != requests) { quietSince = System.currentTimeMillis(); requests = count }
            else if (System.currentTimeMillis() - quietSince > quietMillis) break
            startRequestedActivities()
        }
        startRequestedActivities()
        loadWebPages()
    }

    /** The snackbar texts shown since the last step began: a snackbar may time out while the device waits. */
    private val snackbars = LinkedHashSet<String>()

    private fun noteSnackbars() {
        fun walk(view: View): Unit = when {
            view is TextView && view.isShown && idName(view) == "snackbar_text" -> { snackbars += view.text.toString() }
            view is ViewGroup -> (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            else -> {}
        }
        if (stack.isNotEmpty()) windows().forEach(::walk)
    }

    /** The page each shown WebView loaded: its url and what it shows. */
    private val pages = HashMap<WebView, Pair<String, String>>()

    /** The WebViews that the app handed their HTML itself (loadData): reported loaded once, as for a fetched page. */
    private val dataLoaded = HashSet<WebView>()

    /** The WebView's part: fetches the web page that the app loaded (with the app's headers), then reports it loaded. */
    private fun loadWebPages() = windows().flatMap { webViews(it) }.forEach { web ->
        if (shadowOf(web).lastLoadData != null && dataLoaded.add(web)) { shadowOf(web).webChromeClient?.onProgressChanged(web, 100); settle() }
        val url = shadowOf(web).lastLoadedUrl?.takeIf { it.startsWith("http") && pages[web]?.first != it } ?: return@forEach
        val connection = URL(url).openConnection() as HttpURLConnection
        shadowOf(web).lastAdditionalHttpHeaders?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
        val status = connection.responseCode
        val page = (connection.errorStream ?: connection.inputStream).bufferedReader().use { it.readText() }
        pages[web] = url to "($status) " + page.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
        shadowOf(web).webChromeClient?.onProgressChanged(web, 100)
        settle()
    }

    /** The HTML that the app handed the WebView itself (loadData), as the text it shows. */
    private fun loadedData(web: WebView): String? = shadowOf(web).lastLoadData?.let { d ->
        val html = if (d.encoding == "base64") String(Base64.decode(d.data, Base64.DEFAULT), Charsets.UTF_8) else d.data
        "(data) " + html.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim()
    }

    private fun webViews(view: View): List<WebView> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The push service's part: a push whose deep link is [link] arrives, and the user opens its notification. */
    fun push(link: String) {
        UAirship.shared().pushManager.deliver(top, PushMessage("Push", mapOf("^d" to ActionValue(link)), true))
        settle()
    }

    private fun startRequestedActivities() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            val request = shadowOf(top).nextStartedActivityForResult
            val intent = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity } ?: app.nextStartedActivity ?: break
            if (openBrowser(intent)) continue
            // an intent for the app's package that names no activity goes to the app's activity that takes it
            val name = intent.component?.className ?: intent.`package`?.takeIf { it == top.packageName }
                ?.let { top.packageManager.resolveActivity(intent, 0)?.activityInfo?.name }
            // no activity of the app takes it: another app's part (a PDF viewer...), which the host doesn't play
            if (name == null) { println("== handed to another app: ${intent.action} ${intent.data ?: ""} ${intent.type ?: ""}"); continue }
            // a running activity that is single in its task (launch mode singleTop/singleTask) takes the intent
            stack.lastOrNull { it.get().javaClass.name == name && top.packageManager.getActivityInfo(it.get().componentName, 0).launchMode in 1..2 }
                ?.let { running -> while (stack.last() !== running) stack.removeAt(stack.size - 1).pause().stop().destroy(); running.newIntent(intent); continue }
            val cls = Class.forName(name)
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
            if (request?.intent === intent && request.requestCode >= 0) callers[controller.get()] = top to intent
            // the activity under a started one pauses and stops, as on a device
            stack.last().pause()
            stack += controller
            controller.setup()
            stack[stack.size - 2].stop()
        }
        // one at a time: what the result posted on the main looper runs before the next one comes back, as on a device
        if (stack.size > 1 && top.isFinishing) {
            val finished = stack.removeAt(stack.size - 1)
            val shadow = shadowOf(finished.get())
            // the activity under comes back: it gets the result it asked for before it resumes, as on a device
            finished.pause()
            stack.last().restart()
            callers.remove(finished.get())?.let { (caller, request) -> shadowOf(caller).receiveResult(request, shadow.resultCode, shadow.resultIntent) }
            stack.last().resume()
            finished.stop().destroy()
        }
    }

    /** A web page that the app opens (no activity of it named) opens in the browser tab, over the activity on top. */
    private fun openBrowser(intent: Intent): Boolean {
        val uri = intent.data?.takeIf { intent.action == Intent.ACTION_VIEW && intent.component == null && it.scheme in listOf("http", "https") }
            ?: return false
        println("== browser opens: $uri")
        browser = uri to stack.last().pause().stop()
        return true
    }

    /**
     * The browser's part on the page that the app opened: the user signs in there with [credentials] ("USER=PASSWORD",
     * as the page's form sends them) or, with none, lets the page load. A redirect goes back to the app's activity
     * that takes it, as a device hands it over; another answer stays in the browser and its text is printed.
     */
    fun browse(credentials: String) {
        val (uri, under) = browser ?: throw AssertionError("No browser tab is open:\n" + screen())
        val url = if (credentials.isEmpty()) uri else uri.buildUpon().appendQueryParameter("username", credentials.substringBefore('='))
            .appendQueryParameter("password", credentials.substringAfter('=')).build()
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        if (location == null) {
            val page = (connection.errorStream ?: connection.inputStream).bufferedReader().use { it.readText() }
            println("== browser shows (${connection.responseCode}): " + page.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim())
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = top.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: throw AssertionError("No activity takes $location")
        browser = null
        val receiver = stack.lastOrNull { it.get().javaClass.name == target }
        receiver?.newIntent(intent)
        under.restart().resume()
        if (receiver == null) under.get().startActivity(intent.setClassName(under.get(), target))
        settle()
    }

    /** The windows on top: the shown dialogs of the top activity's fragments, then the activity. */
    fun windows(): List<View> {
        val activity = top
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.let { dialogsOf(it.fragments) }.orEmpty()
        // a plain dialog that the activity shows (an AlertDialog built and shown by the code, no fragment of its own)
        val plain = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            ?.takeIf { it.isShowing && it !in dialogs && (it.ownerActivity == null || it.ownerActivity === activity) }
        return listOfNotNull(plain).map { it.window!!.decorView } + dialogs.reversed().map { it.window!!.decorView } + activity.window.decorView
    }

    private fun dialogsOf(fragments: List<Fragment>): List<Dialog> = fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogsOf(f.childFragmentManager.fragments)
    }

    /** The first shown view, in the windows on top, whose id name or text or description is [key]. */
    fun find(key: String): View = windows().firstNotNullOfOrNull { find(it, key) } ?: controlAfter(key)
        ?: throw AssertionError("No view '$key' on the screen:\n" + screen())

    /** "LABEL>N": the N-th control after the text LABEL (a switch beside its title, that shows no text of its own). */
    private fun controlAfter(key: String): View? {
        if (!Regex(".+>\\d+").matches(key)) return null
        val views = windows().flatMap { shownViews(it) }
        val at = views.indexOfFirst { it is TextView && it.text?.toString()?.trim() == key.substringBeforeLast('>') }
        return if (at < 0) null else views.drop(at + 1).filter { it.isClickable && it !is ViewGroup }.getOrNull(key.substringAfterLast('>').toInt() - 1)
    }

    private fun shownViews(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())

    private fun find(view: View, key: String): View? {
        if (!view.isShown) return null
        if (idName(view) == key || (view is TextView && view.text?.toString()?.trim() == key) || view.contentDescription?.toString() == key) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key)?.let { return it }
        return null
    }

    /** Taps the view (or the nearest ancestor that takes taps); a bottom tab by its title selects it. */
    fun tap(key: String) {
        windows().forEach { root -> bottomTab(root, key)?.let { (bar, id) -> bar.selectedItemId = id; settle(); return } }
        if (windows().none { find(it, key) != null } && composeTap(key)) { settle(); return }
        var view: View? = find(key)
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("'$key' takes no tap")).performClick()
        settle()
    }

    /** Compose content (the user sees its texts, not views): taps the shown node whose text or description is [key], or its nearest clickable parent. */
    private fun composeTap(key: String): Boolean {
        val nodes = windows().flatMap { composeRoots(it) }.flatMap { composeNodes(it.semanticsOwner.rootSemanticsNode) }
        var node: SemanticsNode? = nodes.firstOrNull { key in composeLabels(it) }
        // "LABEL>N": the N-th control after the text LABEL, as the user sees an icon-only button beside it (it shows no text)
        if (node == null && Regex(".+>\\d+").matches(key)) {
            val at = nodes.indexOfFirst { key.substringBeforeLast('>') in composeLabels(it) }
            if (at >= 0) node = nodes.drop(at + 1).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.getOrNull(key.substringAfterLast('>').toInt() - 1)
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() != null
    }

    /** Compose content: types into the shown text field whose label, text or description is [key]. */
    private fun composeType(key: String, text: String): Boolean {
        val nodes = windows().flatMap { composeRoots(it) }.flatMap { composeNodes(it.semanticsOwner.rootSemanticsNode) }
        val field = nodes.firstOrNull { key in composeLabels(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
        return field?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) != null
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { composeNodes(it) }

    private fun composeLabels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun bottomTab(view: View, key: String): Pair<BottomNavigationView, Int>? {
        if (view is BottomNavigationView) {
            val menu = view.menu
            return (0 until menu.size()).map { menu.getItem(it) }
                .firstOrNull { it.title?.toString() == key || idName(view, it.itemId) == key }?.let { view to it.itemId }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) bottomTab(view.getChildAt(i), key)?.let { return it }
        return null
    }

    fun type(key: String, text: String) {
        if (windows().none { find(it, key) != null } && composeType(key, text)) { settle(); return }
        val view = find(key) as? EditText ?: throw AssertionError("'$key' is no text field")
        view.requestFocus()
        view.setText(text)
        settle()
    }

    /** The keyboard's action key (search, go, done...) on a text field. */
    fun ime(key: String) {
        val view = find(key) as TextView
        val action = (view.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { it != EditorInfo.IME_ACTION_UNSPECIFIED } ?: EditorInfo.IME_ACTION_SEARCH
        view.onEditorAction(action)
        settle()
    }

    /**
     * The camera's part: the shown barcode view's decoder hands over [code] (EAN-8, EAN-13, else Code 128) as it does
     * for a decoded frame; the view gives it to the app's callback if the app is decoding.
     */
    fun scan(code: String) {
        val view = windows().firstNotNullOfOrNull { barcodeView(it) } ?: throw AssertionError("No barcode scanner on the screen:\n" + screen())
        val format = when (code.length) { 8 -> BarcodeFormat.EAN_8; 13 -> BarcodeFormat.EAN_13; else -> BarcodeFormat.CODE_128 }
        val handler = BarcodeView::class.java.getDeclaredField("resultHandler").apply { isAccessible = true }.get(view) as Handler
        handler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, BarcodeResult(Result(code, null, null, format), null)).sendToTarget()
        settle()
    }

    private fun barcodeView(view: View): BarcodeView? = when {
        !view.isShown -> null
        view is BarcodeView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { barcodeView(view.getChildAt(it)) }
        else -> null
    }

    /** The user's part in the permission prompt: grants [permission] ("WRITE_EXTERNAL_STORAGE" or a full name) to the app. */
    fun grant(permission: String) {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(if ('.' in permission) permission else "android.permission.$permission")
        // precise location comes with approximate location, as the prompt grants them
        if (permission.endsWith("ACCESS_FINE_LOCATION")) grant("ACCESS_COARSE_LOCATION")
    }

    /** The device's position ("LAT,LNG"), which Play services' fused location gives the app (see PlayServices.kt). */
    fun locate(position: String) {
        val location = android.location.Location(android.location.LocationManager.FUSED_PROVIDER)
        location.latitude = position.substringBefore(',').toDouble()
        location.longitude = position.substringAfter(',').toDouble()
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(android.location.LocationManager::class.java))
            .setLastKnownLocation(location.provider, location)
    }

    fun back() {
        browser?.let { (_, under) -> browser = null; under.restart().resume(); settle(); return }
        (top as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: @Suppress("DEPRECATION") top.onBackPressed()
        settle()
    }

    /**
     * Runs steps written as "tap:KEY", "type:KEY=TEXT", "ime:KEY", "back", "wait:MILLIS", "browser:USER=PASSWORD" (see browse) "scan:CODE", "push:DEEPLINK" (see push), "grant:PERMISSION" (see grant) or "location:LAT,LNG" (see locate), separated by ";".
     */
    fun run(steps: String) = steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        println("== step: $step")
        if (verb != "wait") snackbars.clear()
        when (verb) {
            "tap" -> tap(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "ime" -> ime(arg)
            "back" -> back()
            "browser" -> browse(arg)
            "scan" -> scan(arg)
            "push" -> push(arg)
            "grant" -> grant(arg)
            "location" -> locate(arg)
            "wait" -> settle(quietMillis = arg.toLong(), maxMillis = arg.toLong() + 15_000)
            else -> throw IllegalArgumentException("Unknown step '$step'")
        }
    }

    /** What the screen on top shows: its texts, controls, list rows and bottom tabs, one line each. */
    fun screen(): String = buildString {
        val owner = (top as? FragmentActivity)?.let { shownFragments(it.supportFragmentManager.fragments) }.orEmpty()
        appendLine("== ${top.javaClass.simpleName}${if (owner.isEmpty()) "" else " > " + owner.joinToString(" > ")} shows:")
        windows().forEach { describe(it, 0, this) }
        snackbars.forEach { appendLine("== snackbar shown: $it") }
    }

    private fun shownFragments(fragments: List<Fragment>): List<String> =
        fragments.filter { it.isVisible }.flatMap { listOf(it.javaClass.simpleName) + shownFragments(it.childFragmentManager.fragments) }

    private fun describe(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = idName(view)
        val pad = "  ".repeat(depth)
        when {
            view is BottomNavigationView -> {
                val menu = view.menu
                out.appendLine(pad + "tabs: " + (0 until menu.size()).joinToString { i ->
                    menu.getItem(i).let { if (it.itemId == view.selectedItemId) "[${it.title}]" else "${it.title}" }
                })
                return
            }
            view is ViewRootForTest -> {
                composeNodes(view.semanticsOwner.rootSemanticsNode).forEach { node ->
                    val labels = composeLabels(node).filter { it.isNotBlank() }
                    val click = node.config.getOrNull(SemanticsActions.OnClick) != null
                    // a switch or check box shows whether it is on
                    val state = node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == androidx.compose.ui.state.ToggleableState.On) " on" else " off" } ?: ""
                    if (labels.isNotEmpty() || click) out.appendLine(pad + "compose: " + labels.joinToString(" | ") + (if (click) " (control)" else "") + state)
                }
                return
            }
            view is PlayServicesMapFragment.MapDrawing -> { view.markers.forEach { out.appendLine(pad + "map: marker '${it.title}' at ${it.position.latitude},${it.position.longitude}") }; return }
            view is WebView -> { out.appendLine(pad + "WebView: " + (pages[view]?.let { "${it.first} ${it.second}" } ?: loadedData(view) ?: "blank")); return }
            view is EditText -> out.appendLine(pad + "EditText${id?.let { " #$it" } ?: ""}: '${view.text}'${view.error?.let { " error: $it" } ?: ""}${view.hint?.let { " hint: $it" } ?: ""}")
            view is TextView && !view.text.isNullOrBlank() -> out.appendLine(pad + "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${view.text}")
            // a switch or check box shows whether it is on
            view.isClickable && view !is ViewGroup -> out.appendLine(pad + "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} (control)" +
                ((view as? android.widget.CompoundButton)?.let { if (it.isChecked) " on" else " off" } ?: ""))
            view is androidx.recyclerview.widget.RecyclerView -> out.appendLine(pad + "list${id?.let { " #$it" } ?: ""}: ${view.adapter?.itemCount ?: 0} rows")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }

    private fun idName(view: View, id: Int = view.id): String? =
        if (id != View.NO_ID && id != 0) runCatching { view.resources.getResourceEntryName(id) }.getOrNull() else null

    /** How many requests the backend stand-in has answered (it runs outside the sandbox: see HostRunner). */
    private val requestCount: Int get() = System.getProperty("backend.requests")?.toInt() ?: 0
}

/** The text with the no-break spaces that number formats put before a currency as plain spaces. */
fun String.plain(): String = replace('\u00a0', ' ').replace('\u202f', ' ')
