package com.selrilia.shared_platform.view.talk.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.selrilia.shared_platform.components.gif.GifImageView;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Animated image of the talk screen (emoticons, counsellor photos): setData plays the emoticon
 * file (attachPath/attachName) when it is on the device, else the one at its url.
 */
public class SPMCGifImageView extends GifImageView {
    private int loadToken;

    public SPMCGifImageView(Context context) {
        super(context);
    }

    public SPMCGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(final SPMCTalkEmoticonItem item) {
        final int token = ++loadToken;
        new Thread(() -> {
            try {
                File file = new File(String.valueOf(item.attachPath), String.valueOf(item.attachName));
                InputStream in = file.isFile() ? new FileInputStream(file) : new URL(item.url).openStream();
                final byte[] bytes = readAll(in);
                post(() -> {
                    if (token != loadToken) {
                        return;
                    }
                    setBytes(bytes);
                    startAnimation();
                });
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }).start();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream input = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
