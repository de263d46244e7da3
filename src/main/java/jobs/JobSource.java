package jobs;

/** A source of jobs (a channel or an offer); empty when it holds none. */
public interface JobSource {
    boolean isEmpty();
}
