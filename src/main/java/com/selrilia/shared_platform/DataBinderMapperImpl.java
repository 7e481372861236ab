/*
 * Maps Android layout resource ids to their binding implementation classes. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a dense local index from 1 to 18. getDataBinder
 * then switches on that index, checks the root view's tag against the tag string expected for that
 * layout, and constructs the matching binding. getLayoutId does the reverse lookup from a tag to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids.
 * collectDependencies returns the base adapters mapper as the single dependency.
 */
package com.selrilia.shared_platform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.databinding.ActivityPcPaymentBindingImpl;
import com.selrilia.shared_platform.databinding.LayoutPcPaymentInputBindingImpl;
import com.selrilia.shared_platform.databinding.LayoutPcPaymentNumPadBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityBridgeBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityHybridBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityHybridMultiBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityJoinTelTermsBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityJoinTermsBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityMenuBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityMenuSearchBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityPdfBindingImpl;
import com.selrilia.shared_platform.databinding.ShpActivityTermsBindingImpl;
import com.selrilia.shared_platform.databinding.ShpFragmentHybridBindingImpl;
import com.selrilia.shared_platform.databinding.ShpItemPdfRecyclerviewBindingImpl;
import com.selrilia.shared_platform.databinding.ShpLayoutBaseActivityBindingImpl;
import com.selrilia.shared_platform.databinding.ShspFragmentTermsBindingImpl;
import com.selrilia.shared_platform.databinding.ShspOneDialogAcctItemNewBindingImpl;
import com.selrilia.shared_platform.databinding.ShspOneDialogAcctListNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYPCPAYMENT = 1;

  private static final int LAYOUT_LAYOUTPCPAYMENTINPUT = 2;

  private static final int LAYOUT_LAYOUTPCPAYMENTNUMPAD = 3;

  private static final int LAYOUT_SHPACTIVITYBRIDGE = 4;

  private static final int LAYOUT_SHPACTIVITYHYBRID = 5;

  private static final int LAYOUT_SHPACTIVITYHYBRIDMULTI = 6;

  private static final int LAYOUT_SHPACTIVITYJOINTELTERMS = 7;

  private static final int LAYOUT_SHPACTIVITYJOINTERMS = 8;

  private static final int LAYOUT_SHPACTIVITYMENU = 9;

  private static final int LAYOUT_SHPACTIVITYMENUSEARCH = 10;

  private static final int LAYOUT_SHPACTIVITYPDF = 11;

  private static final int LAYOUT_SHPACTIVITYTERMS = 12;

  private static final int LAYOUT_SHPFRAGMENTHYBRID = 13;

  private static final int LAYOUT_SHPITEMPDFRECYCLERVIEW = 14;

  private static final int LAYOUT_SHPLAYOUTBASEACTIVITY = 15;

  private static final int LAYOUT_SHSPFRAGMENTTERMS = 16;

  private static final int LAYOUT_SHSPONEDIALOGACCTITEMNEW = 17;

  private static final int LAYOUT_SHSPONEDIALOGACCTLISTNEW = 18;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the local indexes above.
   * The initial capacity of 18 matches the entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each entry here needs a matching switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without both, the layout resolves to null or 0 instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_payment, LAYOUT_ACTIVITYPCPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pc_payment_input, LAYOUT_LAYOUTPCPAYMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pc_payment_num_pad, LAYOUT_LAYOUTPCPAYMENTNUMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_bridge, LAYOUT_SHPACTIVITYBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_hybrid, LAYOUT_SHPACTIVITYHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_hybrid_multi, LAYOUT_SHPACTIVITYHYBRIDMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_join_tel_terms, LAYOUT_SHPACTIVITYJOINTELTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_join_terms, LAYOUT_SHPACTIVITYJOINTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_menu, LAYOUT_SHPACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_menu_search, LAYOUT_SHPACTIVITYMENUSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_pdf, LAYOUT_SHPACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_activity_terms, LAYOUT_SHPACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_fragment_hybrid, LAYOUT_SHPFRAGMENTHYBRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_item_pdf_recyclerview, LAYOUT_SHPITEMPDFRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shp_layout_base_activity, LAYOUT_SHPLAYOUTBASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shsp_fragment_terms, LAYOUT_SHSPFRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shsp_one_dialog_acct_item_new, LAYOUT_SHSPONEDIALOGACCTITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shsp_one_dialog_acct_list_new, LAYOUT_SHSPONEDIALOGACCTLISTNEW);
  }

  /**
   * Resolves a binding for a single inflated root view. An unknown layout id returns null and a
   * known one requires a tag. A tag that does not match the layout's expected string throws
   * IllegalArgumentException instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.shp_activity_pdf maps to 11, while any id not put above yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the whole block and falls through to the final null return.
    if(localizedLayoutId > 0) {
      // Each case below compares this tag against the exact tag string of its own layout.
      final Object tag = view.getTag();
      // A missing tag on a recognised layout is a hard error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPCPAYMENT: {
          // Calling equals on the literal means a non-String tag does not throw here; it fails the
          // match and reaches the throw below.
          if ("layout/activity_pc_payment_0".equals(tag)) {
            return new ActivityPcPaymentBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, so the mismatch shows up in
          // the stack trace.
          throw new IllegalArgumentException("The tag for activity_pc_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPCPAYMENTINPUT: {
          if ("layout/layout_pc_payment_input_0".equals(tag)) {
            return new LayoutPcPaymentInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pc_payment_input is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPCPAYMENTNUMPAD: {
          if ("layout/layout_pc_payment_num_pad_0".equals(tag)) {
            return new LayoutPcPaymentNumPadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pc_payment_num_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYBRIDGE: {
          if ("layout/shp_activity_bridge_0".equals(tag)) {
            return new ShpActivityBridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_bridge is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYHYBRID: {
          if ("layout/shp_activity_hybrid_0".equals(tag)) {
            return new ShpActivityHybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYHYBRIDMULTI: {
          if ("layout/shp_activity_hybrid_multi_0".equals(tag)) {
            return new ShpActivityHybridMultiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_hybrid_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYJOINTELTERMS: {
          if ("layout/shp_activity_join_tel_terms_0".equals(tag)) {
            return new ShpActivityJoinTelTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_join_tel_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYJOINTERMS: {
          if ("layout/shp_activity_join_terms_0".equals(tag)) {
            return new ShpActivityJoinTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_join_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYMENU: {
          if ("layout/shp_activity_menu_0".equals(tag)) {
            return new ShpActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYMENUSEARCH: {
          if ("layout/shp_activity_menu_search_0".equals(tag)) {
            return new ShpActivityMenuSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_menu_search is invalid. Received: " + tag);
        }
        // Case 11 is the index traced above: a view tagged "layout/shp_activity_pdf_0" gets a
        // ShpActivityPdfBindingImpl.
        case  LAYOUT_SHPACTIVITYPDF: {
          if ("layout/shp_activity_pdf_0".equals(tag)) {
            return new ShpActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPACTIVITYTERMS: {
          if ("layout/shp_activity_terms_0".equals(tag)) {
            return new ShpActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPFRAGMENTHYBRID: {
          if ("layout/shp_fragment_hybrid_0".equals(tag)) {
            return new ShpFragmentHybridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_fragment_hybrid is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPITEMPDFRECYCLERVIEW: {
          if ("layout/shp_item_pdf_recyclerview_0".equals(tag)) {
            return new ShpItemPdfRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_item_pdf_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_SHPLAYOUTBASEACTIVITY: {
          if ("layout/shp_layout_base_activity_0".equals(tag)) {
            return new ShpLayoutBaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shp_layout_base_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHSPFRAGMENTTERMS: {
          if ("layout/shsp_fragment_terms_0".equals(tag)) {
            return new ShspFragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shsp_fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_SHSPONEDIALOGACCTITEMNEW: {
          if ("layout/shsp_one_dialog_acct_item_new_0".equals(tag)) {
            return new ShspOneDialogAcctItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shsp_one_dialog_acct_item_new is invalid. Received: " + tag);
        }
        // Index 18 is the last entry. Adding a layout needs a new constant, a lookup entry, a case
        // here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_SHSPONEDIALOGACCTLISTNEW: {
          if ("layout/shsp_one_dialog_acct_list_new_0".equals(tag)) {
            return new ShspOneDialogAcctListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shsp_one_dialog_acct_list_new is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. It tells the caller that
    // this mapper does not handle the layout.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; only the tag of views[0] is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation, with the same 0-for-unknown rule, as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch lists no cases, so a recognised layout whose first view is tagged still
      // returns null. None of the 18 layouts yields a binding through this method.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/shp_activity_menu_0" to its R.layout id. Null
   * and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The next line turns that null into 0 before
    // unboxing, so no NullPointerException is thrown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a local binding id; for example, 5 gives "viewModel". Ids
   * outside 0 to 5 return null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list always holds exactly one mapper, taken from the data-binding library's base
   * adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes a static nested holder class on first access. This table is therefore
   * built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all", and each other id names one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "");
      sKeys.put(3, "title");
      sKeys.put(4, "view");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: the keys are the exact tag strings compared there,
   * and the values are R.layout ids. Like InnerBrLookup, it is built on first use, here the first
   * non-null getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must match the case literals in getDataBinder character for character, including the
      // _0 suffix. Otherwise getLayoutId and getDataBinder disagree about which layouts exist.
      sKeys.put("layout/activity_pc_payment_0", R.layout.activity_pc_payment);
      sKeys.put("layout/layout_pc_payment_input_0", R.layout.layout_pc_payment_input);
      sKeys.put("layout/layout_pc_payment_num_pad_0", R.layout.layout_pc_payment_num_pad);
      sKeys.put("layout/shp_activity_bridge_0", R.layout.shp_activity_bridge);
      sKeys.put("layout/shp_activity_hybrid_0", R.layout.shp_activity_hybrid);
      sKeys.put("layout/shp_activity_hybrid_multi_0", R.layout.shp_activity_hybrid_multi);
      sKeys.put("layout/shp_activity_join_tel_terms_0", R.layout.shp_activity_join_tel_terms);
      sKeys.put("layout/shp_activity_join_terms_0", R.layout.shp_activity_join_terms);
      sKeys.put("layout/shp_activity_menu_0", R.layout.shp_activity_menu);
      sKeys.put("layout/shp_activity_menu_search_0", R.layout.shp_activity_menu_search);
      sKeys.put("layout/shp_activity_pdf_0", R.layout.shp_activity_pdf);
      sKeys.put("layout/shp_activity_terms_0", R.layout.shp_activity_terms);
      sKeys.put("layout/shp_fragment_hybrid_0", R.layout.shp_fragment_hybrid);
      sKeys.put("layout/shp_item_pdf_recyclerview_0", R.layout.shp_item_pdf_recyclerview);
      sKeys.put("layout/shp_layout_base_activity_0", R.layout.shp_layout_base_activity);
      sKeys.put("layout/shsp_fragment_terms_0", R.layout.shsp_fragment_terms);
      sKeys.put("layout/shsp_one_dialog_acct_item_new_0", R.layout.shsp_one_dialog_acct_item_new);
      sKeys.put("layout/shsp_one_dialog_acct_list_new_0", R.layout.shsp_one_dialog_acct_list_new);
    }
  }
}
