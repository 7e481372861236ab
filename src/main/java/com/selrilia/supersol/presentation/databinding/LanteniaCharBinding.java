/*
 * Holds typed references to the views of the lantenia_char layout, so callers can reach them
 * without findViewById. An instance comes from inflate, which creates a new view hierarchy, or
 * from bind, which wraps a hierarchy that already exists. The overloads without a component
 * forward to the @Deprecated ones, passing DataBindingUtil's default component. The @Deprecated
 * overloads hand the layout id to ViewDataBinding, which returns the instance built for that
 * layout. The constructor assigns every field once, and none of them changes afterwards.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

/**
 * Binding for R.layout.lantenia_char. It exposes three ConstraintLayout Groups
 * (llLanteniaAlpha0..2), which switch the visibility of the views they reference. It also exposes
 * twelve LinearLayouts llLanteniaBts0..11, llLanteniaBtsBottom, and the root llLanteniaCharView.
 */
public abstract class LanteniaCharBinding extends ViewDataBinding {

    public final Group llLanteniaAlpha0;
    public final Group llLanteniaAlpha1;
    public final Group llLanteniaAlpha2;
    public final LinearLayout llLanteniaBts0;
    public final LinearLayout llLanteniaBts1;
    /**
     * Fields are declared in string-sort order, so Bts10 and Bts11 sit between Bts1 and Bts2. The
     * constructor parameters follow this same order.
     */
    public final LinearLayout llLanteniaBts10;
    public final LinearLayout llLanteniaBts11;
    public final LinearLayout llLanteniaBts2;
    public final LinearLayout llLanteniaBts3;
    public final LinearLayout llLanteniaBts4;
    public final LinearLayout llLanteniaBts5;
    public final LinearLayout llLanteniaBts6;
    public final LinearLayout llLanteniaBts7;
    public final LinearLayout llLanteniaBts8;
    public final LinearLayout llLanteniaBts9;
    public final LinearLayout llLanteniaBtsBottom;
    public final LinearLayout llLanteniaCharView;

    /**
     * Views arrive by position in field order, so swapping two arguments of the same type compiles
     * but binds the wrong view. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected LanteniaCharBinding(Object _bindingComponent, View _root, int _localFieldCount, Group llLanteniaAlpha0, Group llLanteniaAlpha1,
        Group llLanteniaAlpha2, LinearLayout llLanteniaBts0, LinearLayout llLanteniaBts1, LinearLayout llLanteniaBts10, LinearLayout llLanteniaBts11,
        LinearLayout llLanteniaBts2, LinearLayout llLanteniaBts3, LinearLayout llLanteniaBts4, LinearLayout llLanteniaBts5,
        LinearLayout llLanteniaBts6, LinearLayout llLanteniaBts7, LinearLayout llLanteniaBts8, LinearLayout llLanteniaBts9,
        LinearLayout llLanteniaBtsBottom, LinearLayout llLanteniaCharView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLanteniaAlpha0 = llLanteniaAlpha0;
        this.llLanteniaAlpha1 = llLanteniaAlpha1;
        this.llLanteniaAlpha2 = llLanteniaAlpha2;
        this.llLanteniaBts0 = llLanteniaBts0;
        this.llLanteniaBts1 = llLanteniaBts1;
        this.llLanteniaBts10 = llLanteniaBts10;
        this.llLanteniaBts11 = llLanteniaBts11;
        this.llLanteniaBts2 = llLanteniaBts2;
        this.llLanteniaBts3 = llLanteniaBts3;
        this.llLanteniaBts4 = llLanteniaBts4;
        this.llLanteniaBts5 = llLanteniaBts5;
        this.llLanteniaBts6 = llLanteniaBts6;
        this.llLanteniaBts7 = llLanteniaBts7;
        this.llLanteniaBts8 = llLanteniaBts8;
        this.llLanteniaBts9 = llLanteniaBts9;
        this.llLanteniaBtsBottom = llLanteniaBtsBottom;
        this.llLanteniaCharView = llLanteniaCharView;
    }
    /**
     * When attachToRoot is true, the inflated hierarchy is added to root. When it is false, root
     * only supplies layout parameters for the new root view.
     */
    public static LanteniaCharBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * component is whatever getDefaultComponent returned, which is null unless a default has been
     * set. It is passed through untouched.
     */
    @Deprecated
    public static LanteniaCharBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<LanteniaCharBinding>inflateInternal(inflater, R.layout.lantenia_char, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the inflater gives the root view no LayoutParams. They come only
     * when a caller adds the view somewhere.
     */
    public static LanteniaCharBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanteniaCharBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LanteniaCharBinding>inflateInternal(inflater, R.layout.lantenia_char, null, false, component);
    }
    /**
     * Creates no views; it looks up the binding for a hierarchy that is already inflated.
     */
    public static LanteniaCharBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanteniaCharBinding bind(View view, Object component) {
        // The view must be the root of lantenia_char for the cast to hold.
        return (LanteniaCharBinding)bind(component, view, R.layout.lantenia_char);
    }
}
