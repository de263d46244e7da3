package app.render;

/** Draws one overlay marker on the map. */
public interface MarkerRenderer {
    void setPriority(int priority);
}
