/*
 * Binds the activity_manualdata layout: a root LinearLayout plus required children. These include
 * text fields sharing the suffixes e3g, fsh, lh and pdg, LinearLayouts with the same suffixes, a
 * photo RecyclerView, a TabLayout, a TimeSelectorView and several TypefaceViews. Callers get an
 * instance from inflate, which creates the view tree and passes its root to bind, or from bind on
 * an existing tree. bind looks up 18 children in alphabetical order of id name and returns only
 * when all are found; otherwise it throws naming the first one it could not find. Fields are final
 * and set once by the private constructor.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syteto.personal_centerlibrary.view.TimeSelectorView;
import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityManualdataBinding implements ViewBinding {
    /**
     * The whole layout; no public field exposes it, only getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceView addPhoto;

    @NonNull
    public final TypefaceView addPhotoLabel;

    @NonNull
    public final TypefaceView date;

    /**
     * line2 and line3 are kept as plain View, so no widget-specific methods are reachable through
     * them without a cast.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    /**
     * llDate plus four LinearLayouts whose suffixes e3g, fsh, lh and pdg are shared with the
     * result fields below.
     */
    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llE3g;

    @NonNull
    public final LinearLayout llFsh;

    @NonNull
    public final LinearLayout llLh;

    @NonNull
    public final LinearLayout llPdg;

    @NonNull
    public final RecyclerView recyclerViewPhoto;

    /**
     * The four result fields are EditText, so callers read their current text straight from these
     * references; nothing here validates or parses it.
     */
    @NonNull
    public final EditText resultE3g;

    @NonNull
    public final EditText resultFsh;

    @NonNull
    public final EditText resultLh;

    @NonNull
    public final EditText resultPdg;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TimeSelectorView time;

    @NonNull
    public final TypefaceView tvConfirm;

    /**
     * Stores references only; argument order must match the call at the end of bind, since many
     * parameters share a type and a swap would still compile.
     */
    private ActivityManualdataBinding(@NonNull LinearLayout rootView, @NonNull TypefaceView addPhoto,
                                      @NonNull TypefaceView addPhotoLabel, @NonNull TypefaceView date, @NonNull View line2,
                                      @NonNull View line3, @NonNull LinearLayout llDate, @NonNull LinearLayout llE3g,
                                      @NonNull LinearLayout llFsh, @NonNull LinearLayout llLh, @NonNull LinearLayout llPdg,
                                      @NonNull RecyclerView recyclerViewPhoto, @NonNull EditText resultE3g,
                                      @NonNull EditText resultFsh, @NonNull EditText resultLh, @NonNull EditText resultPdg,
                                      @NonNull TabLayout tabLayout, @NonNull TimeSelectorView time,
                                      @NonNull TypefaceView tvConfirm) {
        this.rootView = rootView;
        this.addPhoto = addPhoto;
        this.addPhotoLabel = addPhotoLabel;
        this.date = date;
        this.line2 = line2;
        this.line3 = line3;
        this.llDate = llDate;
        this.llE3g = llE3g;
        this.llFsh = llFsh;
        this.llLh = llLh;
        this.llPdg = llPdg;
        this.recyclerViewPhoto = recyclerViewPhoto;
        this.resultE3g = resultE3g;
        this.resultFsh = resultFsh;
        this.resultLh = resultLh;
        this.resultPdg = resultPdg;
        this.tabLayout = tabLayout;
        this.time = time;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualdataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created without a container's layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualdataBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root rather than parent;
        // attaching is then done by addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_manualdata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a lookup failure throws after the root has already been
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityManualdataBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; because each step assigns it before searching, a
        // break leaves it naming the view that was not found.
        int id;
        // Labeled block: every failed lookup breaks out to the shared error path below instead of
        // repeating the throw.
        missingId: {
            id = R.id.add_photo;
            // findChildViewById searches the children of rootView and their subtrees but not
            // rootView itself, and returns null when rootView is not a ViewGroup.
            TypefaceView addPhoto = ViewBindings.findChildViewById(rootView, id);
            if (addPhoto == null) {
                break missingId;
            }

            id = R.id.add_photo_label;
            TypefaceView addPhotoLabel = ViewBindings.findChildViewById(rootView, id);
            if (addPhotoLabel == null) {
                break missingId;
            }

            id = R.id.date;
            TypefaceView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_e3g;
            LinearLayout llE3g = ViewBindings.findChildViewById(rootView, id);
            if (llE3g == null) {
                break missingId;
            }

            id = R.id.ll_fsh;
            LinearLayout llFsh = ViewBindings.findChildViewById(rootView, id);
            if (llFsh == null) {
                break missingId;
            }

            id = R.id.ll_lh;
            LinearLayout llLh = ViewBindings.findChildViewById(rootView, id);
            if (llLh == null) {
                break missingId;
            }

            id = R.id.ll_pdg;
            LinearLayout llPdg = ViewBindings.findChildViewById(rootView, id);
            if (llPdg == null) {
                break missingId;
            }

            id = R.id.recycler_view_photo;
            // recycler_view_photo is also used by the confirm layout's binding; lookups are scoped
            // to this rootView, so the shared id does not mix the two trees.
            RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhoto == null) {
                break missingId;
            }

            id = R.id.result_e3g;
            EditText resultE3g = ViewBindings.findChildViewById(rootView, id);
            if (resultE3g == null) {
                break missingId;
            }

            id = R.id.result_fsh;
            EditText resultFsh = ViewBindings.findChildViewById(rootView, id);
            if (resultFsh == null) {
                break missingId;
            }

            id = R.id.result_lh;
            EditText resultLh = ViewBindings.findChildViewById(rootView, id);
            if (resultLh == null) {
                break missingId;
            }

            id = R.id.result_pdg;
            EditText resultPdg = ViewBindings.findChildViewById(rootView, id);
            if (resultPdg == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.time;
            TimeSelectorView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TypefaceView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root cast happens only after all 18 lookups, so a ViewGroup root that has every
            // child but is not a LinearLayout throws ClassCastException here.
            return new ActivityManualdataBinding((LinearLayout) rootView, addPhoto, addPhotoLabel,
                    date, line2, line3, llDate, llE3g, llFsh, llLh, llPdg, recyclerViewPhoto,
                    resultE3g, resultFsh, resultLh, resultPdg, tabLayout, time, tvConfirm);
        }
        // getResourceName gives the package:type/entry form; for example, a tv_confirm that is not
        // found yields a message ending in id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
