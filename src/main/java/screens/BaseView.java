package screens;

/** Contract of every screen a presenter drives. */
public interface BaseView {
}
