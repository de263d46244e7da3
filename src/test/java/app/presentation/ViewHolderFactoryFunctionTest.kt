/*
 * Calls ViewHolderFactoryFunction directly. Its last constructor argument picks the case, and its
 * second is the object that case works with. Case 6 checks a serial descriptor element by index
 * and stores the answer in a BooleanRef. Case 1 passes both call arguments to a two-argument
 * function.
 */
package app.presentation

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import org.junit.Assert.assertEquals
import org.junit.Test

class ViewHolderFactoryFunctionTest {

    /** Case 6: an element counts only when it is required and nullable; the reader keeps the last answer. */
    @Test
    fun requiredNullableElementIsMarkedOnTheReader() {
        val text = PrimitiveSerialDescriptor("t", PrimitiveKind.STRING)
        val descriptor = buildClassSerialDescriptor("Row") {
            element("plain", text)
            element("maybe", text.nullable)
            element("optionalMaybe", text.nullable, isOptional = true)
        }
        val reader = kotlin.jvm.internal.Ref.BooleanRef()
        val check = ViewHolderFactoryFunction(2, reader, Any::class.java, "n", "s", 0, 6)
        // Indexes 0, 1 and 2 give false, true and false; index 2 was checked last, so the reader
        // ends up false.
        assertEquals(listOf(false, true, false), (0..2).map { check(descriptor, it) as Boolean })
        assertEquals(false, reader.element)
        // Checking index 1 again sets the reader back to true.
        check(descriptor, 1)
        assertEquals(true, reader.element)
    }

    /** Case 1 hands both arguments to the receiving function. */
    @Test
    fun caseOneCallsTheReceiver() {
        val join = { a: Any?, b: Any? -> "$a/$b" }
        // The lambda receives "x" and 7 in that order and joins them as x/7.
        assertEquals("x/7", ViewHolderFactoryFunction(2, join, Any::class.java, "n", "s", 0, 1)("x", 7))
    }
}
