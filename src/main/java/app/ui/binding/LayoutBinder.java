package app.ui.binding;

import android.content.Context;

import app.mvp.core.ViewContainer;
import app.ui.ViewBinder;
import app.ui.ViewResources;
import app.ui.topup.TopUpMethodsBinding;

/**
 * Builds the views of one screen, chosen by kind, into the container. Kind 4: the top-up method
 * picker.
 */
public final class LayoutBinder extends ViewBinder {
    public final int kind;

    public LayoutBinder(ViewContainer container, int kind) {
        super(new ViewResources(container.root.getContext()));
        this.kind = kind;
        Context context = container.root.getContext();
        switch (kind) {
            case 4: {
                TopUpMethodsBinding methods = new TopUpMethodsBinding(context);
                container.root.addView(methods.root);
                binding = methods;
                break;
            }
            default:
                throw new IllegalArgumentException("No layout of kind " + kind);
        }
    }
}
