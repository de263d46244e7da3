package domain;

/** What a details screen shows. */
public class DetailsData {
}
