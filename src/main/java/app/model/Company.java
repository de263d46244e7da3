package app.model;

/** A company the driver may pick: its name. */
public final class Company {
    public final String name;

    public Company(String name) {
        this.name = name;
    }
}
