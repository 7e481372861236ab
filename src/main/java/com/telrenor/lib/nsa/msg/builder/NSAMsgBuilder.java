package com.telrenor.lib.nsa.msg.builder;

import org.json.simple.JSONObject;

import com.telrenor.lib.core.msg.DSMsg;
import com.telrenor.lib.nsa.exception.NSAException;

/** Builds one NSA message from its DSMsg fields, or parses the JSON text back into them. */
public interface NSAMsgBuilder {

    JSONObject build();

    String buildJSONString();

    DSMsg buildMsg();

    DSMsg parse(String jsonMsg) throws NSAException;
}
