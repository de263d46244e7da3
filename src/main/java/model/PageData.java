package model;

/** What a page is opened with. */
public class PageData {
}
