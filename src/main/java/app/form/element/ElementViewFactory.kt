/*
 * Builds the Android view for a form entry by choosing a custom view class per entry subtype and
 * binding the entry to it.
 */
package app.form.element

import android.content.Context
import android.view.View
import android.widget.Space
import com.tortevio.online.views.dynamic.AutoCompleteFieldView
import com.tortevio.online.views.dynamic.CheckListView
import com.tortevio.online.views.dynamic.DateFieldView
import com.tortevio.online.views.dynamic.LabeledTextFieldView
import com.tortevio.online.views.dynamic.PlainTextFieldView
import com.tortevio.online.views.dynamic.RadioGroupFieldView

fun ElementEntry.createElementView(context: Context): View {
    // With the six current subtypes each has its own case, so the else branch is not reached. A
    // subtype added later without a case here renders as an empty Space.
    return when (this) {
        is ElementEntry.TextEntry -> {
            LabeledTextFieldView(context).also { it.bind(this) }
        }

        is ElementEntry.TextAreaEntry -> {
            PlainTextFieldView(context).also { it.bind(this) }
        }

        is ElementEntry.SelectEntry -> {
            AutoCompleteFieldView(context).also { it.bind(this) }
        }

        is ElementEntry.CheckboxEntry -> {
            CheckListView(context).also { it.bind(this) }
        }

        is ElementEntry.RadioEntry -> {
            RadioGroupFieldView(context).also { it.bind(this) }
        }

        is ElementEntry.DateEntry -> {
            DateFieldView(context).also { it.bind(this) }
        }

        else -> {
            Space(context)
        }
    }
}
