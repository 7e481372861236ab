/*
 * Feeds the detection result dialog's RecyclerView with one row per detected app, each bound from
 * an AppInfo through data binding. ListAdapter diffs each new list with diffCallback.
 * onBindViewHolder fills in the icon, title, name, severity and install time, then chooses which
 * action buttons to show from the row's category code. Button taps go to the constructor's
 * DetectionDialogEventListener as onUninstall, onAddWhitelist or onQuit.
 */
package com.solvovio.pelib.ui;

import static com.solvovio.pelib.types.Category.*;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.pelib.R;
import com.solvovio.pelib.callback.DetectionDialogEventListener;
import com.solvovio.pelib.common.CommonUtils2;
import com.solvovio.pelib.databinding.DetectionResultItemBinding;
import com.solvovio.pelib.model.AppInfo;
import com.solvovio.pelib.types.Category;
import com.solvovio.pelib.types.Severity;

public class DetectionResultAdapter extends ListAdapter<AppInfo, DetectionResultAdapter.DetectionResultViewHolder> {
    private DetectionDialogEventListener listener;

    /**
     * Item identity is the label alone. Contents match only when label, version name, package name
     * and install time all agree, and a difference in any of them redraws the row. The compared
     * strings must be non-null, since equals is called on them.
     */
    static final DiffUtil.ItemCallback<AppInfo> diffCallback = new DiffUtil.ItemCallback<AppInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            return oldItem.getLabel().equals(newItem.getLabel());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            // These are the fields onBindViewHolder reads, so in this adapter the version name
            // carries the shown app name and the package name carries the category code.
            return oldItem.getLabel().equals(newItem.getLabel()) &&
                    oldItem.getVersionName().equals(newItem.getVersionName()) &&
                    oldItem.getPackageName().equals(newItem.getPackageName()) &&
                    oldItem.getInstallTime() == newItem.getInstallTime();
        }
    };

    protected DetectionResultAdapter(DetectionDialogEventListener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    @NonNull
    @Override
    public DetectionResultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                        int viewType) {
        DetectionResultItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.detection_result_item, viewGroup, false);

        return new DetectionResultViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DetectionResultViewHolder brokenApkViewHolder,
                                 int position) {

        AppInfo item = getItem(position);

        brokenApkViewHolder.binding.ivIcon.setImageDrawable(item.getIcon());
        // Fields are read by their use here: getPackageName supplies the category code that
        // becomes a title, getVersionName the displayed app name, and getSignature the severity
        // string that is shown and coloured.
        brokenApkViewHolder.binding.tvType.setText(getCategoryTitleRes(item.getPackageName()));
        brokenApkViewHolder.binding.tvAppName.setText(item.getVersionName());
        brokenApkViewHolder.binding.tvSeverity.setText(item.getSignature());
        brokenApkViewHolder.binding.tvSeverity.setTextColor(getSeverityColor(item.getSignature()));
        brokenApkViewHolder.binding.tvInstalledTime.setText(CommonUtils2.formatTimestamp(item.getInstallTime()));

        // A remote-control result gets only the close button, which calls onQuit. Every other
        // category gets the uninstall and whitelist buttons instead. Both branches set all three
        // visibilities because a recycled holder keeps the previous row's state.
        if (Category.REMOTE_CONTROL.equals(item.getPackageName())) {

            brokenApkViewHolder.binding.btnCloseApp.setVisibility(View.VISIBLE);
            brokenApkViewHolder.binding.btnUninstall.setVisibility(View.GONE);
            brokenApkViewHolder.binding.btnWhitelistAdd.setVisibility(View.GONE);
        } else {
            brokenApkViewHolder.binding.btnCloseApp.setVisibility(View.GONE);
            brokenApkViewHolder.binding.btnUninstall.setVisibility(View.VISIBLE);
            brokenApkViewHolder.binding.btnWhitelistAdd.setVisibility(View.VISIBLE);
        }

        // Listeners are reset on every bind and capture this row's item, so a recycled holder
        // never acts on an earlier app.
        brokenApkViewHolder.binding.btnUninstall.setOnClickListener(v -> listener.onUninstall(item));
        brokenApkViewHolder.binding.btnWhitelistAdd.setOnClickListener(v -> listener.onAddWhitelist(item));

        brokenApkViewHolder.binding.btnCloseApp.setOnClickListener(v -> listener.onQuit());
    }

    /**
     * Maps a severity string to a text colour, for example "high" to red and "medium" to yellow.
     * Unknown strings fall back to gray, as "none" does. A null argument throws, because a String
     * switch calls hashCode on it.
     */
    private int getSeverityColor(String severity){

        switch (severity) {
            case Severity.NONE:
                return Color.GRAY;
            case Severity.LOW:
                return Color.BLUE;
            case Severity.MEDIUM:
                return Color.YELLOW;
            case Severity.HIGH:
                return Color.RED;
            default:
                return Color.GRAY;
        }

    }

    /**
     * Maps a category code to its title string resource, for example "P004" to
     * R.string.remote_control. Codes outside the nine constants, including an empty string, get
     * R.string.unknown. A null code throws from the switch.
     */
    private int getCategoryTitleRes(String category) {
        switch (category) {
            case INFO:
                return R.string.info;
            case COMPOSITE_RULE:
                return R.string.composite_rule;
            case FORCE_CALL:
                return R.string.force_call;
            case REMOTE_CONTROL:
                return R.string.remote_control;
            case ROOTING:
                return R.string.rooting;
            case PHISHING:
                return R.string.phishing;
            case TAMPERING:
                return R.string.tampering;
            case SPECIAL_PERMISSION:
                return R.string.special_permission;
            case UNIDENTIFIED_INSTALLER:
                return R.string.unidentified_installer;
        }
        return R.string.unknown;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the row's views directly.
     */
    public static class DetectionResultViewHolder extends RecyclerView.ViewHolder {

        DetectionResultItemBinding binding;

        public DetectionResultViewHolder(DetectionResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
