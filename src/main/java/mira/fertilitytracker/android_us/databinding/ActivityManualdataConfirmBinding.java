/*
 * Binds the activity_manualdata_confirm layout: a root LinearLayout plus 27 required children,
 * mostly TypefaceViews. For each of the prefixes e3g, fsh, lh and pdg it holds a label, a unit, an
 * rl RelativeLayout and a tv view. Further views cover the date and time, the wand type and a
 * photo list, along with views named confirm and edit. inflate builds the tree and forwards its
 * root to bind, and bind can also wrap an existing tree. bind checks ids in alphabetical order and
 * either returns a fully populated instance or throws naming the first absent id.
 */
package mira.fertilitytracker.android_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syteto.uilib.view.TypefaceView;

import mira.fertilitytracker.android_us.R;

public final class ActivityManualdataConfirmBinding implements ViewBinding {
    /**
     * Top of the inflated tree; reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TypefaceView confirm;

    @NonNull
    public final TypefaceView confirmLabel;

    /**
     * datetime and datetime2 have separate ids and are separate views; the binding sets no text on
     * either, so callers fill both.
     */
    @NonNull
    public final TypefaceView datetime;

    @NonNull
    public final TypefaceView datetime2;

    /**
     * dot, line1 and line2 are typed only as View, so callers get no widget-specific API from them
     * without a cast.
     */
    @NonNull
    public final View dot;

    /**
     * e3gLabel and e3gUnit begin a pattern repeated for fsh, lh and pdg: each prefix has a label
     * and a unit view of the same type, so assigning to the wrong one still compiles.
     */
    @NonNull
    public final TypefaceView e3gLabel;

    @NonNull
    public final TypefaceView e3gUnit;

    @NonNull
    public final TypefaceView edit;

    @NonNull
    public final TypefaceView fshLabel;

    @NonNull
    public final TypefaceView fshUnit;

    @NonNull
    public final TypefaceView lhLabel;

    @NonNull
    public final TypefaceView lhUnit;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TypefaceView pdgLabel;

    @NonNull
    public final TypefaceView pdgUnit;

    /**
     * Resolved by the same id name as the photo list in ActivityManualdataBinding; each binding
     * searches only its own tree.
     */
    @NonNull
    public final RecyclerView recyclerViewPhoto;

    /**
     * One RelativeLayout per prefix, plus rlWandtype; as layouts they can be shown or hidden as a
     * unit by callers.
     */
    @NonNull
    public final RelativeLayout rlE3g;

    @NonNull
    public final RelativeLayout rlFsh;

    @NonNull
    public final RelativeLayout rlLh;

    @NonNull
    public final RelativeLayout rlPdg;

    @NonNull
    public final RelativeLayout rlWandtype;

    /**
     * tvE3g through tvPdg are the four per-prefix TypefaceViews named with tv; they are distinct
     * from the label and unit views of the same prefix.
     */
    @NonNull
    public final TypefaceView tvE3g;

    @NonNull
    public final TypefaceView tvFsh;

    @NonNull
    public final TypefaceView tvLh;

    @NonNull
    public final TypefaceView tvPdg;

    @NonNull
    public final TypefaceView wandType;

    /**
     * Twenty-eight parameters, most of type TypefaceView; their order must match the call in bind
     * exactly, because swapping two same-typed arguments compiles and binds the wrong view.
     */
    private ActivityManualdataConfirmBinding(@NonNull LinearLayout rootView,
                                             @NonNull TypefaceView confirm, @NonNull TypefaceView confirmLabel,
                                             @NonNull TypefaceView datetime, @NonNull TypefaceView datetime2, @NonNull View dot,
                                             @NonNull TypefaceView e3gLabel, @NonNull TypefaceView e3gUnit,
                                             @NonNull TypefaceView edit, @NonNull TypefaceView fshLabel,
                                             @NonNull TypefaceView fshUnit, @NonNull TypefaceView lhLabel,
                                             @NonNull TypefaceView lhUnit, @NonNull View line1, @NonNull View line2,
                                             @NonNull TypefaceView pdgLabel, @NonNull TypefaceView pdgUnit,
                                             @NonNull RecyclerView recyclerViewPhoto, @NonNull RelativeLayout rlE3g,
                                             @NonNull RelativeLayout rlFsh, @NonNull RelativeLayout rlLh,
                                             @NonNull RelativeLayout rlPdg, @NonNull RelativeLayout rlWandtype,
                                             @NonNull TypefaceView tvE3g, @NonNull TypefaceView tvFsh,
                                             @NonNull TypefaceView tvLh, @NonNull TypefaceView tvPdg,
                                             @NonNull TypefaceView wandType) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.confirmLabel = confirmLabel;
        this.datetime = datetime;
        this.datetime2 = datetime2;
        this.dot = dot;
        this.e3gLabel = e3gLabel;
        this.e3gUnit = e3gUnit;
        this.edit = edit;
        this.fshLabel = fshLabel;
        this.fshUnit = fshUnit;
        this.lhLabel = lhLabel;
        this.lhUnit = lhUnit;
        this.line1 = line1;
        this.line2 = line2;
        this.pdgLabel = pdgLabel;
        this.pdgUnit = pdgUnit;
        this.recyclerViewPhoto = recyclerViewPhoto;
        this.rlE3g = rlE3g;
        this.rlFsh = rlFsh;
        this.rlLh = rlLh;
        this.rlPdg = rlPdg;
        this.rlWandtype = rlWandtype;
        this.tvE3g = tvE3g;
        this.tvFsh = tvFsh;
        this.tvLh = tvLh;
        this.tvPdg = tvPdg;
        this.wandType = wandType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManualdataConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManualdataConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout root, not
        // parent; attaching is done afterwards only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_manualdata_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookup failures surface here, after any addView, leaving the root attached to parent
        // when bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityManualdataConfirmBinding bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it still holds the id that failed.
        int id;
        // All 27 lookups share one exit: any null breaks out to the throw after this block.
        missingId: {
            id = R.id.confirm;
            // Searches rootView's children and their subtrees, not rootView itself; null also
            // results when rootView is not a ViewGroup, and confirm is then the id reported.
            TypefaceView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.confirm_label;
            TypefaceView confirmLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmLabel == null) {
                break missingId;
            }

            id = R.id.datetime;
            TypefaceView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.datetime2;
            TypefaceView datetime2 = ViewBindings.findChildViewById(rootView, id);
            if (datetime2 == null) {
                break missingId;
            }

            id = R.id.dot;
            View dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.e3g_label;
            TypefaceView e3gLabel = ViewBindings.findChildViewById(rootView, id);
            if (e3gLabel == null) {
                break missingId;
            }

            id = R.id.e3g_unit;
            TypefaceView e3gUnit = ViewBindings.findChildViewById(rootView, id);
            if (e3gUnit == null) {
                break missingId;
            }

            // edit sorts after e3g_unit because the character 3 precedes d, which is why it sits
            // between the e3g and fsh checks.
            id = R.id.edit;
            TypefaceView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.fsh_label;
            TypefaceView fshLabel = ViewBindings.findChildViewById(rootView, id);
            if (fshLabel == null) {
                break missingId;
            }

            id = R.id.fsh_unit;
            TypefaceView fshUnit = ViewBindings.findChildViewById(rootView, id);
            if (fshUnit == null) {
                break missingId;
            }

            id = R.id.lh_label;
            TypefaceView lhLabel = ViewBindings.findChildViewById(rootView, id);
            if (lhLabel == null) {
                break missingId;
            }

            id = R.id.lh_unit;
            TypefaceView lhUnit = ViewBindings.findChildViewById(rootView, id);
            if (lhUnit == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.pdg_label;
            TypefaceView pdgLabel = ViewBindings.findChildViewById(rootView, id);
            if (pdgLabel == null) {
                break missingId;
            }

            id = R.id.pdg_unit;
            TypefaceView pdgUnit = ViewBindings.findChildViewById(rootView, id);
            if (pdgUnit == null) {
                break missingId;
            }

            id = R.id.recycler_view_photo;
            RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhoto == null) {
                break missingId;
            }

            id = R.id.rl_e3g;
            RelativeLayout rlE3g = ViewBindings.findChildViewById(rootView, id);
            if (rlE3g == null) {
                break missingId;
            }

            id = R.id.rl_fsh;
            RelativeLayout rlFsh = ViewBindings.findChildViewById(rootView, id);
            if (rlFsh == null) {
                break missingId;
            }

            id = R.id.rl_lh;
            RelativeLayout rlLh = ViewBindings.findChildViewById(rootView, id);
            if (rlLh == null) {
                break missingId;
            }

            id = R.id.rl_pdg;
            RelativeLayout rlPdg = ViewBindings.findChildViewById(rootView, id);
            if (rlPdg == null) {
                break missingId;
            }

            // rl_wandtype is checked with the rl group, before the tv ids, while wand_type comes
            // last of all.
            id = R.id.rl_wandtype;
            RelativeLayout rlWandtype = ViewBindings.findChildViewById(rootView, id);
            if (rlWandtype == null) {
                break missingId;
            }

            id = R.id.tv_e3g;
            TypefaceView tvE3g = ViewBindings.findChildViewById(rootView, id);
            if (tvE3g == null) {
                break missingId;
            }

            id = R.id.tv_fsh;
            TypefaceView tvFsh = ViewBindings.findChildViewById(rootView, id);
            if (tvFsh == null) {
                break missingId;
            }

            id = R.id.tv_lh;
            TypefaceView tvLh = ViewBindings.findChildViewById(rootView, id);
            if (tvLh == null) {
                break missingId;
            }

            id = R.id.tv_pdg;
            TypefaceView tvPdg = ViewBindings.findChildViewById(rootView, id);
            if (tvPdg == null) {
                break missingId;
            }

            id = R.id.wand_type;
            TypefaceView wandType = ViewBindings.findChildViewById(rootView, id);
            if (wandType == null) {
                break missingId;
            }

            // Casts only once every lookup has succeeded; a ViewGroup root that is not a
            // LinearLayout fails here with ClassCastException instead of a missing-id error.
            return new ActivityManualdataConfirmBinding((LinearLayout) rootView, confirm, confirmLabel,
                    datetime, datetime2, dot, e3gLabel, e3gUnit, edit, fshLabel, fshUnit, lhLabel,
                    lhUnit, line1, line2, pdgLabel, pdgUnit, recyclerViewPhoto, rlE3g, rlFsh,
                    rlLh, rlPdg, rlWandtype, tvE3g, tvFsh, tvLh, tvPdg, wandType);
        }
        // Turns the id into package:type/entry form; if fsh_label and tv_pdg were both absent,
        // fsh_label is named because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
