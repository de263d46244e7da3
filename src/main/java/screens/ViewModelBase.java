package screens;

import properties.DialogProperty;
import properties.PropertyOwner;
import properties.TimerProperty;
import properties.ToolbarProperty;

/** A screen's model with a title bar, dialogs and a timer. */
public class ViewModelBase extends ScreenModel {
    public final ToolbarProperty toolbar = new ToolbarProperty(this);
    public final DialogProperty dialog = new DialogProperty(this);
    public final TimerProperty timer = new TimerProperty();

    public ViewModelBase(PropertyOwner owner) {
        super(owner);
    }
}
