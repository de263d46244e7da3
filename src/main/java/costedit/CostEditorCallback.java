package costedit;

import app.navigation.RouteConsumer;
import app.navigation.ScreenStack;
import app.navigation.activity.ActivityPageNavigator;

import java.util.function.Consumer;

/**
 * Shows an editor screen for its request code: the amount screen (RouteConsumer 23), opened from
 * the screen in front. Kinds 22 (order cost) and 23 (total or extra cost) use the same screen.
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
        new RouteConsumer(editor.navigator.router, 23).accept(requestCode);
    }
}
