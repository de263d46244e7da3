package app.stats;

import captcha.CaptchaListener;
import captcha.CaptchaPlatform;
import captcha.FilterSpec;
import captcha.Node;
import captcha.StateHolder;

import ui.BaseView;

/**
 * The constructor sets none of these public fields, so they stay null until assigned.
 */
public final class SlideStatsComponent extends BaseView {
    public FilterSpec      filter;
    public StateHolder     stateHolder;
    public CaptchaListener statsReceiver;
    public FilterSpec      receiverFilter;
    public CaptchaPlatform bridge;

    public SlideStatsComponent(Node parentNode) {
        super(parentNode);
    }
}
