package ui;

/** The map card a camera presenter drives. */
public interface MapCardView {
}
