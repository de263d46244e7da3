/*
 * Model of a toolbar screen: three stateful buttons, each made with this model as owner and a view
 * tag, and a dialog sink that is given the root view's Context when the model is bound.
 */
package app.screens;

import android.view.View;

import app.binding.DialogSink;
import app.binding.StatefulButton;
import app.binding.ViewModel;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;

/** A screen with a toolbar (back, action and status buttons) and dialogs. */
public class ToolbarViewModel extends ViewModel {
    public StatefulButton backButton;
    public StatefulButton actionButton;
    public StatefulButton statusButton;
    public final DialogSink dialogs = new DialogSink();

    public ToolbarViewModel(BaseCoordinator owner) {
        super(owner);
        backButton = new StatefulButton(this, new ViewTag("backButton"));
        actionButton = new StatefulButton(this, new ViewTag("actionButton"));
        statusButton = new StatefulButton(this, new ViewTag("statusButton"));
    }

    @Override
    public void bind(View root) {
        super.bind(root);
        // Runs after the base class has bound the root, so the sink gets that root's Context.
        dialogs.attach(root.getContext());
    }
}
