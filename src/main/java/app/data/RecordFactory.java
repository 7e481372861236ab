/*
 * Builds a fresh list of four Record objects on each call, filling each of their six fields with a
 * string looked up in KeyCodec's shared table under a fixed key. KeyCodec.load must have run
 * first; otherwise every field is null.
 */
package app.data;

import java.util.ArrayList;

public class RecordFactory {
    public static ArrayList<Record> createRecords() {
        // The additions happen in a fixed order, so index 0 through 3 always holds the same key
        // set.
        final ArrayList<Record> ret = new ArrayList<Record>();
        Record record;

        record = new Record();
        // A key absent from the loaded table gives null here rather than an error; a key mapped to
        // a non-string value throws ClassCastException.
        record.first = KeyCodec.getValue("fff");
        record.second = KeyCodec.getValue("ggg");
        record.third = KeyCodec.getValue("hhh");

        record.fourth = KeyCodec.getValue("iii");
        record.fifth = KeyCodec.getValue("jjj");
        record.sixth = KeyCodec.getValue("kkk");

        ret.add(record);

        record = new Record();
        record.first = KeyCodec.getValue("ooo");
        record.second = KeyCodec.getValue("ppp");
        record.third = KeyCodec.getValue("qqq");

        record.fourth = KeyCodec.getValue("rrr");
        record.fifth = KeyCodec.getValue("sss");
        record.sixth = KeyCodec.getValue("ttt");

        ret.add(record);

        record = new Record();
        record.first = KeyCodec.getValue("uuu");
        record.second = KeyCodec.getValue("vvv");
        record.third = KeyCodec.getValue("www");

        record.fourth = KeyCodec.getValue("xxx");
        record.fifth = KeyCodec.getValue("yyy");
        record.sixth = KeyCodec.getValue("zzz");

        ret.add(record);

        record = new Record();
        record.first = KeyCodec.getValue("gggg");
        record.second = KeyCodec.getValue("hhhh");
        record.third = KeyCodec.getValue("iiii");

        record.fourth = KeyCodec.getValue("jjjj");
        record.fifth = KeyCodec.getValue("kkkk");
        record.sixth = KeyCodec.getValue("llll");

        ret.add(record);

        return ret;
    }
}
