/*
 * Declares an empty public class that has no fields or methods.
 */
package app.nsa.keys;

public class NsaEmptyHolder {
}
