/*
 * Typed access to the views of the fragment_send layout and to the ModelSendViewMainView that
 * drives them, built on the Android data binding library's ViewDataBinding. Callers create an
 * instance through an inflate overload or attach one to an existing root view through bind. Those
 * paths all load R.layout.fragment_send, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The view fields are filled once by the constructor and
 * never reassigned. The view model is held in mViewModel and is replaced only through the
 * subclass's setViewModel.
 */
package com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.R;
import com.obrotra.megashare.pctomobile.mobiletopc.filetransfer.ui.send.ModelSendViewMainView;

public abstract class FragmentSendBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView browserInstruction;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSharingSend;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView qrcodeInstruction;

  @NonNull
  public final AdView sendAdView;

  @NonNull
  public final Button shareFile;

  @NonNull
  public final Button shareMedia;

  @NonNull
  public final Button stopShare;

  @NonNull
  public final TextView url;

  /**
   * Only the concrete setViewModel writes this, so it stays null until a model is set, and
   * getViewModel returns that null.
   */
  @Bindable
  protected ModelSendViewMainView mViewModel;

  /**
   * The _localFieldCount argument is the number of observable slots the base class tracks. The
   * concrete subclass passes 5, one slot per view model LiveData it watches.
   */
  protected FragmentSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView browserInstruction, LinearLayout layoutMain,
      LinearLayout layoutSharingSend, ImageView qrcode, TextView qrcodeInstruction,
      AdView sendAdView, Button shareFile, Button shareMedia, Button stopShare, TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.browserInstruction = browserInstruction;
    this.layoutMain = layoutMain;
    this.layoutSharingSend = layoutSharingSend;
    this.qrcode = qrcode;
    this.qrcodeInstruction = qrcodeInstruction;
    this.sendAdView = sendAdView;
    this.shareFile = shareFile;
    this.shareMedia = shareMedia;
    this.stopShare = stopShare;
    this.url = url;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind, so the views
   * pick up the new model's values on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ModelSendViewMainView viewModel);

  @Nullable
  public ModelSendViewMainView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument supplies layout parameters, and attachToRoot decides whether the inflated
    // view is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned
    // binding's root view to a container itself.
    return ViewDataBinding.<FragmentSendBinding>inflateInternal(inflater, R.layout.fragment_send, null, false, component);
  }

  public static FragmentSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_send layout, because the base bind
    // resolves the binding class from that layout id before this cast.
    return (FragmentSendBinding)bind(component, view, R.layout.fragment_send);
  }
}
