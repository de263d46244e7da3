package ladder;

/** The ladder screen as its presenter sees it. */
public interface LadderHost {
}
