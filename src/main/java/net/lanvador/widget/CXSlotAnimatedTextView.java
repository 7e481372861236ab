/*
 * Draws a string character by character, where each digit is a vertical strip of glyphs 0 to 9
 * plus a trailing 0 that scrolls by a fractional offset, giving a slot-machine effect. setText
 * builds the per-character Word list and sizes the view. rolling() spins every digit with a
 * repeating animator whose frames read wall-clock time. breaking(text) then decelerates each digit
 * from its current offset to the digit of the new text, while removed characters fade out and
 * added ones fade in. onDraw reads the shared Word list to offset each strip, and the animator is
 * paused on detach and resumed on attach.
 */
package net.lanvador.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPFontManager;

import java.util.ArrayList;
import java.util.Random;

public class CXSlotAnimatedTextView extends View
{
    public enum AnimationStatus
    {
        STOP, DROP, ROLLING, BREAKING
    }

    /**
     * Per-character draw state. For digits, slots holds the strip, and value is the scroll offset
     * in slots, kept in [0, 10); begin and distance describe the breaking move. riseAlpha and
     * dismissAlpha stay -1 unless the character is fading in or out.
     */
    protected class Word
    {
        public ArrayList<String> slots = null;
        public String character = "";
        public float value = 0.0f;
        public float velocity = 0.0f;
        public float maximum = 0.0f;
        public float width = 0.0f;
        public float begin = 0.0f;
        public float distance = 0.0f;
        public float riseAlpha = -1.0f;
        public float dismissAlpha = -1.0f;
    }

    private Typeface _typeface = Typeface.DEFAULT;

    private ArrayList<Word> _words;

    /**
     * Seconds the DROP phase takes to reach full speed in rolling(); _deacceleration is the length
     * of the breaking animation in seconds.
     */
    private float _acceleration = 1.5f;
    private float _deacceleration = 1.5f;

    /**
     * No setter exists in this class, so right alignment is what both breaking and onDraw use.
     */
    private int _gravity = Gravity.RIGHT;

    /**
     * _text is the logical value; _animatedText is what gets laid out, which after breaking can
     * also hold removed characters that are still fading out.
     */
    private String _text;
    private String _animatedText;

    private TextPaint _textPaint;

    private float _textWidth = 0.0f;
    private float _textHeight = 0.0f;

    private AnimationStatus _animationStatus = AnimationStatus.STOP;

    private ValueAnimator _animator;
    /**
     * Wall-clock start of rolling(); animation frames derive elapsed time from it rather than from
     * the animator's repeating fraction.
     */
    private long _timestamp;

    public CXSlotAnimatedTextView(Context context)
    {
        super(context);
        initialize(null);
    }

    public CXSlotAnimatedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs);
    }

    public CXSlotAnimatedTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    public CXSlotAnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    protected void initialize(AttributeSet attrs)
    {
        TypedArray ta;
        // Defaults used when no attributes are given; the size attribute is read as a dimension
        // resource id and converted to pixels.
        float fontSize = 100;
        int textColor = Color.BLACK;
        String customFont = "";
        if (attrs != null)
        {
            // attrs이 있을 때
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.CXSlotAnimatedTextView);
            if (ta != null)
            {
                customFont = ta.getString(R.styleable.CXSlotAnimatedTextView_customFont);
                fontSize = getResources().getDimensionPixelSize(ta.getResourceId(R.styleable.CXSlotAnimatedTextView_size, 0));
                textColor = ta.getColor(R.styleable.CXSlotAnimatedTextView_font_color, getResources().getColor(R.color.shsp_one_text_normal));
                ta.recycle();
            }
        }
        // Keeps Typeface.DEFAULT whenever the font manager returns null.
        if (!TextUtils.isEmpty(customFont))
        {
            // 부여받은 폰트
            Typeface typeface = SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.fromString(customFont));
            if (typeface != null)
                _typeface = typeface;
        }
        else
        {
            // 기본 폰트
            Typeface typeface = SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT);
            if (typeface != null)
                _typeface = typeface;
        }

        _textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.density = getResources().getDisplayMetrics().density;
        // Caps the size by scaling it with screen width over a 360dp dimension, then the size
        // grows by 5dp and the smaller value wins. For example, size 100 on a 1080px screen at
        // density 3 (360dp = 1080px) gives a cap of 100; 100 + 15 = 115 exceeds it, so the paint
        // uses 100.
        float maxWidth =  (((float) getResources().getDisplayMetrics().widthPixels / getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_360dp))*fontSize);
        fontSize = fontSize + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp);
        if (fontSize != 0 && fontSize<maxWidth)
            _textPaint.setTextSize(fontSize);
        else
            _textPaint.setTextSize(maxWidth);


        _textPaint.setTypeface(_typeface);
        _textPaint.setColor(textColor);

        // At construction _text is still null, so this leaves an empty word list and a zero text
        // size.
        setText(_text);
    }

    /**
     * Non-digit characters keep null slots and are drawn as plain text; parseInt on a
     * one-character string succeeds only for 0 to 9.
     */
    protected ArrayList<Word> splitWord(String text)
    {
        if (text == null)
            return new ArrayList<>();

        ArrayList<Word> words = new ArrayList<>();

        for (int i = 0; i < text.length(); i++)
        {
            Word word = new Word();
            word.character = text.substring(i, i + 1);

            try
            {
                // 숫자인지 화인한다
                Integer.parseInt(word.character);

                // 숫자처리를 한다
                word.slots = new ArrayList<>();
                for (int j = 0; j <= 9; j++)
                    word.slots.add(j + "");
                // The trailing 0 lets an offset just below 10 show 9 scrolling into 0, so the wrap
                // back to offset 0 shows no jump.
                word.slots.add("0");
            }
            catch (Exception e)
            {
            }

            word.width = _textPaint.measureText(word.character);
            words.add(word);
        }

        return words;
    }

    /**
     * Height is the sum of the ascent and descent magnitudes, which is one slot row. Width is
     * written into the layout params, so with non-null text the view must already have layout
     * params.
     */
    protected void updateTextSize()
    {
        if (_animatedText == null)
        {
            _textWidth = 0.0f;
            _textHeight = 0.0f;
        }
        else
        {
            _textWidth = _textPaint.measureText(_animatedText);
            _textHeight = Math.abs(_textPaint.ascent()) + Math.abs(_textPaint.descent());

            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = (int) _textWidth;
            setLayoutParams(params);
        }
    }

    /**
     * Re-measures only the totals; per-character widths in the word list keep the old typeface
     * until the text is set again.
     */
    public void setTypeFace(Typeface typeface)
    {
        _textPaint.setTypeface(typeface);
        updateTextSize();
        invalidate();
    }

    public void setTextColor(int textColor)
    {
        _textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * Replaces the words without animation; a running animator is not cancelled here and keeps
     * updating the new list.
     */
    public void setText(String text)
    {
        _text = text;
        _animatedText = text;
        _words = splitWord(text);
        updateTextSize();
        invalidate();
    }

    public String getText()
    {
        return _text;
    }

    public void rolling()
    {
        Random random = new Random();

        for (Word word : _words)
        {
            if (word.slots != null && word.slots.size() > 1)
            {
                // Each digit gets its own top speed of 5 to 9 slots per second, so the digits spin
                // out of step.
                word.maximum = random.nextInt(5) + 5;
            }
        }
        if (_animator != null)
            _animator.cancel();

        _timestamp = System.currentTimeMillis();
        _animationStatus = AnimationStatus.DROP;

        // The 0-to-1 value is unused; the infinite repeat only drives frame updates until breaking
        // or another rolling call cancels it.
        _animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        _animator.setDuration(1 * 1000);
        _animator.setInterpolator(new LinearInterpolator());
        _animator.setRepeatCount(ValueAnimator.INFINITE);
        _animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float currentTime = (float) (System.currentTimeMillis() - _timestamp) / 1000.0f;
                float progress = 0.0f;

                switch (_animationStatus)
                {
                    case DROP:
                        // During DROP, speed grows linearly with elapsed time. For example,
                        // maximum 6 at 0.75 s gives progress 0.5, velocity 3, position 2.25 and
                        // offset 2.25. Reaching 1.5 s switches the state to ROLLING.
                        progress = currentTime / _acceleration;
                        if (progress >= 1.0f)
                        {
                            _animationStatus = AnimationStatus.ROLLING;
                            progress = 1.0f;
                        }

                        for (Word word : _words)
                        {
                            if (word.slots != null && word.slots.size() > 1)
                            {
                                word.velocity = word.maximum * progress;
                                float position = word.velocity * currentTime;
                                // Integer division drops everything below the tens, keeping the
                                // offset in [0, 10); for example, position 23.4 leaves 3.4.
                                word.value = position - (int) position / 10 * 10;
                                // On the switching frame the velocity is multiplied by the elapsed
                                // time, and ROLLING then multiplies that fixed velocity by the
                                // growing elapsed time.
                                if (progress >= 1.0f)
                                    word.velocity *= currentTime;
                            }
                        }
                        break;

                    case ROLLING:
                        for (Word word : _words)
                        {
                            if (word.slots != null && word.slots.size() > 1)
                            {
                                float position = word.velocity * currentTime;
                                word.value = position - (int) position / 10 * 10;

                            }
                        }
                        break;

                    default:
                        break;
                }

                invalidate();
            }
        });
        _animator.start();
    }

    /**
     * Expects setText to have given a non-null text, since the lengths of the old and new text are
     * compared.
     */
    public void breaking(String text)
    {

        int from = -1, removeLength = -1, insertFrom = -1, insertLength = -1;
        _animatedText = text;

        // With right alignment, a shorter text loses characters at the start: "1234" to "56" lays
        // out "1256" with indices 0 and 1 fading out. A longer text gains them at the start: "12"
        // to "3456" fades in indices 0 and 1. Left alignment does the same at the end, and other
        // gravities set no fades.
        switch (Gravity.getAbsoluteGravity(_gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK)
        {
            case Gravity.LEFT:
                if (text.length() < _text.length())
                {
                    from = text.length();
                    removeLength = _text.length() - text.length();
                    _animatedText = new StringBuffer(_animatedText).append(_text.substring(from, from +
                            removeLength)).toString();
                }
                if (text.length() > _text.length())
                {
                    insertFrom = _text.length();
                    insertLength = text.length() - _text.length();
                }
                break;

            case Gravity.RIGHT:
                if (text.length() < _text.length())
                {
                    from = 0;
                    removeLength = _text.length() - text.length();
                    StringBuffer buffer = new StringBuffer(_animatedText);
                    buffer.insert(from, _text.substring(from, from + removeLength));
                    _animatedText = buffer.toString();
                }
                if (text.length() > _text.length())
                {
                    insertFrom = 0;
                    insertLength = text.length() - _text.length();
                }
                break;
        }

        _text = text;

        ArrayList<Word> words = new ArrayList<>();
        for (int i = 0; i < _animatedText.length(); i++)
        {
            Word word = new Word();
            word.character = _animatedText.substring(i, i + 1);

            try
            {
                // 숫자인지 화인한다
                word.distance = Integer.parseInt(word.character);

                // 숫자처리를 한다
                word.slots = new ArrayList<>();
                for (int j = 0; j <= 9; j++)
                    word.slots.add(j + "");
                word.slots.add("0");
            }
            catch (Exception e)
            {
            }

            word.width = _textPaint.measureText(word.character);
            words.add(word);

            if (from >= 0 && i >= from && i < from + removeLength)
                word.dismissAlpha = 1.0f;

            if (insertLength >= 0 && i >= insertFrom && i < insertFrom + insertLength)
                word.riseAlpha = 0.0f;
        }

        // Old and new words are paired by index, and each new digit starts where the old one
        // stopped and travels 10 - begin + target slots. It therefore always passes one wrap; for
        // example, begin 3.4 and target 7 give distance 13.6, ending at 17, which leaves offset 7.
        for (int i = 0; i < _words.size() && i < words.size(); i++)
        {
            if (words.get(i).slots != null)
            {
                float target = (float) Integer.parseInt(words.get(i).character);
                float begin = _words.get(i).value;
                words.get(i).value = begin;
                words.get(i).begin = begin;
                words.get(i).distance = 10.0f - begin + target;
            }
        }

        _words = words;

        // Sizes the view for _animatedText, so characters that are fading out still take width.
        updateTextSize();

        if (_animator != null)
            _animator.cancel();

        _animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        _animator.setDuration((long) (_deacceleration * 1000));
        // DecelerateInterpolator slows every digit to a stop on its target over the breaking
        // duration.
        _animator.setInterpolator(new DecelerateInterpolator());
        _animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                for (Word word : _words)
                {
                    float factor = (float) animation.getAnimatedValue();

                    if (word.dismissAlpha != -1.0f)
                    {
                        // Fade-outs reach 0 and fade-ins reach 1 at half the animation; for
                        // example, factor 0.25 gives 0.5 for both.
                        float value = 1.0f - factor * 2.0f * 1.0f;
                        if (value <= 0.0f) value = 0.0f;
                        word.dismissAlpha = value;
                    }

                    if (word.riseAlpha != -1.0f)
                    {
                        float value = 2.0f * factor * 1.0f;
                        if (value >= 1.0f) value = 1.0f;
                        word.riseAlpha = value;
                    }

                    if (word.slots != null && word.slots.size() > 1)
                    {
                        // At factor 1 the position is begin + distance = 10 + target, so the
                        // offset settles exactly on the target digit.
                        float position = word.begin + word.distance * factor;
                        word.value = (position - ((int) position / 10 * 10));
                    }
                }
                invalidate();
            }
        });
        _animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // the size of the view
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float translateX = 0;
        float translateY;

        // horizontal translate
        switch (Gravity.getAbsoluteGravity(_gravity, 0) & Gravity.HORIZONTAL_GRAVITY_MASK)
        {
            // Right alignment puts the text flush with the view's right edge.
            case Gravity.RIGHT:
                translateX = viewWidth - _textWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                translateX = viewWidth * 0.5f - _textWidth * 0.5f;
                break;
            case Gravity.LEFT:
                translateX = 0.0f;
                break;
            default:
                break;
        }

        // vertical translate
        switch (Gravity.getAbsoluteGravity(_gravity, 0) & Gravity.VERTICAL_GRAVITY_MASK)
        {
            case Gravity.BOTTOM:
                translateY = viewHeight - _textHeight;
                break;
            case Gravity.CENTER_VERTICAL:
                translateY = viewHeight * 0.5f - _textHeight * 0.5f;
                break;
            case Gravity.TOP:
                translateY = 0.0f;
                break;
            default:
                // With the default gravity there are no vertical bits, so this case applies and
                // centres the text on a whole pixel.
                translateY = (int) (viewHeight * 0.5f - _textHeight * 0.5f);
                break;
        }

        float left = translateX;
        float top = translateY;

        int textPaintAlpha = _textPaint.getAlpha();

        // Clipping to one text row shows only the part of each strip that lies inside the row. The
        // fade alpha scales the paint's current alpha, which is restored after the loop.
        canvas.clipRect(left, top, left + _textWidth, top + _textHeight);
        for (int wordIndex = 0; wordIndex < _words.size(); ++wordIndex)
        {

            Word word = _words.get(wordIndex);
            String character = word.character;

            if (word.dismissAlpha != -1.0f)
            {
                _textPaint.setAlpha((int) ((float) textPaintAlpha * word.dismissAlpha));
            }
            else if (word.riseAlpha != -1.0f)
            {
                _textPaint.setAlpha((int) ((float) textPaintAlpha * word.riseAlpha));
            }
            else
            {
                _textPaint.setAlpha(textPaintAlpha);
            }

            if (word.slots == null)
            {
                // not a number
                canvas.drawText(character, left, top - _textPaint.ascent(), _textPaint);
            }
            else
            {
                // Slot i is drawn at top + (value - i) * height, so slot i fills the row when
                // value equals i. For example, value 2.5 shows the top half of 2 in the lower half
                // of the row and the bottom half of 3 above it.
                float animatedTop = (float) _textHeight * word.value;
                float y = 0.0f;

                for (int i = 0; i < word.slots.size(); ++i)
                {
                    canvas.drawText(word.slots.get(i), left, (top - y) + animatedTop - _textPaint.ascent(),
                            _textPaint);
                    y += (float) _textHeight;
                }
            }

            // Characters advance by the measured width of their own character, not of the slot
            // glyph being shown.
            left += word.width;
        }
        _textPaint.setAlpha(textPaintAlpha);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (_animator != null && _animator.isPaused())
            _animator.resume();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Pausing on detach and resuming on attach stops the frame updates while the view is off
        // the window; rolling still measures time from the wall clock, so its elapsed time
        // includes the paused span.
        if (_animator != null && _animator.isRunning())
            _animator.pause();
        super.onDetachedFromWindow();
    }
}
