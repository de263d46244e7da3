package app.itemlist;

import app.binding.ListProperty;
import app.binding.TextProperty;
import app.binding.ViewTag;
import app.coordinator.BaseCoordinator;
import app.screens.ProgressViewModel;

/** Profile/menu list and item chooser (ScreenController types 0 and 10): a header and the items. */
public class ItemListViewModel extends ProgressViewModel {
    public TextProperty header;
    public ListProperty items;

    public ItemListViewModel(BaseCoordinator owner) {
        super(owner);
        header = new TextProperty(this, new ViewTag("header"));
        items = new ListProperty(this, new ViewTag("items"));
    }
}
