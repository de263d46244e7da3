package app.driver;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.commands.MenuCommand;
import app.component.AppComponent;
import app.config.TlsConfig;
import app.context.ScreenContext;
import app.menu.MenuEvent;
import app.menu.MenuEventType;
import app.navigation.NavigationQueue;
import app.navigation.Navigator;
import app.navigation.activity.ActivityPageNavigator;
import app.navmodule.NavigationModule;
import app.router.ScreenHost;
import app.session.DriverSession;
import app.state.ConnectionHolder;
import app.usecase.UseCaseFactory;

import com.lanviren.taxi.driver.view.R;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * The side menu in the main screen's drawer: shows the rows PaymentsPresenter posts, sends it the
 * chosen item, and tells it when the ladder hint was shown (each time the drawer opens with it).
 */
public final class SideMenuView implements BiConsumer<Object, Object> {
    public final AppCompatActivity activity;
    public final PaymentsPresenter presenter;
    public final ConnectionHolder holder;
    public final LinearLayout rowsView;
    private List<MenuRow> rows;

    private SideMenuView(AppCompatActivity activity, PaymentsPresenter presenter, ConnectionHolder holder) {
        this.activity = activity;
        this.presenter = presenter;
        this.holder = holder;
        rowsView = new LinearLayout(activity);
        rowsView.setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) activity.findViewById(R.id.main_drawer_panel)).addView(rowsView);
    }

    /** Builds the menu's presenter over the app's graph and joins it to the activity's drawer. */
    public static SideMenuView attach(AppCompatActivity activity, AppComponent component) {
        Injector.install(activity);
        ConnectionHolder holder = new ConnectionHolder(component);
        Navigator navigator = new Navigator(new NavigationQueue(new Handler(Looper.getMainLooper())));
        navigator.navigator = new ActivityPageNavigator(activity);
        navigator.context = new TlsConfig(new DriverSession(component, new ScreenContext(), null));
        component.navigationModule = new NavigationModule(navigator);
        // The use cases open their pages from the screen shown now too (e.g. a searched contact).
        ((UseCaseFactory) component.useCases).actionUseCase().navigator = navigator.navigator;
        ((UseCaseFactory) component.useCases).actionUseCase().context = navigator.context;
        PaymentsPresenter presenter = new PaymentsPresenter(new ScreenHost(holder, component.screenArgs()));
        SideMenuView view = new SideMenuView(activity, presenter, holder);
        presenter.attach(view);
        holder.connect();
        // Again when a round reaches the server after failed ones (the session says "Reconnecting…").
        holder.loads.add(((com.lanviren.taxi.driver.DriverApplication) activity.getApplication()).connection.reconnected()
                .subscribe(up -> holder.connect()));
        DrawerLayout drawer = activity.findViewById(R.id.main_drawer);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                view.onOpened();
            }
        });
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                presenter.detach();
                holder.close();
            }
        });
        return view;
    }

    @Override
    public void accept(Object command, Object data) {
        if (command == MenuCommand.SET_MENU_ITEMS) {
            rows = (List<MenuRow>) data;
            show();
        }
    }

    private void show() {
        String[] labels = activity.getResources().getStringArray(R.array.side_menu_items);
        rowsView.removeAllViews();
        for (MenuRow row : rows) {
            TextView text = new TextView(activity);
            StringBuilder line = new StringBuilder(labels[row.item.ordinal()]);
            if (row.detail != null) {
                line.append("  ").append(row.detail);
            }
            if (row.isNew) {
                line.append("  ").append(activity.getString(R.string.side_menu_new));
            }
            if (row.hint) {
                line.append("\n").append(activity.getString(R.string.side_menu_hint));
            }
            text.setText(line);
            text.setPadding(0, 24, 0, 24);
            text.setOnClickListener(v -> choose(row));
            rowsView.addView(text);
        }
    }

    /** The driver chose a row: its news is seen, the presenter opens its screen. */
    public void choose(MenuRow row) {
        if (row.isNew) {
            holder.onItemSeen.onNext(row.item.name());
        }
        ((DrawerLayout) activity.findViewById(R.id.main_drawer)).closeDrawer(GravityCompat.START);
        presenter.onEvent(new MenuEvent(MenuEventType.ITEM_SELECTED, row.item));
    }

    /** The drawer opened: the ladder hint, when its row carries it, was shown once more. */
    public void onOpened() {
        if (rows == null) {
            return;
        }
        for (MenuRow row : rows) {
            if (row.hint) {
                presenter.onEvent(new MenuEvent(MenuEventType.HINT_SHOWN, Boolean.TRUE));
            }
        }
    }

    /** The rows shown now, top to bottom. */
    public List<MenuRow> rows() {
        return rows;
    }
}
