/*
 * Custom View that paints up to three bitmap groups at caller-set positions and lays out nothing.
 * Callers set positions, sizes, resource ids and types through setters; each dispatchDraw decodes
 * the resources again, scales, draws and recycles them, then invalidates itself so the next frame
 * shows any setter changes. Every constructor first measures a named bitmap resource from the app
 * package, and the attribute constructors also read one XML attribute. onMeasure ignores content
 * and uses fixed or given dimensions.
 */
package com.melvivio.nfilter.command.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public class NFilterToolTipView extends View {
    /**
     * Read only by decodeString, whose first read is at index offset + 5.
     */
    private static final byte[] encodedBytes = {54, -18, 127, 83, -13, 21, -2, 16, -15, 24, -20, 3, 12, -5, -6, -5, 5, 20, -4, -13, 14, -4, 22, -24, 5, 21, -17, 2, 12, -5, -4, 6};
    private static int key = 75;

    private int resourceWidth;
    private int resourceHeight;
    /**
     * Drawn only while contentBitmap is non-null, and borderBitmap must then be non-null as well.
     */
    private Bitmap borderBitmap;
    private Bitmap contentBitmap;
    /**
     * Main group: drawn only when both resourceId and bgResourceId are positive; resourceType 1
     * draws a cropped bar.
     */
    private int resourceId;
    private int bgResourceId;
    private int resourceType;
    private int bitmapWidth;
    private int bitmapHeight;
    private int posX;
    private int posY;

    /**
     * Second group, drawn at fakeX/fakeY whenever fakeResourceId is positive; its background uses
     * the fake sizes but its bar uses bitmapWidth and bitmapHeight.
     */
    private int fakeResourceId;
    private int fakeBgResourceId;
    private int fakeResourceType;
    private int fakeBitmapWidth;
    private int fakeBitmapHeight;
    private int fakeX;
    private int fakeY;

    public NFilterToolTipView(Context context) {
        super(context);
        loadResourceSize(context);
    }

    public NFilterToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadResourceSize(context);

        initializeView(attrs);
    }

    public NFilterToolTipView(Context context, AttributeSet attrs) {
        // The three-argument constructor already runs loadResourceSize and initializeView, so the
        // named bitmap is decoded twice on this path.
        this(context, attrs, 0);

        loadResourceSize(context);
    }

    /**
     * Decodes the bitmap found by name and type in this app's package only to record its width and
     * height, then recycles it at once; the resource must exist and decode, since getWidth is
     * called on the result directly.
     */
    private void loadResourceSize(Context context) {
        // Load the size of the bitmap resource looked up by name
        Bitmap dymaxBitmap = BitmapFactory.decodeResource(getResources(),
                getResources().getIdentifier(
                        decodeString(0, 9, encodedBytes[16]).intern(),
                        decodeString(key & 63, encodedBytes[27], encodedBytes[27] - 2).intern(),
                        context.getPackageName()
                )
        );

        resourceWidth = dymaxBitmap.getWidth();
        resourceHeight = dymaxBitmap.getHeight();
        dymaxBitmap.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // Runs only after inflation from XML, so a view created with new is not made clickable
        // here.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expectedHeight;
        int expectedWidth;

        // AT_MOST yields a fixed width of 100 whatever the limit, e.g. a 500 px limit still gives
        // 100; UNSPECIFIED uses the raw spec, which equals its size because that mode's bits are
        // zero.
        switch(View.MeasureSpec.getMode(widthMeasureSpec))
        {
            case View.MeasureSpec.AT_MOST:
                expectedWidth = 100;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                expectedWidth = widthMeasureSpec;
                break;
            case View.MeasureSpec.EXACTLY:
                expectedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                break;
            default:
                expectedWidth = 0;
                break;
        }

        switch(View.MeasureSpec.getMode(heightMeasureSpec))
        {
            // Height follows the same rule, with 20 as the AT_MOST value.
            case View.MeasureSpec.AT_MOST:
                expectedHeight = 20;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                expectedHeight = heightMeasureSpec;
                break;
            case View.MeasureSpec.EXACTLY:
                expectedHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                break;
            default:
                expectedHeight = 0;
                break;
        }

        setMeasuredDimension(expectedWidth, expectedHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // do nothing
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // do nothing
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    /**
     * Painting is done in dispatchDraw, which View calls after onDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (contentBitmap != null) {
            // The border fills the full rect and the content is inset 10 px per side, e.g.
            // position (0,0) at 200x100 gives content (10,10)-(190,90).
            canvas.drawBitmap(borderBitmap, null, new Rect(
                            posX,
                            posY,
                            posX + bitmapWidth,
                            posY + bitmapHeight),
                    null);

            canvas.drawBitmap(contentBitmap, null, new Rect(
                            posX + 10,
                            posY + 10,
                            posX + bitmapWidth - 10,
                            posY + bitmapHeight - 10),
                    null);
        }

        if (resourceId > 0 && bgResourceId > 0) {
            Bitmap dymaxBitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            Bitmap dymaxBgBitmap = BitmapFactory.decodeResource(getResources(), bgResourceId);
            int width = bitmapWidth;
            int height = bitmapHeight;
            // A quarter of bitmapHeight, truncated: 100 gives 25. Heights below 4 give 0, and
            // createScaledBitmap throws on a zero size, so both bitmap dimensions must be at least
            // 4 and 1.
            int barHeight = (int) (height * 0.25);

            Bitmap scaledBgBitmap = Bitmap.createScaledBitmap(dymaxBgBitmap, width, height, true);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(dymaxBitmap, width, barHeight, true);

            canvas.drawBitmap(scaledBgBitmap, null, new Rect(
                            posX,
                            posY,
                            posX + bitmapWidth,
                            posY + bitmapHeight),
                    null);

            // Type 1 keeps only the top 65% of the bar: barHeight 25 gives (int) 16.25 = 16 rows;
            // a barHeight of 1 gives 0 and createBitmap throws.
            if (resourceType == 1) {
                int new_width = width;
                int new_height = (int)(barHeight * 0.65);

                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, new_width, new_height, null, true);

                canvas.drawBitmap(croppedBitmap, null, new Rect(
                                posX,
                                posY,
                                posX + width,
                                posY + new_height),
                        null);

                croppedBitmap.recycle();
            }
            else {
                canvas.drawBitmap(scaledBitmap, null, new Rect(
                                posX,
                                posY,
                                posX + width,
                                posY + barHeight),
                        null);
            }
            // Every bitmap decoded or scaled for this frame is recycled here, so none is kept
            // between frames.
            dymaxBitmap.recycle();
            dymaxBgBitmap.recycle();
            scaledBitmap.recycle();
            scaledBgBitmap.recycle();
        }

        // Only fakeResourceId is tested, so fakeBgResourceId must also hold a valid id and
        // fakeBitmapWidth and fakeBitmapHeight must be positive by then.
        if (fakeResourceId > 0) {
            Bitmap dymaxBitmap = BitmapFactory.decodeResource(getResources(), fakeResourceId);
            Bitmap dymaxBgBitmap = BitmapFactory.decodeResource(getResources(), fakeBgResourceId);
            int width = bitmapWidth;
            int barHeight = (int) (bitmapHeight * 0.25);

            Bitmap scaledBgBitmap = Bitmap.createScaledBitmap(dymaxBgBitmap, fakeBitmapWidth, fakeBitmapHeight, true);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(dymaxBitmap, width, barHeight, true);

            canvas.drawBitmap(scaledBgBitmap, null, new Rect(
                            fakeX,
                            fakeY,
                            fakeX + fakeBitmapWidth,
                            fakeY + fakeBitmapHeight),
                    null);

            if (fakeResourceType == 1) {
                int new_width = width;
                int new_height = (int)(barHeight * 0.65);

                Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, new_width, new_height, null, true);

                canvas.drawBitmap(croppedBitmap, null, new Rect(
                                fakeX,
                                fakeY,
                                fakeX + width,
                                fakeY + new_height),
                        null);

                croppedBitmap.recycle();
            }
            else {
                canvas.drawBitmap(scaledBitmap, null, new Rect(
                                fakeX,
                                fakeY,
                                fakeX + width,
                                fakeY + barHeight),
                        null);
            }
            dymaxBitmap.recycle();
            dymaxBgBitmap.recycle();
            scaledBitmap.recycle();
            scaledBgBitmap.recycle();
        }


        // Requests another frame every time, so drawing repeats while the view is shown; no setter
        // invalidates, so this is what makes their changes appear.
        invalidate();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private String attributeValue = null;

    private void initializeView(AttributeSet attrs) {
        // Reads the attribute with no namespace; attrs must be non-null, which holds when the view
        // is inflated but not for a direct call passing null.
        attributeValue = attrs.getAttributeValue(null,
                decodeString(-encodedBytes[8], encodedBytes[6]+1, encodedBytes[6] + 1 & 8).intern()
        );
    }

    /**
     * An int overload, not an override of View.setX(float): it moves only where dispatchDraw
     * paints, not the view, and a float argument still reaches View's version.
     */
    public void setX(int x) {
        posX = x;
    }

    public void setY(int y) {
        posY = y;
    }

    public void setFakeX(int x) {
        fakeX = x;
    }

    public void setFakeY(int y) {
        fakeY = y;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public void setBitmapWidth(int width) {
        bitmapWidth = width;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setBitmapHeight(int height) {
        bitmapHeight = height;
    }

    public void setResourceID(int id) {
        resourceId = id;
    }

    public void setFakeResourceID(int id) {
        fakeResourceId = id;
    }

    public void setBgResourceID(int id) {
        bgResourceId = id;
    }

    public void setFakeBgResourceID(int id) {
        fakeBgResourceId = id;
    }

    public void setResourceType(int type) {
        resourceType = type;
    }

    public void setFakeResourceType(int type) {
        fakeResourceType = type;
    }

    public void setFakeBitmapWidth(int fakeWidth) {
        fakeBitmapWidth = fakeWidth;
    }

    public void setFakeBitmapHeight(int fakeHeight) {
        fakeBitmapHeight = fakeHeight;
    }

    /**
     * Produces 19 - lengthOffset bytes, so lengthOffset 0 gives 19: the first is seed * 2 + 100
     * and each next adds encodedBytes[i] - 2, with i starting at offset + 5. The result is not
     * interned here; callers intern it.
     */
    private static String decodeString(int lengthOffset, int offset, int seed) {
        int index = offset + 4;
        byte[] source = encodedBytes;
        int value = seed * 2 + 100;
        int length = 19 - lengthOffset;
        byte[] decoded = new byte[length];
        int counter = 0;
        if (source == null) {
            value = index + length - 2;
        }

        while (true) {
            int next = counter + 1;
            index++;
            decoded[counter] = (byte) value;
            if (next == length) {
                return new String(decoded, 0);
            }
            value = value + source[index] - 2;
            counter = next;
        }
    }
}
