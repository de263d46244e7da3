// PENDING compile stand-in for src/main/java/app/presenter/ScreenController.java, owned by H5
package app.presenter;

import app.context.ScreenContext;

public final class ScreenController {
    public final int type;
    public final ScreenContext context;

    public ScreenController(ScreenContext context, int type) {
        this.context = context;
        this.type = type;
    }
}
