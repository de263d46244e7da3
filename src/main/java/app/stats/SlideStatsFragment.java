/*
 * In onStart, builds an ordered list of SlideStat entries from client or driver stats. On each
 * SlideInput it moves currentIndex through the list and dispatches SlideCommand updates for the
 * slide shown, the slide count and back-button visibility. createComponent must run before onStart
 * and onInput, because it assigns prefs and both of them use it. finished is true when the flow
 * ends past the last slide and false when it ends by going back from the first.
 */
package app.stats;

import checks.Require;
import app.component.AppComponent;
import device.DeviceModel;
import flags.FeatureFlag;
import flow.BaseFlow;
import mappers.EventMapper;
import messages.ClientNewYearStats;
import api.messages.DriverNewYearStats;
import mvi.InputEvent;
import mvi.Store;
import providers.InstanceProvider;
import app.presentation.screen.MultiScreenPresenter;
import security.TlsConfig;
import config.ConfigProvider;
import tuple.Nothing;
import tuple.ResultBundle;
import tuple.Tuple1;
import tuple.Tuple4;
import ui.Presenter;

import java.util.ArrayList;

/**
 * Собирает слайды статистики из входных данных и переключает их по кнопкам
 * BACK / MAIN_BUTTON. Просмотр до последнего слайда запоминается в
 * настройках под ключом {@code ny25_stats_seen}.
 */
public final class SlideStatsFragment extends BaseFlow {
    public final Object input;
    /**
     * Set only to false, so the closing client slide always gets 8 rather than 9.
     */
    public final boolean hasExtraSlide;
    public final ArrayList slides = new ArrayList();
    /**
     * Position in slides of the slide on screen; both buttons finish the flow at the list's ends,
     * so it never goes below 0 or past slides.size() - 1.
     */
    public int currentIndex = 0;
    public boolean finished = false;
    public MultiScreenPresenter viewModel;
    public ConfigProvider prefs;

    public SlideStatsFragment(final TlsConfig nav, final Object input) {
        super(nav);
        // значение не используется
        FeatureFlag flag = StatsFlags.current;
        hasExtraSlide = false;
        this.input = input;
        eventMapper = new EventMapper(11);
    }

    @Override
    public final void onInput(final InputEvent command) {
        // A command that is not a SlideInput, or a type that is not a SlideButton, throws
        // ClassCastException. The cases follow ordinal order, so reordering SlideButton would swap
        // their behaviour.
        SlideButton button = (SlideButton) ((SlideInput) command).type;
        switch (button.ordinal()) {
            case 0: // BACK
                // Going back from slide 1 lands on the first slide, which has no back button, so
                // the button is hidden.
                if (currentIndex == 1) {
                    dispatch(SlideCommand.SHOW_BACK_BUTTON, Boolean.FALSE);
                }
                // Back on the first slide ends the flow with finished = false instead of moving to
                // index -1.
                if (currentIndex == 0) {
                    finished = false;
                    finish();
                    return;
                }
                // Pre-decrement: from index 3 this shows slides.get(2) and leaves currentIndex at
                // 2.
                dispatch(SlideCommand.SET_SLIDE, slides.get(--currentIndex));
                break;

            case 1: // MAIN_BUTTON
                // Leaving the first slide makes going back possible, so the back button is shown.
                if (currentIndex == 0) {
                    dispatch(SlideCommand.SHOW_BACK_BUTTON, Boolean.TRUE);
                }
                // The end is marked seen before the flow finishes; with 7 slides this happens on a
                // press at index 6.
                if (currentIndex == slides.size() - 1) {
                    prefs.putString("ny25_stats_seen", "true");
                }
                if (currentIndex < slides.size() - 1) {
                    dispatch(SlideCommand.SET_SLIDE, slides.get(++currentIndex));
                } else {
                    finished = true;
                    finish();
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The list is cleared and rebuilt on each start, and each SlideStat's first argument
        // equals its position in the list.
        if (input instanceof ClientNewYearStats) {
            ClientNewYearStats payload = (ClientNewYearStats) input;
            slides.clear();
            DeviceModel device = (DeviceModel) app().deviceState;
            slides.add(new SlideStat(0, 1, new Tuple1(device.adId)));
            slides.add(new SlideStat(1, 2, new ResultBundle(payload.totalValue, payload.totalBase)));
            slides.add(new SlideStat(
                    2,
                    3,
                    new Tuple4(payload.firstRatio, payload.firstValue, payload.secondRatio, payload.secondValue)
            ));
            slides.add(new SlideStat(3, 4, new ResultBundle(payload.amount, payload.amountShare)));
            // Both positions are shifted down by one, so 3 is stored as 2.
            slides.add(new SlideStat(4, 6, new ResultBundle(payload.firstPosition - 1, payload.secondPosition - 1)));
            if (payload.category != null) {
                slides.add(new SlideStat(5, 7, new Tuple1(payload.category.name())));
            }
            // The closing slide takes its index from slides.size(): 6 with the category slide, 5
            // without.
            slides.add(
                    hasExtraSlide
                            ? new SlideStat(slides.size(), 9, Nothing.INSTANCE)
                            : new SlideStat(slides.size(), 8, Nothing.INSTANCE)
            );
        } else if (input instanceof DriverNewYearStats) {
            DriverNewYearStats payload = (DriverNewYearStats) input;
            slides.clear();
            DeviceModel device = (DeviceModel) app().deviceState;
            slides.add(new SlideStat(0, 1, new Tuple1(device.adId)));
            slides.add(new SlideStat(1, 5, new ResultBundle(payload.totalDurationMinutes, payload.totalDistanceKilometers)));
            slides.add(new SlideStat(2, 10, new ResultBundle(payload.totalPassengersNumber, payload.averagePassengersPerMonth)));
            // Both months are shifted down by one, so 12 is stored as 11.
            slides.add(new SlideStat(3, 6, new ResultBundle(payload.monthWithMostTrips - 1, payload.monthWithLeastTrips - 1)));
            slides.add(new SlideStat(4, 11, new Tuple1(payload.fiveStarRatingNumber)));
            // The top-performer slide is optional; when it is added, the closing slide gets index
            // 6 instead of 5.
            if (payload.topPerformer) {
                slides.add(new SlideStat(5, 12, Nothing.INSTANCE));
            }
            slides.add(new SlideStat(slides.size(), 13, Nothing.INSTANCE));
        }

        // Dispatched after the list is complete, so the count includes any optional slides.
        dispatch(SlideCommand.SET_SLIDES_AMOUNT, slides.size());

        // A viewer who already reached the end starts on the last slide with the back button
        // shown; otherwise currentIndex keeps its value and the button stays hidden.
        if ("true".equals(prefs.getString("ny25_stats_seen"))) {
            currentIndex = slides.size() - 1;
            dispatch(SlideCommand.SHOW_BACK_BUTTON, Boolean.TRUE);
        } else {
            dispatch(SlideCommand.SHOW_BACK_BUTTON, Boolean.FALSE);
        }

        // Needs a non-empty slides list, because get(currentIndex) reads from it.
        dispatch(SlideCommand.SET_SLIDE, slides.get(currentIndex));
    }

    @Override
    public final Presenter createComponent(final Store state) {
        // Gets the navigation store and the config from the app component and passes each to
        // Require.notNull before it is used.
        AppComponent component = (AppComponent) app().graph.component;

        Store navStore = component.getNetworkClient();
        Require.notNull(navStore);
        viewModel = new MultiScreenPresenter(navStore, 3);

        InstanceProvider provider = (InstanceProvider) component.configProvider;
        ConfigProvider config = (ConfigProvider) provider.get();
        Require.notNull(config);
        prefs = config;
        return viewModel;
    }
}
