/*
 * Combines the base screen, map overlay and notice view contracts into one type.
 */
package app.driver.mapping;

import app.maps.overlay.MapOverlayView;

import notices.NoticeView;

import screens.BaseView;

public interface DriverScreenView
extends BaseView, MapOverlayView,
NoticeView {
}
