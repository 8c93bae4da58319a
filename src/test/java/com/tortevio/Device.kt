package com.tortevio

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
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

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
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
            Thread.sleep(20)
            val count = requestCount
            if (busy || count != requests) { quietSince = System.currentTimeMillis(); requests = count }
            else if (System.currentTimeMillis() - quietSince > quietMillis) break
            startRequestedActivities()
        }
        startRequestedActivities()
    }

    private fun startRequestedActivities() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            val intent = stack.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity } ?: app.nextStartedActivity ?: break
            val cls = intent.component?.className?.let { Class.forName(it) } ?: continue
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(cls as Class<Activity>, intent)
            stack += controller
            controller.setup()
        }
        while (stack.size > 1 && top.isFinishing) stack.removeAt(stack.size - 1).pause().stop().destroy()
    }

    /** The windows on top: the shown dialogs of the top activity's fragments, then the activity. */
    fun windows(): List<View> {
        val activity = top
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.let { dialogsOf(it.fragments) }.orEmpty()
        return dialogs.reversed().map { it.window!!.decorView } + activity.window.decorView
    }

    private fun dialogsOf(fragments: List<Fragment>): List<Dialog> = fragments.flatMap { f ->
        listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogsOf(f.childFragmentManager.fragments)
    }

    /** The first shown view, in the windows on top, whose id name or text or description is [key]. */
    fun find(key: String): View = windows().firstNotNullOfOrNull { find(it, key) }
        ?: throw AssertionError("No view '$key' on the screen:\n" + screen())

    private fun find(view: View, key: String): View? {
        if (!view.isShown) return null
        if (idName(view) == key || (view is TextView && view.text?.toString()?.trim() == key) || view.contentDescription?.toString() == key) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), key)?.let { return it }
        return null
    }

    /** Taps the view (or the nearest ancestor that takes taps); a bottom tab by its title selects it. */
    fun tap(key: String) {
        windows().forEach { root -> bottomTab(root, key)?.let { (bar, id) -> bar.selectedItemId = id; settle(); return } }
        var view: View? = find(key)
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: throw AssertionError("'$key' takes no tap")).performClick()
        settle()
    }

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

    fun back() {
        (top as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: @Suppress("DEPRECATION") top.onBackPressed()
        settle()
    }

    /**
     * Runs steps written as "tap:KEY", "type:KEY=TEXT", "ime:KEY", "back" or "wait:MILLIS", separated by ";".
     */
    fun run(steps: String) = steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        println("== step: $step")
        when (verb) {
            "tap" -> tap(arg)
            "type" -> type(arg.substringBefore('='), arg.substringAfter('='))
            "ime" -> ime(arg)
            "back" -> back()
            "wait" -> settle(quietMillis = arg.toLong(), maxMillis = arg.toLong() + 15_000)
            else -> throw IllegalArgumentException("Unknown step '$step'")
        }
    }

    /** What the screen on top shows: its texts, controls, list rows and bottom tabs, one line each. */
    fun screen(): String = buildString {
        val owner = (top as? FragmentActivity)?.let { shownFragments(it.supportFragmentManager.fragments) }.orEmpty()
        appendLine("== ${top.javaClass.simpleName}${if (owner.isEmpty()) "" else " > " + owner.joinToString(" > ")} shows:")
        windows().forEach { describe(it, 0, this) }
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
            view is EditText -> out.appendLine(pad + "EditText${id?.let { " #$it" } ?: ""}: '${view.text}'${view.error?.let { " error: $it" } ?: ""}${view.hint?.let { " hint: $it" } ?: ""}")
            view is TextView && !view.text.isNullOrBlank() -> out.appendLine(pad + "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}: ${view.text}")
            view.isClickable && view !is ViewGroup -> out.appendLine(pad + "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} (control)")
            view is androidx.recyclerview.widget.RecyclerView -> out.appendLine(pad + "list${id?.let { " #$it" } ?: ""}: ${view.adapter?.itemCount ?: 0} rows")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
    }

    private fun idName(view: View, id: Int = view.id): String? =
        if (id != View.NO_ID && id != 0) runCatching { view.resources.getResourceEntryName(id) }.getOrNull() else null

    /** How many requests the backend stand-in has answered (it runs outside the sandbox: see HostRunner). */
    private val requestCount: Int get() = System.getProperty("backend.requests")?.toInt() ?: 0
}
