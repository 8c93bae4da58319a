/*
 * Backend stand-in (test scope): the CRM forms (crm/v0/crm: a form's fields by its name, and the answers sent
 * to it). Forms come from data/crm.json; answers are checked against their form (known form, required fields
 * filled) and kept in memory. Written with the app's CRM converter (plain com.tortevio.core.json.Json.moshi).
 */
package backend

import com.tortevio.core.json.Json as AppJson
import com.tortevio.home.model.ElementEntryDTO
import com.tortevio.home.model.ElementEntryResultDTO
import com.tortevio.home.model.ElementEntryTypeDTO
import com.tortevio.home.model.OptionEntryDTO
import com.tortevio.home.model.SubmitCustomerForm
import kotlinx.serialization.Serializable

@Serializable
private class CrmOption(val value: String, val label: String)

@Serializable
private class CrmField(val key: String, val label: String, val placeholder: String = "", val required: Boolean = false,
                       val type: String, val options: List<CrmOption>? = null)

@Serializable
private class CrmForm(val name: String, val submitLabel: String, val fields: List<CrmField>)

@Serializable
private class CrmDataFile(val forms: List<CrmForm>)

class CrmArea(private val backend: Backend) : Area {
    private val forms: List<CrmForm> by lazy { Backend.json.decodeFromJsonElement(CrmDataFile.serializer(), backend.data.file("crm")).forms }

    /** The answers received, in order. */
    val entries = mutableListOf<SubmitCustomerForm>()

    override val routes = listOf(
        route("GET", "crm/v0/crm/form/{formName}") { call -> Reply.text(AppJson.moshi.adapter(ElementEntryResultDTO::class.java).toJson(form(call.param("formName")).toDto())) },
        route("POST", "crm/v0/crm/form-entry") { call -> submit(call) },
    )

    private fun form(name: String) = forms.firstOrNull { it.name == name } ?: throw NotFound("No form $name")

    private fun CrmForm.toDto() = ElementEntryResultDTO(name, submitLabel, fields.map { f ->
        ElementEntryDTO(f.key, f.label, f.placeholder, f.required, ElementEntryTypeDTO.valueOf(f.type), f.options?.map { OptionEntryDTO(it.value, it.label) })
    })

    private fun submit(call: Call): Reply {
        val entry = AppJson.moshi.adapter(SubmitCustomerForm::class.java).fromJson(call.body) ?: throw BadRequest("No answers")
        val form = form(entry.formId)
        form.fields.filter { it.required && entry.values[it.key].isNullOrBlank() }.takeIf { it.isNotEmpty() }?.let { missing ->
            throw BadRequest("Missing ${missing.joinToString { it.key }}")
        }
        synchronized(entries) { entries += entry }
        return Reply.text("", 201)
    }
}
