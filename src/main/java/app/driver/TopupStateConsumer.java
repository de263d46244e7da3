/*
 * Passes Rx emissions to an ItemsPresenter: kind 0 ignores the value and shows progress, and any
 * other kind shows the emitted list as the items.
 */
package app.driver;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import view.ListViewAction;

public final class TopupStateConsumer implements Consumer {

	public final int kind;
	public final ItemsPresenter presenter;

	public TopupStateConsumer(ItemsPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object object) {
		switch (kind) {
			case 0:
				presenter.updateView(ListViewAction.SHOW_PROGRESS, Boolean.TRUE);
				return;
			default:
				presenter.showItems((List) object);
				return;
		}
	}
}
