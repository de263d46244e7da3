package results;

import labels.Labels;
import resources.ResourceProvider;

/** What the history's filter rows are made with: texts and formats. */
public class HistoryBuilder {
    public final ResourceProvider resources;
    private final Labels labels;

    public HistoryBuilder(ResourceProvider resources, Labels labels) {
        this.resources = resources;
        this.labels = labels;
    }

    public Labels labels() {
        return labels;
    }
}
