/*
 * Builds and parses a flat list of TLV entries with single-byte tags and BER-style lengths, kept
 * in a map keyed by tag. The byte-array constructor decodes an encoded buffer and feeds each entry
 * through add, which keeps only the first value seen for a tag. getBytes re-encodes the map,
 * optionally inside an outer 0x31 tag and length, using getSize to size the buffer and
 * get_len_of_len for long-form lengths. Entries are written in HashMap iteration order, not in the
 * order they were added or parsed.
 */
package com.lorvadex.secure.tlv.attlv;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

public class ATtlv {

    /**
     * Keys are the tag byte read as a signed value (0x80 becomes -128), so getBytes recovers the
     * original byte with byteValue; values are stored by reference, not copied.
     */
    private HashMap<Integer, byte[] > tlvs = new HashMap<>();

    public ATtlv(){
    }

    public ATtlv(byte[] constTlvs){
        int index = 0;
        // Each pass reads one tag, one length and its value; a length or value that would run past
        // the end throws IllegalArgumentException instead of reading out of bounds.
        while(index < constTlvs.length) {
            byte tag;
            byte[] value;
            int indexLen = index + 1;
            if(indexLen >= constTlvs.length){
                throw new IllegalArgumentException("Truncated TLV length");
            }
            tag = constTlvs[index];
            int valueLen = (int) constTlvs[indexLen] & 0xFF;
            if(valueLen < 0x80){
                index = indexLen + 1;
                if(valueLen > constTlvs.length - index){
                    throw new IllegalArgumentException("TLV value exceeds input");
                }
                indexLen = index + valueLen;
                value = Arrays.copyOfRange(constTlvs, index, indexLen);
            }else{
                // long form: low 7 bits give the number of following length bytes
                int needToRead = (int) (valueLen & 0x7F);
                index = indexLen + 1;
                if(needToRead > 4 || needToRead > constTlvs.length - index){
                    throw new IllegalArgumentException("Invalid TLV length encoding");
                }
                indexLen = index + needToRead;

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The leading 0x00 makes BigInteger read the length bytes as unsigned: 0x82 0x01
                // 0x2C gives needToRead 2 and a length of 300, not a negative number.
                byteArrayOutputStream.write((byte) 0x00);
                byteArrayOutputStream.write(Arrays.copyOfRange(constTlvs,index,indexLen),0,needToRead);
                byte [] legnBtyes = byteArrayOutputStream.toByteArray();
                BigInteger bi = new BigInteger(legnBtyes);
                if(bi.compareTo(BigInteger.valueOf(constTlvs.length - indexLen)) > 0){
                    throw new IllegalArgumentException("TLV value exceeds input");
                }
                index = indexLen;
                indexLen = indexLen + bi.intValue();
                value = Arrays.copyOfRange(constTlvs,index,indexLen);
            }
            // A tag repeated in the input keeps its first value, because add ignores later ones.
            add(tag, value);
            index = indexLen;
        }
    }

    /**
     * Returns the encoded size of all entries without any outer wrapper: for each entry, one tag
     * byte, one length byte plus any long-form length bytes, then the value; a 300-byte value
     * counts 1 + 3 + 300 = 304.
     */
    private int getSize(){
        int len = 0;
        for(Integer tag: tlvs.keySet()){
            byte[] value = tlvs.get(tag);
            len += 1;
            if(value.length < 128) {
                len += 1;
            }else if(value.length < 256) {
                len += 1+1;
            }else if(value.length < 65536) {
                len += 1+2;
            }else if(value.length < 16777216) {
                len += 1+3;
            }else if(value.length < 4294967296L) {
                len += 1+4;
            }else if(value.length < 1099511627776L){
                len += 1+5;
            }
            len += value.length;
        }
        return len;
    }

    /**
     * Returns len big-endian with leading zero bytes dropped, so 300 gives {0x01, 0x2C}; the
     * array's length goes into the low bits of the 0x80 length byte.
     */
    private byte[] get_len_of_len(int len){
        int zip = 1;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        for(int i = 0; i < 4; i++){
            byte b =  (byte)(len >> ((4-1-i)*8) & 0xFF);
            if(b != 0)
                zip = 0;
            if(zip == 0)
                buffer.put(b);
        }
        return Arrays.copyOfRange(buffer.array(),0,buffer.position());
    }

    public ATtlv add(byte tag, byte value){
        byte[] tagArr = new byte[1];
        tagArr[0] = tag;
        int key = (new BigInteger(tagArr)).intValue();

        byte[] valArr = new byte[1];
        valArr[0] = value;
        // The value is stored only when the tag is absent: adding an existing tag keeps the old
        // value and still returns this for chaining.
        if(tlvs.get(key) == null)
            tlvs.put(key,valArr);

        return this;
    }

    public ATtlv add(byte tag, byte[] value){
        byte[] tagArr = new byte[1];
        tagArr[0] = tag;
        int key = (new BigInteger(tagArr)).intValue();
        // Follows the same first-wins rule as the single-byte overload; the array is not copied,
        // so later changes made by the caller show up in the encoding.
        if(tlvs.get(key) == null)
            tlvs.put(key,value);

        return this;
    }

    public byte[] get(byte tag){
        byte[] tagArr = new byte[1];
        tagArr[0] = tag;
        int key = (new BigInteger(tagArr)).intValue();
        // Returns null when the tag was never added.
        return tlvs.get(key);
    }

    public byte[] getBytes(boolean final_inc_tl){
        int len = getSize();
        byte len_of_len[] = get_len_of_len(len);

        ByteBuffer buffer = null;
        // With final_inc_tl, the whole encoding is prefixed by 0x31 and its length; entries
        // totalling 200 bytes, for example, are led by 0x31 0x81 0xC8.
        if(final_inc_tl){
            if(len < 128) {
                buffer = ByteBuffer.allocate(1 + 1 + len);
            }else {
                buffer = ByteBuffer.allocate(1 + 1 + len_of_len.length + len);
            }
            // outer SET tag
            buffer.put((byte)0x31);
            if(len < 128)
                buffer.put((byte)len);
            else {
                buffer.put((byte)(0x80 | len_of_len.length));
                buffer.put(len_of_len);
            }
        }else{
            buffer = ByteBuffer.allocate(len);
        }

        for(Integer tag: tlvs.keySet()){
            byte[] value = tlvs.get(tag);

            buffer.put(tag.byteValue());

            if(value.length < 128)
                buffer.put((byte)value.length);
            else {
                byte[] len_len_of_len = get_len_of_len(value.length);
                buffer.put((byte)(0x80 | len_len_of_len.length));
                buffer.put(len_len_of_len);
            }
            buffer.put(value);
        }
        return buffer.array();
    }

    /**
     * Returns the live map, so changes made through it affect later getSize and getBytes calls.
     */
    public HashMap<Integer, byte[]> getTlvs(){
        return tlvs;
    }

}
