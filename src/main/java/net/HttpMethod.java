/*
 * Lists the request methods GET, POST and DELETE.
 */
package net;

public enum HttpMethod {

    GET,
    POST,
    DELETE,
}
