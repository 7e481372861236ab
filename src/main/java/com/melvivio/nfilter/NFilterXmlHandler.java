package com.melvivio.nfilter;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the keypad's public key from the key server's XML reply: the document's text content.
 */
public class NFilterXmlHandler extends DefaultHandler {

    private final StringBuilder text = new StringBuilder();

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    public String getParsedData() {
        return text.toString().trim();
    }
}
