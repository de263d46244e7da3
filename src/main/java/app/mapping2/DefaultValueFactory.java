/*
 * Supplies a default object chosen by a type code fixed at construction. Most codes build a new
 * event that pairs an action with an optional ImageSource. A few codes instead give an empty
 * HashSet, the shared empty Observable, a key-to-option lookup map or a DefaultModel. Each call to
 * get builds a new object, except code 17, which returns the same singleton every time.
 */
package app.mapping2;

import account.MergeAction;
import account.MergeEvent;
import account.ProfileAction;
import account.ProfileEvent;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Supplier;

import keyed.KeyedOption;

import media.ImageSource;

import models.DefaultModel;

import navigation.DialogAction;
import navigation.DialogEvent;
import navigation.NavigationAction;
import navigation.NavigationEvent;

import uievents.ConfirmAction;
import uievents.ConfirmEvent;
import uievents.ExitAction;
import uievents.ExitEvent;
import uievents.ImageAction;
import uievents.ImageEvent;
import uievents.PhotoAction;
import uievents.PhotoEvent;

public final class DefaultValueFactory implements Supplier {
    /**
     * Codes 0 to 28 have their own cases; any other value, negative ones included, falls through
     * to a new DefaultModel.
     */
    public final int type;

    public DefaultValueFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Codes 2, 3, 4 and 6 all give the same MergeEvent with EXIT and no payload, so any of
        // them can be used wherever that event is needed.
        return switch (type) {
            case 0 -> new ConfirmEvent(ConfirmAction.CONFIRM_SUCCESS, null);
            case 1 -> new MergeEvent(MergeAction.CALL_WARNING_ACCEPTED, null);
            case 2 -> new MergeEvent(MergeAction.EXIT, null);
            case 3 -> new MergeEvent(MergeAction.EXIT, null);
            case 4 -> new MergeEvent(MergeAction.EXIT, null);
            case 5 -> new MergeEvent(MergeAction.AGREE_TO_MERGE, null);
            case 6 -> new MergeEvent(MergeAction.EXIT, null);
            case 7 -> new NavigationEvent(NavigationAction.EXIT, null);
            case 8 -> new ProfileEvent(ProfileAction.SAVE, null);
            case 9-> new ProfileEvent(ProfileAction.GOTO_APP_SETTINGS, null);
            case 10-> new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 11-> new ProfileEvent(ProfileAction.LOGOUT_CONFIRMED, null);
            case 12-> new ProfileEvent(ProfileAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 13-> new ProfileEvent(ProfileAction.DELETE_CURRENT_AVATAR, null);
            case 14-> new ExitEvent(ExitAction.EXIT, null);
            // A new empty set on each call, so callers never share or alter one another's set.
            case 15 -> new HashSet<>();
            case 16 -> new DialogEvent(DialogAction.CLOSE_DIALOG, null);
            // Unlike the other cases this returns the one shared empty Observable instance, which
            // completes at once without emitting.
            case 17 -> ObservableEmpty.INSTANCE;

            // Builds a map from each KeyedOption's key to the option itself, in declaration order;
            // if two options share a key, the later one replaces the earlier.
            case 18 -> {
                HashMap map = new HashMap<>();
                for (KeyedOption option : KeyedOption.values()) {
                    map.put(option.key, option);
                }
                yield map;
            }

            case 19 -> new PhotoEvent(PhotoAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 20 -> new PhotoEvent(PhotoAction.DELETE_IMAGE, null);
            case 21 -> new PhotoEvent(PhotoAction.CONFIRM, null);
            case 22 -> new PhotoEvent(PhotoAction.GOTO_APP_SETTINGS, null);
            case 23 -> new PhotoEvent(PhotoAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 24 -> new ImageEvent(ImageAction.SAVE, null);
            case 25 -> new ImageEvent(ImageAction.GOTO_APP_SETTINGS, null);
            case 26 -> new ImageEvent(ImageAction.OBTAIN_IMAGE, ImageSource.CAMERA);
            case 27 -> new ImageEvent(ImageAction.OBTAIN_IMAGE, ImageSource.GALLERY);
            case 28 -> new ImageEvent(ImageAction.DELETE_IMAGE, null);
            // Catches every code outside 0 to 28.
            default -> new DefaultModel();
        };
    }
}
