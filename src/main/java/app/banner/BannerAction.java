package app.banner;

/**
 * Input types of one screen; IndexedBiFunction pairs one with its payload in a BannerEvent.
 */
public enum BannerAction {
}
