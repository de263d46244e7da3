package phone;

/** Phone numbers compared by their digits (a leading + kept). */
public final class PhoneNumbers {
    private PhoneNumbers() {
    }

    public static String normalize(String phone, String region) {
        if (phone == null) {
            return null;
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return phone.trim().startsWith("+") ? "+" + digits : digits;
    }
}
