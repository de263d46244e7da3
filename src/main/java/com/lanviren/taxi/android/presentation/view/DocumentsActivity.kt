package com.lanviren.taxi.android.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.driver.DriverSessionCallback
import app.navigation.ScreenStack
import app.profile.CompanySettings
import app.profile.DriverProfile
import com.lanviren.taxi.driver.DriverApplication
import com.lanviren.taxi.driver.view.R
import org.json.JSONObject
import presentation.BaseActivity
import util.AndroidUtils

/** The documents screen: the list of the driver's documents under the toolbar (and registration's submit). */
open class DocumentsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidUtils.inflateWithToolbar(this, R.layout.activity_documents)
        // The registration's documents (its identify request): one field for each document the
        // sign-in answer asks for. A required one left empty is refused unless the company waives
        // required documents (as the documents step counts them); the entered ones go into the
        // registration's uploaded documents and to driver/documents, then the request is accepted.
        val identify = ScreenStack.takePending(app.driver.`RegistrationOperation$Identify`::class.java) ?: return
        val model = identify.model
        val waived = (model.companySettings as CompanySettings).requiredDocumentsOptional
        val title = findViewById<TextView>(R.id.documents_title)!!
        title.setText(R.string.registration_documents_title)
        findViewById<View>(R.id.documents_empty)!!.visibility = View.GONE
        val submit = findViewById<View>(R.id.documents_submit)!!
        val root = submit.parent as LinearLayout
        val fields = (model.profile as DriverProfile).documents.orEmpty().associateWith { document ->
            val name = document.id.toString().replace('-', ' ').replaceFirstChar { it.uppercase() }
            val field = EditText(this)
            field.hint = if (document.required) getString(R.string.registration_document_required, name) else name
            root.addView(field, root.indexOfChild(submit))
            field
        }
        val api = (application as DriverApplication).component.getApiClient()
        submit.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val missing = fields.filter { (document, field) -> document.required && !waived && field.text.isBlank() }
                missing.values.forEach { it.error = getString(R.string.registration_field_required) }
                if (missing.isNotEmpty()) return@setOnClickListener
                val entered = JSONObject()
                fields.forEach { (document, field) ->
                    val value = field.text.toString().trim()
                    if (value.isNotEmpty()) {
                        model.uploadedDocuments[document.id] = value
                        entered.put(document.id.toString(), value)
                    }
                }
                api.post("driver/documents", entered.toString()).subscribe({
                    runOnUiThread {
                        ScreenStack.finish(identify, DriverSessionCallback(true))
                        finish()
                    }
                }, { runOnUiThread { messagePresenter.showMessage(getString(R.string.registration_send_failed)) } })
            }
        }
    }
}
