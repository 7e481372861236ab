// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.data;

/** Recognition settings the screens set before they open the camera. */
public class MIDReaderProfile {
    private static final MIDReaderProfile instance = new MIDReaderProfile();

    public boolean SET_USER_SCREEN_PORTRAIT;
    public boolean USE_DEEP_LEARNING;
    public boolean DEBUGABLE;
    public boolean FIND_EDGE_ON_PREVIEW;
    public boolean USE_DEEP_LEARNING_AUTO_CROP;
    public int PASS_FRAMES_PER_USE = 1;

    public static MIDReaderProfile getInstance() {
        return instance;
    }
}
