package driver.offer;

/** The offer screen's engine; its views include the distance view. */
public class Engine {
    private final Views views = new Views();

    public Views getViews() {
        return views;
    }

    public static class Views {
        public Object distanceView;
    }
}
