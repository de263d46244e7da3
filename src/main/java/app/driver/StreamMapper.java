package app.driver;

import app.trip.Trip;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import tuple.ResultBundle;
import tuple.Tuple3;

/**
 * The PreorderPresenter stream steps; kind selects which. 16: counts and kind into a Tuple3;
 * 17: a list into its size; 18: the count of distinct offer keys seen by this instance;
 * 19: order and offer counts into a ResultBundle; 20: the kind alone; 21: the jobs by time.
 */
public final class StreamMapper implements Function, BiFunction {
    public final int kind;
    private final HashSet<Object> seen = new HashSet<>();

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 17:
                return ((Collection) value).size();
            case 18:
                seen.add(value);
                return seen.size();
            default: {
                ArrayList<Object> jobs = new ArrayList<>((List) value);
                jobs.sort(Comparator.comparingLong(job -> ((Trip) job).getTimestamp()));
                return Single.just(jobs);
            }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (kind) {
            case 16: {
                ResultBundle counts = (ResultBundle) first;
                return new Tuple3(counts.first, counts.second, second);
            }
            case 19:
                return new ResultBundle(first, second);
            default:
                return first;
        }
    }
}
