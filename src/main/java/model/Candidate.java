package model;

import java.util.Objects;

/**
 * One pickable entry, known by its key; two candidates with the same key are the same.
 */
public final class Candidate {
    public final String key;

    public Candidate(String key) {
        this.key = key;
    }

    public static Candidate parse(String key) {
        return new Candidate(key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Candidate && Objects.equals(key, ((Candidate) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
