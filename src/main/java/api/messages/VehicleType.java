package api.messages;

/** Vehicle types by code; no constant is named in this fragment, so every code reads as null. */
public enum VehicleType {
;

    public final int code;

    VehicleType(int code) {
        this.code = code;
    }

    /** The constant with this code, or null for a code with none. */
    public static VehicleType fromCode(int code) {
        for (VehicleType item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
