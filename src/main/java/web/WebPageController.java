package web;

import commands.PageCommand;

import io.reactivex.rxjava3.subjects.PublishSubject;

/** A web page screen of the app's own site: links it is asked to open become page commands. */
public final class WebPageController {
    public final PageState pageState = new PageState();

    public static final class PageState {
        public final PublishSubject<PageCommand> commands = PublishSubject.create();
    }
}
