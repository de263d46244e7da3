package avatars;

/** The text an avatar shows for a contact: the initials of the name (up to two). */
public final class PhoneFormat {
    private PhoneFormat() {
    }

    public static String format(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
            }
        }
        return initials.toString();
    }
}
