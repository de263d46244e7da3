package app.payment;

/*
 * PLACEHOLDER for app.payment.AuthPermit, which the messages part writes (an id message of the
 * codec). FetchStep only casts to it. Delete this file when that one joins the build.
 */
public class AuthPermit {
}
