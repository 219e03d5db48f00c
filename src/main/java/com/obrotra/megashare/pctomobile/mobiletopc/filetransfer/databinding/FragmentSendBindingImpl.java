/*
 * Binds the fragment_send views to five LiveData values of ModelSendViewMainView, and reapplies
 * only those views whose inputs changed. A bitmask, mDirtyFlags, is guarded by synchronized(this)
 * and records what changed: bits 0x1 to 0x10 for device IP, ability to share, device port, sharing
 * state and QR drawable, 0x20 for a new view model and 0x40 for a full refresh. setViewModel,
 * invalidateAll and the LiveData callbacks routed through onFieldChange set bits and request a
 * rebind. executeBindings then takes and clears the mask, re-reads and re-observes only the groups
 * whose bits are set, and pushes the results into the views. Taps on the stop button travel
 * through mCallback1 to _internalCallbackOnClick, which calls the model's stopShare().
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;

public class FragmentSendBindingImpl extends FragmentSendBinding implements com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animationView, 8);
        sViewsWithIds.put(R.id.browser_instruction, 9);
        sViewsWithIds.put(R.id.qrcode_instruction, 10);
        sViewsWithIds.put(R.id.send_adView, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers slots 0 to 11: eight bound views plus the four listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here sets up LiveData slots 0 to 4, the same slot numbers used by
        // updateLiveDataRegistration and onFieldChange. The slot-to-view mapping below is fixed by
        // the layout: 1 is layoutMain, 4 is layoutSharingSend, 6 is qrcode, 3 is shareFile, 2 is
        // shareMedia, 7 is stopShare and 5 is url.
        super(bindingComponent, root, 5
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate the bound views are cleared once the views are captured in
        // fields.
        this.layoutMain.setTag(null);
        this.layoutSharingSend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcode.setTag(null);
        this.shareFile.setTag(null);
        this.shareMedia.setTag(null);
        this.stopShare.setTag(null);
        this.url.setTag(null);
        setRootTag(root);
        mCallback1 = new com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.generated.callback.OnClickListener(this, 1);
        // Runs after every field is assigned. The first scheduled pass then sees the 0x40 bit,
        // which covers every group and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the mask rather than OR-ing into it. Because 0x40
                // appears in each read and write mask in executeBindings, that single bit
                // refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not reached the views yet, including a lone 0x40 left
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of the 0x65, 0x62, 0x68 and 0x70 masks. A new model therefore makes
            // every LiveData be re-read, and the observers move from the old model's LiveData to
            // the new one's. The 0x40-only listener step is skipped, because the callback reads
            // mViewModel when the button is tapped.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 device
        // IP, 1 can-share flag, 2 port, 3 sharing flag, 4 QR drawable. Unknown slots return false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAbleToShare((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDevicePort((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSharing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelQrCode((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceIp, int fieldId) {
        // Only fieldId 0 marks the group dirty. A true return tells the base class to schedule a
        // rebind, while any other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAbleToShare(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAbleToShare, int fieldId) {
        // Sets bit 0x2, which feeds the enabled state of both share buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevicePort(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDevicePort, int fieldId) {
        // Sets bit 0x4. The port is formatted into the url text together with the IP, so it shares
        // the 0x65 group with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSharing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSharing, int fieldId) {
        // Sets bit 0x8, which drives the visibility of the two alternate layouts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrCode(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelQrCode, int fieldId) {
        // Sets bit 0x10, which drives the qrcode background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while views
            // are updating sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAbleToShare = null;
        java.lang.Boolean viewModelIsAbleToShareGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDevicePort = null;
        java.lang.Integer viewModelDevicePortGetValue = null;
        java.lang.String urlResourceValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSharing = null;
        java.lang.Boolean viewModelIsSharingGetValue = null;
        int layoutMainVisibility = 0;
        int layoutSharingSendVisibility = 0;
        boolean viewModelIsAbleToShareGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceIp = null;
        java.lang.String viewModelDeviceIpGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelQrCode = null;
        android.graphics.drawable.Drawable viewModelQrCodeGetValue = null;
        boolean viewModelIsSharingGetValueBoolean = false;
        com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView viewModel = mViewModel;

        // 0x7f covers all seven change bits. A zero mask skips every read, and the write blocks
        // below are also skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x65L) != 0) {

                    // With a null model both LiveData stay null. Registering null drops any
                    // earlier observer in that slot, and the url is formatted with null arguments.
                    if (viewModel != null) {
                        // read viewModel.deviceIp()
                        viewModelDeviceIp = viewModel.deviceIp();
                        // read viewModel.devicePort()
                        viewModelDevicePort = viewModel.devicePort();
                    }
                    updateLiveDataRegistration(0, viewModelDeviceIp);
                    updateLiveDataRegistration(2, viewModelDevicePort);


                    if (viewModelDeviceIp != null) {
                        // read viewModel.deviceIp().getValue()
                        viewModelDeviceIpGetValue = viewModelDeviceIp.getValue();
                    }
                    if (viewModelDevicePort != null) {
                        // read viewModel.devicePort().getValue()
                        viewModelDevicePortGetValue = viewModelDevicePort.getValue();
                    }

                // Both values go through the download_url string resource as format arguments, so
                // the url text is rebuilt whenever either the IP or the port changes.
                urlResourceValue = this.url.getResources().getString(R.string.download_url, viewModelDeviceIpGetValue, viewModelDevicePortGetValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAbleToShare()
                        viewModelIsAbleToShare = viewModel.isAbleToShare();
                    }
                    updateLiveDataRegistration(1, viewModelIsAbleToShare);


                    if (viewModelIsAbleToShare != null) {
                        // read viewModel.isAbleToShare().getValue()
                        viewModelIsAbleToShareGetValue = viewModelIsAbleToShare.getValue();
                    }


                    // safeUnbox turns a null or missing value into false. With no model, or no
                    // value posted yet, both share buttons end up disabled.
                    viewModelIsAbleToShareGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAbleToShareGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSharing()
                        viewModelIsSharing = viewModel.isSharing();
                    }
                    updateLiveDataRegistration(3, viewModelIsSharing);


                    if (viewModelIsSharing != null) {
                        // read viewModel.isSharing().getValue()
                        viewModelIsSharingGetValue = viewModelIsSharing.getValue();
                    }


                    viewModelIsSharingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSharingGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsSharingGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // while sharing, the main layout is hidden and the sharing layout is shown
                    layoutMainVisibility = viewModelIsSharingGetValueBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
                    // With isSharing null or false, layoutMain gets VISIBLE and layoutSharingSend
                    // gets GONE. With true, the two values are swapped.
                    layoutSharingSendVisibility = viewModelIsSharingGetValueBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrCode()
                        viewModelQrCode = viewModel.qrCode();
                    }
                    updateLiveDataRegistration(4, viewModelQrCode);


                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode().getValue()
                        viewModelQrCodeGetValue = viewModelQrCode.getValue();
                    }

            }
        }
        // Each write below is guarded by the same mask as the read block that filled its locals. A
        // default such as 0 or null therefore reaches a view only when that block has actually
        // run.
        if ((dirtyFlags & 0x68L) != 0) {

            this.layoutMain.setVisibility(layoutMainVisibility);
            this.layoutSharingSend.setVisibility(layoutSharingSendVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The QR drawable becomes the view's background rather than its image content. A null
            // value clears the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.qrcode, viewModelQrCodeGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.shareFile.setEnabled(viewModelIsAbleToShareGetValueBoolean);
            this.shareMedia.setEnabled(viewModelIsAbleToShareGetValueBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the 0x40 bit, from invalidateAll, reaches this step. The listener is therefore
            // attached on the first pass and again on later full invalidations.
            this.stopShare.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.url, urlResourceValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before any view model is set does nothing, rather than failing on a null model.
        if (viewModelJavaLangObjectNull) {


            viewModel.stopShare();
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x40
     * before the first binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
