/*
 * Checks how a TextFieldItem derives a text form row from a FieldState, which pairs a field
 * description with the typed input and two boolean flags. The field's group sizes and
 * capitalization mode shape displayValue. Its stored value, its optional flag and its pattern
 * decide showHint and invalid. The last test compares rows with isSameItem and hasSameContents.
 */
package app.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.forms.FieldState;
import app.payment.CapitalizationMode;
import app.payment.ContentFormat;
import app.payment.RolloutAssignmentEntry;

import java.util.Arrays;

import org.junit.Test;

public class TextFieldItemTest {

    private static RolloutAssignmentEntry field(String stored) {
        RolloutAssignmentEntry field = new RolloutAssignmentEntry();
        field.id = "card";
        field.type = ContentFormat.TEXT;
        field.value = stored;
        return field;
    }

    private static TextFieldItem item(RolloutAssignmentEntry field, String input) {
        return new TextFieldItem(new FieldState(field, input, false, false));
    }

    @Test
    public void inputIsRegroupedAndCapitalised() {
        RolloutAssignmentEntry card = field(null);
        card.groupSizes = Arrays.asList(4, 4);
        // Input beyond the groups is dropped: nine digits with groups of 4 and 4 keep the first
        // eight, with a space between the groups.
        assertEquals("1234 5678", item(card, "123456789").displayValue);

        RolloutAssignmentEntry code = field(null);
        code.groupSizes = Arrays.asList(2, 2);
        code.capitalization = CapitalizationMode.CAPITALIZE_ALL;
        // Letters are upper-cased and the result is split into two groups of two.
        assertEquals("AB CD", item(code, "ab cd").displayValue);

        RolloutAssignmentEntry name = field(null);
        name.capitalization = CapitalizationMode.CAPITALIZE_WORDS;
        // Words mode upper-cases each word's first letter and lowers the rest, and the space
        // between the words is gone from the result.
        assertEquals("AnnLee", item(name, "aNN lEE").displayValue);
        name.capitalization = CapitalizationMode.CAPITALIZE_SENTENCE;
        // Sentence mode upper-cases only the very first letter and lowers everything after it.
        assertEquals("Annlee", item(name, "aNN lEE").displayValue);
        // without rules the text is shown as it is
        assertEquals("a b", item(field(null), "a b").displayValue);
    }

    @Test
    public void storedValueShowsUntilSomethingIsTypedOrSent() {
        RolloutAssignmentEntry field = field("stored");
        // A null input falls back to the stored value, while an empty string counts as input and
        // hides the stored value.
        assertEquals("stored", item(field, null).displayValue);
        assertEquals("", item(field, "").displayValue);
        // With the third FieldState flag set and no input, nothing is shown, not even the stored
        // value.
        assertNull(new TextFieldItem(new FieldState(field, null, true, false)).displayValue);
    }

    @Test
    public void hintShowsForAnEmptyRequiredField() {
        // A stored value made only of spaces counts as empty for the hint.
        assertTrue(item(field("  "), null).showHint);
        // Empty input hides the stored value, so the hint shows even though a value is stored.
        assertTrue(item(field("abc"), "").showHint);
        assertFalse(item(field("abc"), null).showHint);
        RolloutAssignmentEntry optional = field(null);
        optional.optional = true;
        // An optional field with empty input shows no hint.
        assertFalse(item(optional, "").showHint);
    }

    @Test
    public void textInputMustMatchThePatternWholly() {
        RolloutAssignmentEntry field = field(null);
        field.pattern = "[0-9]{3}";
        assertFalse(item(field, "123").invalid);
        // Four digits fail a pattern for exactly three, so a match on part of the input is not
        // enough.
        assertTrue(item(field, "1234").invalid);
        // Empty input is not checked against the pattern.
        assertFalse(item(field, "").invalid);
        // The fourth FieldState flag makes the item invalid even when the input matches.
        assertTrue(new TextFieldItem(new FieldState(field, "123", false, true)).invalid);
        field.type = ContentFormat.IMAGE;
        // The same pattern on an IMAGE field does not reject any input.
        assertFalse(item(field, "x").invalid);
    }

    @Test
    public void rowsCompareByIdAndByWhatChanges() {
        RolloutAssignmentEntry field = field("v");
        TextFieldItem first = item(field, "a");
        field.title = "new title";
        TextFieldItem retitled = item(field, "a");
        assertTrue(first.isSameItem(retitled));
        assertTrue(first.hasSameContents(retitled));
        // Items built from the same field but with different inputs do not have the same contents.
        assertFalse(first.hasSameContents(item(field, "b")));
    }
}
