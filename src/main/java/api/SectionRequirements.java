package api;

/** Which of eight panes a section needs. */
public final class SectionRequirements {
    public boolean requiresFirst;
    public boolean requiresSecond;
    public boolean requiresThird;
    public boolean requiresFourth;
    public boolean requiresFifth;
    public boolean requiresSixth;
    public boolean requiresSeventh;
    public boolean acceptsMissingEighth;
}
