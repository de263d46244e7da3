/*
 * Adds the recipient search's bindings to ProgressViewModel: a title, the search type button and
 * input, the contacts button, an empty state and the results list. This class assigns none of
 * them, so each starts as null.
 */
package app.recipient;

import app.binding.ButtonProperty;
import app.binding.ClickableProperty;
import app.binding.InputProperty;
import app.binding.ListProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Recipient search (type 7). */
public class RecipientSearchViewModel extends ProgressViewModel {
    public TextProperty title;
    public ButtonProperty searchTypeButton;
    public InputProperty searchInput;
    public ClickableProperty contactsButton;
    public TextProperty emptyState;
    public ListProperty results;

    /**
     * The owner is passed straight to ProgressViewModel's constructor.
     */
    public RecipientSearchViewModel(BaseCoordinator owner) {
        super(owner);
    }
}
