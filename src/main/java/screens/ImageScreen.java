package screens;

import config.TlsConfig;

import viewsupport.ImageContent;

/** An image screen: a caption and the image shown. */
public class ImageScreen extends Request {
    public final Object source;
    public String caption;
    public ImageContent content;

    public ImageScreen(TlsConfig screenContext, Object source) {
        super(screenContext);
        this.source = source;
    }

    public void show(ImageContent content) {
        this.content = content;
    }
}
