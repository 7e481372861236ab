/*
 * Declares an empty class with no members.
 */
package com.selrilia.sswf.core.net;

public class RequestInputStream {
}
