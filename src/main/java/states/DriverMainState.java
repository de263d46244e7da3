package states;

import android.content.Context;

import base.ViewContext;

import java.util.HashMap;
import java.util.Map;

import mainview.DriverMainViewModel;

import presentation.ScreenModel;
import presentation.ScreenStrings;

/** The main screen's state: its view model, texts and named icons. */
public final class DriverMainState implements ScreenModel {
    public final Context context;
    public final int kind;
    public final DriverMainViewModel viewModel = new DriverMainViewModel();
    /** Named assets (IC_GIFT, ...): the name stands for the icon until the view resolves it. */
    public final Map<String, Object> icons = new HashMap<String, Object>() {
        @Override
        public Object get(Object key) {
            return containsKey(key) ? super.get(key) : key;
        }
    };

    public DriverMainState(ViewContext context, int kind) {
        this.context = context.context;
        this.kind = kind;
    }

    public ScreenStrings strings() {
        return new ScreenStrings(context);
    }
}
