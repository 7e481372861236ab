/*
 * Keeps one process-wide table of typefaces, one entry per CustomFont, built when the singleton is
 * first created. instance uses double-checked locking on a volatile field, so later calls return
 * the same object and ignore their context. Each font is read from its asset path when one is set,
 * otherwise from a file of that name in the app's private files directory; a font that fails to
 * load is stored as null.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class SHSPFontManager {

    private Context _context;
    private volatile static SHSPFontManager __instance;
    private HashMap<CustomFont, Typeface> _map;

    public static SHSPFontManager instance(Context context) {
        if(__instance == null){
            synchronized (SHSPFontManager.class){
                if(__instance == null){
                    __instance = new SHSPFontManager(context);
                }
            }
        }
        return __instance;
    }

    private SHSPFontManager(Context context){
        // Only the application context is kept, so the singleton does not hold a caller's
        // Activity.
        this._context = context.getApplicationContext();
        initialize();
    }

    /**
     * Public, so calling it again rebuilds the whole map and re-reads every font.
     */
    public void initialize(){
        synchronized (SHSPFontManager.class){
            _map = new HashMap<CustomFont, Typeface>();
            for(CustomFont customFont: CustomFont.values()){
                _map.put(customFont, asTypeface(customFont));
            }
        }
    }

    private Typeface asTypeface(CustomFont customFont){
        try{
            if(!TextUtils.isEmpty(customFont.assetFileName)){
                return Typeface.createFromAsset(_context.getAssets(), customFont.assetFileName);
            }else if(!TextUtils.isEmpty(customFont.interFileName)){
                return Typeface.createFromFile(_context.getFileStreamPath(customFont.interFileName));
            }
        }catch(Exception e){
        }

        return null;
    }

    /**
     * Returns null for a font that failed to load, so callers must check.
     */
    public Typeface getTypeface(CustomFont customFont){
        if(_map != null){
            return _map.get(customFont);
        }else{
            return null;
        }
    }

    public static enum CustomFont {
        ONE_SHINHAN_LIGHT(null,"OneShinhanLight.ttf"),
        ONE_SHINHAN_MEDIUM(null,"OneShinhanMedium.ttf"),
        ONE_SHINHAN_BOLD(null,"OneShinhanBold.ttf"),

        PRETENDARD_BOLD("font/pretendard_bold.otf","pretendard_bold.otf"),
        PRETENDARD_MEDIUM("font/pretendard_medium.otf","pretendard_medium.otf"),
        PRETENDARD_REGULAR("font/pretendard_regular.otf","pretendard_regular.otf"),
        PRETENDARD_SEMIBOLD("font/pretendard_semibold.otf","pretendard_semibold.otf"),
        ;

        private final String assetFileName;
        private final String interFileName;

        CustomFont(String assetFileName, String interFileName) {
            this.assetFileName = assetFileName;
            this.interFileName = interFileName;
        }

        /**
         * Case-insensitive match on the constant name, such as "pretendard_bold" to
         * PRETENDARD_BOLD; an unknown name makes valueOf throw IllegalArgumentException.
         */
        public static CustomFont fromString(String fontName) {
            return CustomFont.valueOf(fontName.toUpperCase(Locale.US));
        }
    }
}
