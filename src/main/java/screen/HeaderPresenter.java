package screen;

import list.ListRow;
import list.RowRenderer;
import list.RowView;

/** Shows a list's header rows through their renderer. */
public class HeaderPresenter {
    public final RowRenderer renderer;

    public HeaderPresenter(RowRenderer renderer) {
        this.renderer = renderer;
    }

    public void present(ListRow row, RowView view) {
        renderer.render(row, view);
    }
}
