package app.protocol.tag;

/** Message tags of the secure session protocol; a tag travels as its four hex digits. */
public enum TagType {
    TAG_UNI_SE2E_USN_MSG(0x7E01),
    TAG_UNI_SE2E_REQ_MSG(0x7E02);

    private final int tag;

    TagType(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
