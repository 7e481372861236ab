package com.solvovio.pelib.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.callback.DetectionDialogEventListener;
import com.solvovio.pelib.common.AppPackageUtils;
import com.solvovio.pelib.common.CommonUtils2;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.databinding.DetectionResultDialogBinding;
import com.solvovio.pelib.detector.SpyAppDetector;
import com.solvovio.pelib.model.AppInfo;
import com.solvovio.pelib.model.DetectionResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The detection popup that BlankActivity shows: one row per detected app and category, with uninstall and
 * whitelist actions, or closing the app for a remote-control app.
 */
public class DetectionResultDialog extends BasePopupDialog implements DetectionDialogEventListener {
    private final Activity activity;
    private final PeLibPreferenceStore settings;
    private final DetectionResultAdapter adapter = new DetectionResultAdapter(this);

    public DetectionResultDialog(Activity activity, PeLibPreferenceStore settings) {
        super(activity);
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        applySecureFlag();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DetectionResultDialogBinding binding = DetectionResultDialogBinding.inflate(getLayoutInflater());
        binding.detectionResult.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.detectionResult.setAdapter(adapter);
        binding.btnCloseImg.setOnClickListener(v -> onClose());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(-1, -2);
    }

    /**
     * Lists the stored detection results. The row fields follow DetectionResultAdapter: the category code as
     * package name, the app name as version name, the severity as signature and the app id as label.
     */
    public void populateResults() {
        PackageManager pm = getContext().getPackageManager();
        Map<String, List<DetectionResult>> results = settings.getDetectionResults();
        List<AppInfo> items = new ArrayList<>();
        for (Map.Entry<String, List<DetectionResult>> entry : results.entrySet()) {
            for (DetectionResult result : entry.getValue()) {
                AppInfo item = new AppInfo();
                item.setPackageName(entry.getKey());
                item.setVersionName(result.getAppName());
                item.setSignature(result.getSeverity());
                item.setLabel(result.getAppId());
                item.setInstallTime(result.getInstalledTime());
                item.setIcon(AppPackageUtils.getAppIcon(pm, result.getAppId()));
                items.add(item);
            }
        }
        adapter.submitList(items);
    }

    @Override
    public void onClose() {
        dismiss();
        activity.finish();
    }

    @Override
    public void onUninstall(AppInfo detectedAppResponse) {
        PeLibraryMain.uninstallApp(detectedAppResponse.getLabel());
    }

    @Override
    public void onQuit() {
        PeLibraryMain.showAlertExit(activity);
    }

    /**
     * The user trusts the app: it joins the whitelist and leaves the results; the popup closes once none is left.
     */
    @Override
    public void onAddWhitelist(AppInfo detectedAppResponse) {
        Set<String> whitelist = new HashSet<>(settings.getWhitelistApps());
        whitelist.add(detectedAppResponse.getLabel());
        settings.setWhitelistApps(whitelist);
        SpyAppDetector.getInstance(getContext()).updateUninstalledApps(
                Collections.singletonList(detectedAppResponse.getLabel()),
                () -> activity.runOnUiThread(() -> {
                    if (CommonUtils2.isAllValuesEmpty(settings.getDetectionResults())) {
                        onClose();
                    } else {
                        populateResults();
                    }
                }));
    }
}
