/*
 * Shows a dialog that lists up to four product-category rows, each built from JSON data handed in
 * through setData before the view is created. onCreateView inflates the layout, wires two close
 * buttons that only dismiss, marks profiler steps, then calls drawTopsWelcome. That method counts
 * the categories present, has createWelcomRows append that many row views to the container, and
 * then fills them in the fixed order BANK, CARD, INVESTMENT, INSURANCE through
 * setWelcomLayoutData. A row is filled only when its data has a non-empty typeB, so trailing rows
 * can stay as inflated.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPProfiler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPOnMainMembershipWelcomePopupFragment extends DialogFragment {

    public interface OnEventPopupListener{
        public void closePopup();
        public void onSuccess();
        public void onError();
    }

    private LinearLayout mWelcomDataLayout;
    /**
     * Keyed by category name; only the first object of each array is read, and a null map makes
     * drawTopsWelcome draw nothing.
     */
    HashMap<String, JSONArray> mTopsWelcomData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent, title-less theme lets the dialog cover the screen while showing what lies
        // beneath through transparent areas.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shsp_one_fragment_welcome_popup, container, false);

        view.findViewById(R.id.shsp_one_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHSPLog.d("cje", "popup close");
                dismiss();
            }
        });

        mWelcomDataLayout = view.findViewById(R.id.shsp_one_main_welcome_data_layout);

        ImageButton closeButton = view.findViewById(R.id.shsp_one_btn_wel_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


        // Closes the "event popup show" timing and opens "event popup load" on the shared profiler
        // named SHAREDPLATFORM_PROCESS.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("event popup show");
        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("event popup load");

        // Drawing happens once, here, after the row container has been looked up, so setData must
        // already have been called by this point.
        drawTopsWelcome();

        return view;
    }



    /**
     * Only stores the reference; a later call does not redraw rows already shown.
     */
    public void setData(HashMap<String, JSONArray> topswlcoem){
        mTopsWelcomData = topswlcoem;
    }

    public void drawTopsWelcome(){
        SHSPLog.d("cje", "웰컴혜택 데이터 popup : " + mTopsWelcomData);

        if(mTopsWelcomData==null){
            return;
        }

        // This array fixes the row order on screen.
        String [] type = {"BANK","CARD","INVESTMENT","INSURANCE"};


        SHSPLog.d("cje", "웰컴혜택 데이터 popup2 : " + mTopsWelcomData);

        try {
            SHSPLog.d("cje", "웰컴혜택 데이터 popup3 : " + mTopsWelcomData);
            // One row is created per category whose array is non-null; for example, a map holding
            // only BANK and INSURANCE gives dataCount 2.
            int dataCount = 0;
            for(int i = 0 ; i < type.length ; i++){
                if(mTopsWelcomData.get(type[i])!=null){
                    dataCount++;
                }
            }

            createWelcomRows(dataCount);


            SHSPLog.d("cje", "웰컴혜택 데이터 dataCount : " + dataCount);

            // rowNo counts filled rows apart from i, so each category with a title takes the next
            // free row; with BANK, CARD and INSURANCE present and CARD's typeB empty, BANK fills
            // row 0, INSURANCE fills row 1, and row 2 stays blank.
            int rowNo = 0;
            for(int i = 0 ; i < type.length ; i++){
                SHSPLog.d("cje", "웰컴혜택 데이터 dmTopsWelcomData for ");
                if(mTopsWelcomData.get(type[i])!=null){

                    // optJSONObject(0) yields null for an empty array or a non-object first
                    // element, and that category is then skipped.
                    JSONObject welcomDefault = mTopsWelcomData.get(type[i]).optJSONObject(0);
                    SHSPLog.d("cje", "웰컴혜택 데이터 welcomDefault : " + welcomDefault);
                    if(welcomDefault!= null){
                        // optString returns an empty string for missing keys, so these values are
                        // never null.
                        String typeB = welcomDefault.optString("typeB");
                        String available = welcomDefault.optString("available");
                        String used = welcomDefault.optString("used");
                        String amount = welcomDefault.optString("amount");
                        String score = welcomDefault.optString("score");

                        if(!TextUtils.isEmpty(typeB)){

                            // CARD rows show only the title, with the count text set to empty.
                            if("CARD".equals(type[i])){
                                setWelcomLayoutData(rowNo, typeB, "");
                            } else if("INSURANCE".equals(type[i])){

                                if (TextUtils.isEmpty(used)) {
                                    used = "";
                                }

                                // INSURANCE rows show the used value on its own.
                                setWelcomLayoutData(rowNo, typeB, used);
                            } else{

                                // For the other categories, used = "2" and available = "5" gives
                                // "2/5"; if either is empty the count is left empty.
                                if (!TextUtils.isEmpty(used) && !TextUtils.isEmpty(available)) {
                                    setWelcomLayoutData(rowNo, typeB, used+"/"+available);
                                } else {
                                    setWelcomLayoutData(rowNo, typeB, "");
                                }
                            }

                            rowNo++;
                        }
                    }
                }
            }
        }catch (Exception e){
            SHSPLog.d("cje", "웰컴혜택 데이터 popup4 : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Appends rows without removing existing children; setWelcomLayoutData indexes rows from the
     * container's first child.
     */
    public void createWelcomRows(int welcomCount){

        if(mWelcomDataLayout==null){
            SHSPLog.d("cje", "mWelcomDataLayout is null");
        }

        SHSPLog.d("cje", "createWelcomeRow : " + welcomCount);

        // Zero or a negative count adds no rows.
        if(welcomCount<=0){
            return;
        }

        for(int i = 0 ; i < welcomCount ; i++){
            // The row is inflated without a parent, so its layout params are built below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.shsp_one_view_main_section02_tops_welcome_row, null, false);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixel values.
            params.setMargins(20, 20, 20, 0);

            mWelcomDataLayout.addView(view, params);
        }

    }

    /**
     * rowNo must be below the container's child count, because getChildAt returns null for an
     * index out of range; a null text argument leaves that field as it was.
     */
    private void setWelcomLayoutData(int rowNo, String tv1, String tv2){
        View  view =  mWelcomDataLayout.getChildAt(rowNo);

        SHSPTextView title = view.findViewById(R.id.shsp_one_main_section01_welcome_more_title);
        if(tv1!=null){
            title.setText(tv1);
        }

        SHSPTextView count = view.findViewById(R.id.shsp_one_main_section01_welcome_more_count);
        if(tv2!=null){
            count.setText(tv2);
        }
    }

    /**
     * Lets callers close the dialog; this only dismisses it.
     */
    public void closeEventPopup(){
        dismiss();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




}
