package model;

/** An item that a selection picks from; equal only to itself. */
public class Candidate {
}
