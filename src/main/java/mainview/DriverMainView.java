package mainview;

import screens.DialogHost;
import screens.ScreenView;

/** The main screen's view: it shows what the presenter commands. */
public interface DriverMainView extends ScreenView, DialogHost {
    void onCommand(Enum<?> command, Object value);
}
