package methods;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.core.ViewContainer;
import app.ui.ViewBinder;
import app.ui.ViewResources;

import com.lanviren.taxi.driver.view.R;

import java.util.List;

import tls.TlsConfig;

import transitions.Transition;

/** A screen that lists payment methods (the amount screen's cards) to pick one from; it closes with the pick. */
public class MethodListPresenter extends app.mvp.BasePresenter {
    public final TlsConfig context;
    public final List methods;
    public Object selection;
    public Transition backTransition;

    public MethodListPresenter(TlsConfig context, List methods) {
        super(context);
        this.context = context;
        this.methods = methods;
    }

    /** A title and one row per method; a tapped row is the selection. */
    @Override
    public ViewBinder createPresenter(ViewContainer container) {
        Context c = container.root.getContext();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(c);
        title.setText(R.string.topup_choose_card);
        list.addView(title);
        for (Object method : methods) {
            Button row = new Button(c);
            row.setText(String.valueOf(method));
            row.setOnClickListener(v -> {
                selection = method;
                close();
            });
            list.addView(row);
        }
        container.root.addView(list);
        return new ViewBinder(new ViewResources(c));
    }
}
