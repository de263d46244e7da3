/*
 * Checks the add-card form under Robolectric: typing a number updates the type dropdown and the
 * preview, submit validates the fields and marks errors, and a parser turns expiry text into a
 * month and a four-digit year. The form's widgets are reached through lazy fields of the activity,
 * each cast to its widget type. Submit is pressed with the shared tap helper from the credit-info
 * test, and lastValid holds the outcome of the latest submit.
 */
package com.lanviren.taxi.android.presentation.creditcards

import android.view.View
import app.cardactions.ExpiryInput
import app.controls.DropdownField
import app.inputs.CardPreview
import app.payment.CardType
import app.payment2.ViewModelGetter
import app.widgets.InputField
import app.widgets.TextLabel
import com.lanviren.taxi.driver.view.account.DriverCreditInfoActivityTest.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-card form: type recognised as typed, fields checked, expiry read as M/YY. */
@RunWith(RobolectricTestRunner::class)
class AddCreditCardActivityTest {

    @Test
    fun recognisesTheCardAndChecksTheFields() {
        val activity = Robolectric.buildActivity(AddCreditCardActivity::class.java).setup().get()
        assertEquals("Add card", (activity.titleLabel.value as TextLabel).text.toString())
        val number = activity.cardNumberInput.value as InputField
        // A 16-digit number starting 4111 is recognised as Visa, and both the type field and the
        // preview follow the input.
        number.setText("4111 1111 1111 1111")
        assertEquals("Visa", (activity.cardTypeField.value as DropdownField).selectedItem)
        val preview = activity.cardPreview.value as CardPreview
        assertEquals(CardType.VISA, preview.type)
        // Only the prefix is compared, so the preview may show more after the grouped number.
        assertTrue(preview.text.startsWith("4111 1111 1111 1111"))

        // a too-short number and an empty name are refused on submit
        number.setText("4111")
        // Submitting a four-digit number with no holder name fails and puts an error on each of
        // the two fields.
        tap(activity.findViewById<View>(com.lanviren.taxi.driver.view.R.id.cardform_submit)!!)
        assertFalse(activity.lastValid)
        assertEquals("Invalid", number.error.toString())
        assertEquals("Required", (activity.holderNameInput.value as InputField).error.toString())

        // The second submit has a full 16-digit number, a cvv and a name. No expiry is typed
        // before it.
        number.setText("5555555555554444")
        (activity.cvvInput.value as InputField).setText("123")
        (activity.holderNameInput.value as InputField).setText("Ana Lima")
        tap(activity.findViewById<View>(com.lanviren.taxi.driver.view.R.id.cardform_submit)!!)
        assertTrue(activity.lastValid)
        // A valid submit clears the error the number field had from the first submit.
        assertNull(number.error)
    }

    @Test
    fun expiryIsReadAsMonthSlashTwoDigitYear() {
        // ViewModelGetter built with 22 acts here as the expiry parser. Its results are
        // ExpiryInput values that keep the raw text and, when parsing succeeds, the expiry.
        val parse = ViewModelGetter(22)
        val ok = parse.apply("7/25") as ExpiryInput
        assertEquals(7, ok.expiry!!.month)
        // The two-digit year 25 is read as 2025.
        assertEquals(2025, ok.expiry!!.year)
        // Text with no slash, or with a non-numeric month as below, gives a null expiry but keeps
        // the text as typed.
        assertNull((parse.apply("7") as ExpiryInput).expiry)
        assertNull((parse.apply("ab/25") as ExpiryInput).expiry)
        assertEquals("ab/25", (parse.apply("ab/25") as ExpiryInput).text)
    }
}
