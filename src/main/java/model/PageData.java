package model;

/** What a page shows. */
public interface PageData {
}
