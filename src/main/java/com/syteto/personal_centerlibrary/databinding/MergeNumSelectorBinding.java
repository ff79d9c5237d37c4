/*
 * Binds a merge layout whose views, an EditText and two ImageViews named ivMinus and ivPlus, are
 * inflated straight into a parent the caller supplies. A merge layout has no root of its own, so
 * inflate attaches its views to parent and binds against parent, and getRoot returns that parent.
 * Unlike the other bindings, this one has no inflate overload without a parent.
 */
package com.syteto.personal_centerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.personal_centerlibrary.R;

public final class MergeNumSelectorBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivMinus;
    @NonNull
    public final ImageView ivPlus;

    private MergeNumSelectorBinding(@NonNull View rootView, @NonNull EditText etContent,
            @NonNull ImageView ivMinus, @NonNull ImageView ivPlus) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MergeNumSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A merge layout can only be inflated into a parent that it attaches to, so a null parent
        // is rejected before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches because parent is non-null, so the merged views become
        // direct children of parent.
        inflater.inflate(R.layout.merge_num_selector, parent);
        // bind receives parent, since the merged views have no root of their own. If parent
        // already holds a view with one of these ids in an earlier child, that earlier view is
        // found first.
        return bind(parent);
    }

    @NonNull
    public static MergeNumSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_minus;
            ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.iv_plus;
            ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            // No cast is needed because the root stays a plain View.
            return new MergeNumSelectorBinding(rootView, etContent, ivMinus, ivPlus);
        }
        // Names the first missing id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
