package search;

import java.util.List;

/** The results of a search, best first; results may be null. */
public class SearchResponse {
    public List<?> results;
}
