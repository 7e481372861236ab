package com.selrilia.sswf.core.data.parser;

import static org.junit.Assert.assertEquals;

import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The server answers the screens read: JSON (AuthAcntActivity, AuthCertPWDActivity) and XML (LoginCertActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class AnswerParserTest {

    @Test
    public void aJsonAnswerBecomesADataSetTree() throws Exception {
        DataSet answer = new JSONDataParser().parse("{\"name\":\"kim\",\"account\":{\"no\":\"123\",\"count\":2}}");

        assertEquals("kim", answer.getString("name"));
        assertEquals("123", answer.getData("account").getString("no"));
        assertEquals("2", answer.findString("count"));
    }

    @Test
    public void anXmlAnswerBecomesADataSetTreeWithItsAttributes() throws Exception {
        DataSet answer = new XMLDataParser().parse("<root><cert issuer=\"ca\"><serial>42</serial></cert><user>kim</user></root>");

        assertEquals("root", answer.getKey());
        assertEquals("kim", answer.getString("user"));
        assertEquals("42", answer.getData("cert").getString("serial"));
        assertEquals("ca", answer.getData("cert").getAttribute("issuer"));
    }
}
