// PENDING compile stand-in for src/main/java/app/driver/ScreenRunnable.java, owned by H1
package app.driver;

public final class ScreenRunnable implements Runnable {
    public final int kind;
    public final Object screen;

    public ScreenRunnable(Object screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
    }
}
