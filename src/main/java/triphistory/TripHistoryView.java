package triphistory;

import presentation.ViewModelBase;

import tripfunctions.TripMappers;

import widgets.Button;
import widgets.Label;
import widgets.SectionedList;
import widgets.StatefulWidget;
import widgets.ViewModelOwner;

/** Trip history screen model; WalletCoordinator.createModel assigns the widgets it builds. */
public class TripHistoryView extends ViewModelBase {
    public Button backButton;
    public Label titleLabel;
    public Label subtitleLabel;
    public StatefulWidget emptyState;
    public StatefulWidget progress;
    public SectionedList tripList;

    public TripHistoryView(ViewModelOwner owner) {
        super(owner);
        // The coordinator builds the other widgets; the back button and progress are the view's own.
        backButton = new Button(this, new TripMappers(26));
        progress = new StatefulWidget(this, new TripMappers(27));
    }
}
