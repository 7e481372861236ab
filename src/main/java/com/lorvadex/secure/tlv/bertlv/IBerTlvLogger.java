package com.lorvadex.secure.tlv.bertlv;

/** Where BerTlvLogger writes; "{}" in the format stands for the next argument. */
public interface IBerTlvLogger {
    void debug(String format, Object... args);
}
