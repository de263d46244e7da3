/*
 * Maps an input object to one value chosen by the integer fixed at construction, so one class can
 * serve as many separate functions. Most variants read a view from a screen: either a field read
 * directly off the on-the-way driver activity, or a value taken through getValue() on a holder of
 * the main driver activity or the chat activity. Variant 14 instead tests a string's length, and
 * variant 13 yields null. Each variant casts its input to the type it expects, so passing the
 * wrong kind of object throws ClassCastException.
 */
package app.driver.mapping;

import chat.ServiceFacade;

import com.lanviren.taxi.android.presentation.chat.ChatActivity;
import com.lanviren.taxi.driver.view.DriverMainActivity;
import com.lanviren.taxi.driver.view.DriverOnTheWayActivity;

import driver.DriverMainFooterView;
import driver.DriverMainSideView;

import java.util.function.Function;

import markers.MarkerHolder;

import ontheway.OnTheWayView;

import widgets.ButtonWidget;
import widgets.LabelWidget;
import widgets.TextWidget;

import app.ui.ChatInput;

public final class ActivityFieldExtractor implements Function {
    /**
     * Selects the branch of apply. The constructor accepts any int, and a value with no case of
     * its own falls to the default branch.
     */
    public final int variant;

    public ActivityFieldExtractor(int variant) {
        this.variant = variant;
    }

    @Override
    public final Function andThen(Function function) {
        // The default composition of java.util.function.Function.andThen.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        int variant = this.variant;
        switch (variant) {
            // Every variant not listed, including anything above 28 and any negative value, lands
            // here. Variants 15 to 28 return the first to fourteenth component in order: the
            // screen's bindings in the order its onCreate builds them.
            default: {
                // The input must be a DriverOnTheWayActivity. The cast through OnTheWayView checks
                // the interface first and then the concrete class.
                return ((DriverOnTheWayActivity)(OnTheWayView)object).tripStatus;
            }
            case 28: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryRating;
            }
            case 27: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryIcon;
            }
            case 26: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryComment;
            }
            case 25: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryAddress;
            }
            case 24: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryAvatar;
            }
            case 23: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryName;
            }
            case 22: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryDetails;
            }
            case 21: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryText;
            }
            case 20: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).mainAvatar;
            }
            case 19: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryStatus;
            }
            case 18: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryPanel;
            }
            case 17: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryButton;
            }
            case 16: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primaryHeader;
            }
            case 15: {
                return ((DriverOnTheWayActivity)(OnTheWayView)object).primarySection;
            }
            case 14: {
                // Returns a boxed Boolean that is true only for strings longer than 300
                // characters: length 300 gives false and 301 gives true. A null input throws
                // NullPointerException at length().
                String string = (String)object;
                int length = string.length();
                boolean tooLong = false;
                if (length > 300) {
                    tooLong = true;
                }
                return tooLong;
            }
            case 13: {
                // The cast still rejects any non-null input that is not a MarkerHolder, but the
                // result is always null.
                MarkerHolder marker = (MarkerHolder)object;
                return null;
            }
            case 12: {
                // Chat variants 10 to 12 need a ChatActivity and return what its holder yields
                // from getValue(), cast to the widget type.
                return (ChatInput)((ChatActivity)(ServiceFacade)object).chatInput.getValue();
            }
            case 11: {
                return (ButtonWidget)((ChatActivity)(ServiceFacade)object).chatButton.getValue();
            }
            case 10: {
                return (TextWidget)((ChatActivity)(ServiceFacade)object).chatText.getValue();
            }
            case 9: {
                // Variants 0 to 9 need a DriverMainActivity. Each reads one holder through
                // getValue() and casts the result, so a value of another type fails here rather
                // than at the caller.
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).sixthLabel.getValue();
            }
            case 8: {
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).fifthLabel.getValue();
            }
            case 7: {
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).fourthLabel.getValue();
            }
            case 6: {
                return (ButtonWidget)((DriverMainActivity)(DriverScreenView)object).secondButton.getValue();
            }
            case 5: {
                return (DriverMainSideView)((DriverMainActivity)(DriverScreenView)object).panelView.getValue();
            }
            case 4: {
                return (DriverMainFooterView)((DriverMainActivity)(DriverScreenView)object).footerView.getValue();
            }
            case 3: {
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).thirdLabel.getValue();
            }
            case 2: {
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).secondLabel.getValue();
            }
            case 1: {
                return (LabelWidget)((DriverMainActivity)(DriverScreenView)object).firstLabel.getValue();
            }
            case 0: {
                return (ButtonWidget)((DriverMainActivity)(DriverScreenView)object).firstButton.getValue();
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
