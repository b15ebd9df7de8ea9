/*
 * Concrete binding for fragment_rss that keeps the progress bar's visibility in step with the view
 * model's progressing ObservableBoolean. setViewModel, or setVariable id 13, stores the model and
 * sets bit 0x2. A change to the flag registered in observable slot 0 sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4 for a full rebind. Any of the three makes
 * executeBindings re-read the flag, register it again and apply VISIBLE or GONE.
 */
package kr.co.braterex.gachinet2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.braterex.gachinet2.R;

/**
 * The progress bar is visible while viewModel.progressing is true.
 */
public class FragmentRssBindingImpl extends FragmentRssBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id here; the progress bar reaches slot 1 of the same
        // array and is the one view executeBindings writes.
        sViewsWithIds.put(R.id.rssRecyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags: one bit per variable and observed field, the top one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentRssBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size: root, progress bar and recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRssBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registered progressing flag.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rssProgressBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass reads the flag and sets the
                // bar's visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; an object of the wrong type for id 13 fails the cast with
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((kr.co.braterex.gachinet2.presentations.board.RSSViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.braterex.gachinet2.presentations.board.RSSViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the progressing flag from the new model and
            // re-register it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies on the same id that setVariable accepts.
        notifyPropertyChanged(13);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the observed flag; a change of its value (field id 0) dirties bit 0x1
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a flag change during the pass
            // sets bits for the next pass.
            mDirtyFlags = 0;
        }
        kr.co.braterex.gachinet2.presentations.board.RSSViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean observed = null;
        boolean observedGet = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model or a null progressing flag leaves observedGet false, which hides the
            // bar.
            observed = viewModel != null ? viewModel.getProgressing() : null;
            // Registering on each pass follows a replaced model: the previous model's flag stops
            // being watched and the current one is observed, or the slot is cleared for null.
            updateRegistration(0, observed);
            if (observed != null) {
                observedGet = observed.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: progressing goes from false to true, onFieldChange sets 0x1, 0x1 & 0x7 !=
            // 0, the flag is re-read as true and the bar becomes VISIBLE.
            this.rssProgressBar.setVisibility(observedGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
