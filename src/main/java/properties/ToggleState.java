package properties;

/** One property of a screen state (PaymentScreenState declares its fields with this type). */
public class ToggleState {
    public Object value;
}
