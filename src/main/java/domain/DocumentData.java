package domain;

/** A document a document screen shows. */
public class DocumentData {
}
