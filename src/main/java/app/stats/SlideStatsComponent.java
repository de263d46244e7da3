package app.stats;

import captcha.CaptchaListener;
import captcha.CaptchaPlatform;
import captcha.FilterSpec;
import captcha.StateHolder;

import app.presentation.base.BasePresenter;
import app.widgets.*;

/**
 * The constructor sets none of these public fields except dialog, so they stay null until assigned.
 */
public final class SlideStatsComponent extends ScreenModel {
    public Label text;
    public ActionButton mainButton;
    public IconButton backButton;
    public Label subtitle;
    public ImageWidget image;
    public final DialogHost dialog = new DialogHost();
    public FilterSpec      filter;
    public StateHolder     stateHolder;
    public CaptchaListener statsReceiver;
    public FilterSpec      receiverFilter;
    public CaptchaPlatform bridge;

    public SlideStatsComponent(BasePresenter presenter) {
        super(presenter);
    }
}
