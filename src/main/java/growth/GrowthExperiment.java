package growth;

/** The growth experiments; source.config is where their remote config is read. */
public final class GrowthExperiment {
    public final Source source;

    public GrowthExperiment(Object config) {
        this.source = new Source(config);
    }

    /** The experiments' config source. */
    public static final class Source {
        public final Object config;

        public Source(Object config) {
            this.config = config;
        }
    }
}
