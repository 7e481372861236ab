package com.telrenor.lib.core.msg;

/** Marker of the field holders that the message builders build and parse. */
public interface DSMsg {
}
