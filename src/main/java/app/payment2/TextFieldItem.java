/*
 * Immutable list row built from one form field's state. It copies the field's definition, works
 * out whether a required hint or a validation error should show, and computes a display string by
 * regrouping and recasing the text. List diffing identifies rows by id and compares only raw
 * value, input, pending and invalid.
 */
package app.payment2;

import app.payment.ContentFormat;
import app.payment.RolloutAssignmentEntry;

import app.card.ListUtils;
import app.forms.FieldState;
import app.list.ListItem;

public final class TextFieldItem implements ListItem {

    public final String id;
    public final ContentFormat type;
    public final String title;
    public final String rawValue;
    /**
     * The form's current value; showHint treats null and the empty string differently.
     */
    public final String input;
    public final boolean showHint;
    public final boolean pending;
    public final boolean invalid;
    public final String displayValue;

    public TextFieldItem(FieldState form) {
        RolloutAssignmentEntry field = form.field;
        type = field.type;
        id = field.id;
        title = field.title;
        rawValue = field.value;
        input = form.value;

        // Only required fields show the hint: either no input exists and the stored value is
        // blank, or the input is exactly empty. For example, stored "" with input null gives true,
        // and stored "abc" with input "" also gives true.
        showHint = !field.optional && (ListUtils.isBlank(form.field.value) && input == null || java.util.Objects.equals(form.value, ""));
        pending = form.pending;

        // A field is valid unless it is marked invalid, or it is a text field whose non-empty
        // input fails a full match of its pattern. The pattern is compiled again on every
        // construction.
        boolean passesValidation = !form.markedInvalid && (
            type != ContentFormat.TEXT ||
            !ListUtils.isNotEmpty(input) ||
            field.pattern == null ||
            java.util.regex.Pattern.compile(field.pattern).matcher(input).matches());

        invalid = !passesValidation;

        // Once the field is pending or edited, the input is shown, even if null; otherwise the
        // stored raw value is shown.
        String textToCapitalize = pending || input != null ? input : rawValue;
        // Formatting runs only for non-blank text when the field defines group sizes or a
        // capitalization mode; otherwise the text is shown unchanged.
        boolean shouldCapitalize = ListUtils.isNotEmpty(textToCapitalize) &&
            (ListUtils.hasItems(field.groupSizes) || field.capitalization != null) &&
            !ListUtils.isBlank(textToCapitalize);

        if (shouldCapitalize) {
            // Regroup the characters by the configured group sizes and apply the capitalization mode
            StringBuilder sb = new StringBuilder();
            int groupIndex = 0;
            int charIndex = 0;

            char prevChar = ' ';
            // The bound includes the length, but the first check exits before charAt can run past
            // the end.
            for (int i = 0; i <= textToCapitalize.length(); i++) {
                if (i == textToCapitalize.length()) {
                    break;
                }

                char currentChar = textToCapitalize.charAt(i);

                // Source spaces are dropped and only mark the next character as a word start;
                // group separators are inserted by the code instead.
                if (currentChar == ' ') {
                    prevChar = ' ';
                } else {
                    // When the current group is full, move to the next group; if none is left, the
                    // rest of the text is cut off. For example, sizes [4,4] and "12345678901" give
                    // "1234 5678".
                    if (ListUtils.hasItems(field.groupSizes) && (Integer) field.groupSizes.get(groupIndex) == charIndex) {
                        groupIndex++;
                        if (groupIndex >= field.groupSizes.size()) {
                            break;
                        }
                        sb.append(' ');
                        charIndex = 0;
                    }

                    if (field.capitalization != null) {
                        // Ordinal 1 uppercases only the first character and lowercases the rest.
                        // Ordinal 2 uppercases the first character and any character after a
                        // source space, and lowercases the others. Ordinal 3 uppercases
                        // everything, and other ordinals keep the case unchanged.
                        switch (field.capitalization.ordinal()) {
                            case 1: {
                                if (groupIndex == 0 && charIndex == 0) {
                                    currentChar = Character.toUpperCase(currentChar);
                                } else {
                                    currentChar = Character.toLowerCase(currentChar);
                                }
                                break;
                            }
                            case 2: {
                                if (prevChar == ' ') {
                                    currentChar = Character.toUpperCase(currentChar);
                                } else {
                                    currentChar = Character.toLowerCase(currentChar);
                                }
                                break;
                            }
                            case 3: {
                                currentChar = Character.toUpperCase(currentChar);
                                break;
                            }
                        }
                    }

                    sb.append(currentChar);
                    prevChar = currentChar;

                    charIndex++;
                }
            }
            displayValue = sb.toString();
        } else {
            displayValue = textToCapitalize;
        }
    }

    @Override
    public Object getType() {
        return type;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        if (other instanceof TextFieldItem) {
            return java.util.Objects.equals(id, ((TextFieldItem) other).id);
        }
        return false;
    }

    @Override
    public boolean hasSameContents(ListItem other) {
        if (other instanceof TextFieldItem) {
            TextFieldItem otherItem = (TextFieldItem) other;
            return java.util.Objects.equals(rawValue, otherItem.rawValue) &&
                   java.util.Objects.equals(input, otherItem.input) &&
                   pending == otherItem.pending &&
                   invalid == otherItem.invalid;
        }
        return false;
    }
}
