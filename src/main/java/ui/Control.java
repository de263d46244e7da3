package ui;

/** A control of a screen that a presenter drives. */
public interface Control {
    void setEnabled(boolean enabled);

    void setLabel(String label);

    void setVisible(boolean visible);
}
