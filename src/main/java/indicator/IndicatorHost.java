package indicator;

import com.lanviren.taxi.design.customviews.ImageViewWithIndicator;

/** A screen part that shows an indicator on one image view. */
public class IndicatorHost {
    public final ImageViewWithIndicator indicatorView;

    public IndicatorHost(ImageViewWithIndicator indicatorView) {
        this.indicatorView = indicatorView;
    }
}
