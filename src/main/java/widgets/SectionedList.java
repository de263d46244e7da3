/*
 * Renders sections into a bound ViewGroup. setSections() stores the list and calls render(), and
 * show() rebuilds the group's children: one header row per section, followed by one text row per
 * item. A header tap emits the section itself on moreClicks, and an item tap emits the item on
 * itemClicks, so subscribers tell the two kinds apart by the subject.
 */
package widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import common.Section;

import controls.Widget;

/**
 * A list in sections: each section shows its header and then its items. Item taps go out on
 * itemClicks, taps on a section header on moreClicks.
 */
public class SectionedList extends Widget {
    public final PublishSubject<Object> itemClicks = PublishSubject.create();
    public final PublishSubject<Object> moreClicks = PublishSubject.create();
    public List<Section> sections = new ArrayList<>();

    public SectionedList(ViewModel owner, Function finder) {
        super(owner, finder);
    }

    public void setSections(List sections) {
        this.sections = sections;
        render();
    }

    @Override
    protected void show(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        // Clearing first means each render replaces the previous rows instead of appending after
        // them.
        group.removeAllViews();
        for (Section section : sections) {
            TextView header = new TextView(group.getContext());
            header.setText(String.valueOf(section.header));
            header.setOnClickListener(v -> moreClicks.onNext(section));
            group.addView(header);
            for (Object item : section.items) {
                TextView row = new TextView(group.getContext());
                row.setText(String.valueOf(item));
                row.setOnClickListener(v -> itemClicks.onNext(item));
                group.addView(row);
            }
        }
    }
}
