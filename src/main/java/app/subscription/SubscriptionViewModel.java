/*
 * Holds the bindable parts of the subscription details screen: an empty-state text, then a section
 * button, texts and a row list for each of the current and next subscription. The fields stay null
 * until assigned.
 */
package app.subscription;

import app.binding.RowListProperty;
import app.binding.StatefulButton;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Subscription details (type 12). */
public class SubscriptionViewModel extends ProgressViewModel {
    public TextProperty emptyState;
    public StatefulButton currentSection;
    public TextProperty currentTitle;
    public TextProperty currentBonus;
    public RowListProperty currentRows;
    public StatefulButton nextSection;
    public TextProperty nextStart;
    public TextProperty nextBonus;
    public RowListProperty nextRows;

    public SubscriptionViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
