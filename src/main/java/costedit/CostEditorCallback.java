package costedit;

import app.navigation.RouteConsumer;
import app.navigation.ScreenStack;
import app.navigation.activity.ActivityPageNavigator;

import java.util.function.Consumer;

/**
 * Shows an editor screen for its request code, opened from the screen in front: the screen of
 * RouteConsumer's id kind, 22 the order's payment change, 23 the amount (total or extra cost).
 */
public final class CostEditorCallback implements Consumer {
    public final CostEditor editor;
    public final int kind;

    public CostEditorCallback(CostEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void accept(Object requestCode) {
        if (editor.navigator.router.navigator == null && ScreenStack.foreground != null) {
            editor.navigator.router.navigator = new ActivityPageNavigator(ScreenStack.foreground);
        }
        new RouteConsumer(editor.navigator.router, kind).accept(requestCode);
    }
}
