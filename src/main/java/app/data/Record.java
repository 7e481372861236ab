/*
 * Plain holder of six string fields that RecordFactory fills from looked-up values.
 */
package app.data;

public class Record {
    public String first, second, third;
    public String fourth, fifth, sixth;
}
