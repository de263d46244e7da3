package app.widgets;

import app.presentation.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one screen: its widgets, which bind() attaches to the views of a host.
 */
public class ScreenModel {
    public final BasePresenter presenter;
    final List<Widget> widgets = new ArrayList<>();

    public ScreenModel(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void bind(Object host) throws Throwable {
        for (Widget widget : widgets) {
            widget.bind(host);
        }
    }
}
