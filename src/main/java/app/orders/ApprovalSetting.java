package app.orders;

/**
 * A setting and its new value.
 */
public final class ApprovalSetting {
    public final SettingType type;
    public final Boolean value;

    public ApprovalSetting(SettingType type, Boolean value) {
        this.type = type;
        this.value = value;
    }
}
