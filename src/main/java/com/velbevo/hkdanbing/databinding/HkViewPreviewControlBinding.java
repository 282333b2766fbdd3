/*
 * Binds the preview control layout, inflated into a required parent: 37 views made up of 22
 * AppCompatButtons, 4 MaterialButtons, 9 TextViews, a LinearLayout and an EditText, each held in a
 * final non-null field. inflate places the layout's views into parent and binds that parent, so
 * getRoot returns the caller's container. bind looks up each ID in a fixed order and builds the
 * binding only when all 37 are present; the first missing one is named in a NullPointerException.
 * The binding keeps nothing beyond these references, so listeners and text are set on the fields
 * after inflate or bind returns.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velbevo.hkdanbing.R;

/**
 * Implementing ViewBinding lets an instance be passed wherever that interface is expected; getRoot
 * is the only method it requires.
 */
public final class HkViewPreviewControlBinding implements ViewBinding {
  /**
   * This is the parent given to inflate or the view given to bind, not necessarily a view inflated
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton captureButton;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final AppCompatButton closeHardDecodeButton;

  @NonNull
  public final AppCompatButton closeSmartButton;

  @NonNull
  public final AppCompatButton closeSoundButton;

  @NonNull
  public final AppCompatButton decodeButton;

  @NonNull
  public final AppCompatButton exitFishEyeButton;

  /**
   * The fish-eye buttons from fish180Button to fishSemButton are separate fields, and this class
   * enforces no grouping or exclusive selection among them.
   */
  @NonNull
  public final AppCompatButton fish180Button;

  @NonNull
  public final AppCompatButton fish360Button;

  @NonNull
  public final AppCompatButton fishCycButton;

  @NonNull
  public final AppCompatButton fishCycSplButton;

  @NonNull
  public final TextView fishEyeTitleText;

  @NonNull
  public final AppCompatButton fishOriginButton;

  @NonNull
  public final AppCompatButton fishPlaButton;

  @NonNull
  public final AppCompatButton fishPtzButton;

  @NonNull
  public final AppCompatButton fishSemButton;

  @NonNull
  public final AppCompatButton getRateButton;

  @NonNull
  public final AppCompatButton halfRateButton;

  @NonNull
  public final AppCompatButton openFishEyeButton;

  @NonNull
  public final AppCompatButton openHardDecodeButton;

  @NonNull
  public final AppCompatButton openSmartButton;

  @NonNull
  public final AppCompatButton openSoundButton;

  @NonNull
  public final TextView playTitleText;

  @NonNull
  public final LinearLayout previewLl;

  /**
   * rateEdit is the only editable field; this class neither parses nor checks its text.
   */
  @NonNull
  public final EditText rateEdit;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView rateTipText;

  @NonNull
  public final TextView recordPathText;

  @NonNull
  public final TextView settingTitleText;

  @NonNull
  public final TextView soundTitleText;

  /**
   * This is one of the four MaterialButton fields. The layout must use that class, or a subclass,
   * at these IDs, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton startPreviewButton;

  @NonNull
  public final AppCompatButton startRecordButton;

  @NonNull
  public final MaterialButton startTalkButton;

  @NonNull
  public final MaterialButton stopPreviewButton;

  @NonNull
  public final AppCompatButton stopRecordButton;

  @NonNull
  public final MaterialButton stopTalkButton;

  /**
   * trafficText comes last in the lookup order, so it is reported missing only when every other
   * view was found.
   */
  @NonNull
  public final TextView trafficText;

  /**
   * Parameters follow the same order as the lookups in bind, and each one goes to the field of the
   * same name. Many neighbouring parameters share the type AppCompatButton or TextView, so a
   * swapped argument would still compile and bind the wrong view.
   */
  private HkViewPreviewControlBinding(@NonNull View rootView,
      @NonNull AppCompatButton captureButton, @NonNull TextView captureText,
      @NonNull AppCompatButton closeHardDecodeButton, @NonNull AppCompatButton closeSmartButton,
      @NonNull AppCompatButton closeSoundButton, @NonNull AppCompatButton decodeButton,
      @NonNull AppCompatButton exitFishEyeButton, @NonNull AppCompatButton fish180Button,
      @NonNull AppCompatButton fish360Button, @NonNull AppCompatButton fishCycButton,
      @NonNull AppCompatButton fishCycSplButton, @NonNull TextView fishEyeTitleText,
      @NonNull AppCompatButton fishOriginButton, @NonNull AppCompatButton fishPlaButton,
      @NonNull AppCompatButton fishPtzButton, @NonNull AppCompatButton fishSemButton,
      @NonNull AppCompatButton getRateButton, @NonNull AppCompatButton halfRateButton,
      @NonNull AppCompatButton openFishEyeButton, @NonNull AppCompatButton openHardDecodeButton,
      @NonNull AppCompatButton openSmartButton, @NonNull AppCompatButton openSoundButton,
      @NonNull TextView playTitleText, @NonNull LinearLayout previewLl, @NonNull EditText rateEdit,
      @NonNull TextView rateText, @NonNull TextView rateTipText, @NonNull TextView recordPathText,
      @NonNull TextView settingTitleText, @NonNull TextView soundTitleText,
      @NonNull MaterialButton startPreviewButton, @NonNull AppCompatButton startRecordButton,
      @NonNull MaterialButton startTalkButton, @NonNull MaterialButton stopPreviewButton,
      @NonNull AppCompatButton stopRecordButton, @NonNull MaterialButton stopTalkButton,
      @NonNull TextView trafficText) {
    // These are plain reference assignments, so each field points at the live view in the
    // hierarchy and changes made through it show on screen.
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureText = captureText;
    this.closeHardDecodeButton = closeHardDecodeButton;
    this.closeSmartButton = closeSmartButton;
    this.closeSoundButton = closeSoundButton;
    this.decodeButton = decodeButton;
    this.exitFishEyeButton = exitFishEyeButton;
    this.fish180Button = fish180Button;
    this.fish360Button = fish360Button;
    this.fishCycButton = fishCycButton;
    this.fishCycSplButton = fishCycSplButton;
    this.fishEyeTitleText = fishEyeTitleText;
    this.fishOriginButton = fishOriginButton;
    this.fishPlaButton = fishPlaButton;
    this.fishPtzButton = fishPtzButton;
    this.fishSemButton = fishSemButton;
    this.getRateButton = getRateButton;
    this.halfRateButton = halfRateButton;
    this.openFishEyeButton = openFishEyeButton;
    this.openHardDecodeButton = openHardDecodeButton;
    this.openSmartButton = openSmartButton;
    this.openSoundButton = openSoundButton;
    this.playTitleText = playTitleText;
    this.previewLl = previewLl;
    this.rateEdit = rateEdit;
    this.rateText = rateText;
    this.rateTipText = rateTipText;
    this.recordPathText = recordPathText;
    this.settingTitleText = settingTitleText;
    this.soundTitleText = soundTitleText;
    this.startPreviewButton = startPreviewButton;
    this.startRecordButton = startRecordButton;
    this.startTalkButton = startTalkButton;
    this.stopPreviewButton = stopPreviewButton;
    this.stopRecordButton = stopRecordButton;
    this.stopTalkButton = stopTalkButton;
    this.trafficText = trafficText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding was made by inflate, this is the caller's parent and not a child inflated
    // from the layout.
    return rootView;
  }

  @NonNull
  public static HkViewPreviewControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflation, because the @NonNull annotation alone does not
    // stop one from reaching here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes inflate attach the views to parent. Calling this twice on one parent
    // adds a second copy of the views, and the lookups then return whichever match is found first
    // under parent.
    inflater.inflate(R.layout.hk_view_preview_control, parent);
    return bind(parent);
  }

  @NonNull
  public static HkViewPreviewControlBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // IDs are checked in character-code order of their names, so when several views are missing
    // the message names the earliest. For example, with rateEdit and trafficText both absent, the
    // exception cites rateEdit, and trafficText is reported only after rateEdit is restored.
    missingId: {
      id = R.id.captureButton;
      // The result is assigned to the declared type, so a view that exists at this ID but is not
      // an AppCompatButton throws ClassCastException rather than counting as missing.
      AppCompatButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureText;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.closeHardDecodeButton;
      AppCompatButton closeHardDecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeHardDecodeButton == null) {
        break missingId;
      }

      id = R.id.closeSmartButton;
      AppCompatButton closeSmartButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSmartButton == null) {
        break missingId;
      }

      id = R.id.closeSoundButton;
      AppCompatButton closeSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSoundButton == null) {
        break missingId;
      }

      id = R.id.decodeButton;
      AppCompatButton decodeButton = ViewBindings.findChildViewById(rootView, id);
      if (decodeButton == null) {
        break missingId;
      }

      id = R.id.exitFishEyeButton;
      AppCompatButton exitFishEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFishEyeButton == null) {
        break missingId;
      }

      id = R.id.fish180Button;
      // Digits have lower character codes than capital letters, so fish180Button and fish360Button
      // are checked before fishCycButton.
      AppCompatButton fish180Button = ViewBindings.findChildViewById(rootView, id);
      if (fish180Button == null) {
        break missingId;
      }

      id = R.id.fish360Button;
      AppCompatButton fish360Button = ViewBindings.findChildViewById(rootView, id);
      if (fish360Button == null) {
        break missingId;
      }

      id = R.id.fishCycButton;
      AppCompatButton fishCycButton = ViewBindings.findChildViewById(rootView, id);
      if (fishCycButton == null) {
        break missingId;
      }

      id = R.id.fishCycSplButton;
      AppCompatButton fishCycSplButton = ViewBindings.findChildViewById(rootView, id);
      if (fishCycSplButton == null) {
        break missingId;
      }

      id = R.id.fishEyeTitleText;
      TextView fishEyeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fishEyeTitleText == null) {
        break missingId;
      }

      id = R.id.fishOriginButton;
      AppCompatButton fishOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (fishOriginButton == null) {
        break missingId;
      }

      id = R.id.fishPlaButton;
      AppCompatButton fishPlaButton = ViewBindings.findChildViewById(rootView, id);
      if (fishPlaButton == null) {
        break missingId;
      }

      id = R.id.fishPtzButton;
      AppCompatButton fishPtzButton = ViewBindings.findChildViewById(rootView, id);
      if (fishPtzButton == null) {
        break missingId;
      }

      id = R.id.fishSemButton;
      AppCompatButton fishSemButton = ViewBindings.findChildViewById(rootView, id);
      if (fishSemButton == null) {
        break missingId;
      }

      id = R.id.getRateButton;
      AppCompatButton getRateButton = ViewBindings.findChildViewById(rootView, id);
      if (getRateButton == null) {
        break missingId;
      }

      id = R.id.halfRateButton;
      AppCompatButton halfRateButton = ViewBindings.findChildViewById(rootView, id);
      if (halfRateButton == null) {
        break missingId;
      }

      id = R.id.openFishEyeButton;
      AppCompatButton openFishEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (openFishEyeButton == null) {
        break missingId;
      }

      id = R.id.openHardDecodeButton;
      AppCompatButton openHardDecodeButton = ViewBindings.findChildViewById(rootView, id);
      if (openHardDecodeButton == null) {
        break missingId;
      }

      id = R.id.openSmartButton;
      AppCompatButton openSmartButton = ViewBindings.findChildViewById(rootView, id);
      if (openSmartButton == null) {
        break missingId;
      }

      id = R.id.openSoundButton;
      AppCompatButton openSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (openSoundButton == null) {
        break missingId;
      }

      id = R.id.playTitleText;
      TextView playTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playTitleText == null) {
        break missingId;
      }

      // preview_ll is snake case unlike its neighbours, yet it sorts between playTitleText and
      // rateEdit, which is why it is checked at this point.
      id = R.id.preview_ll;
      LinearLayout previewLl = ViewBindings.findChildViewById(rootView, id);
      if (previewLl == null) {
        break missingId;
      }

      id = R.id.rateEdit;
      EditText rateEdit = ViewBindings.findChildViewById(rootView, id);
      if (rateEdit == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rateTipText;
      TextView rateTipText = ViewBindings.findChildViewById(rootView, id);
      if (rateTipText == null) {
        break missingId;
      }

      id = R.id.recordPathText;
      TextView recordPathText = ViewBindings.findChildViewById(rootView, id);
      if (recordPathText == null) {
        break missingId;
      }

      id = R.id.settingTitleText;
      TextView settingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleText == null) {
        break missingId;
      }

      id = R.id.soundTitleText;
      TextView soundTitleText = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleText == null) {
        break missingId;
      }

      id = R.id.startPreviewButton;
      // This is the first of the four MaterialButton lookups. A plain AppCompatButton at this ID
      // would fail the assignment even though the view exists.
      MaterialButton startPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (startPreviewButton == null) {
        break missingId;
      }

      id = R.id.startRecordButton;
      AppCompatButton startRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (startRecordButton == null) {
        break missingId;
      }

      id = R.id.startTalkButton;
      MaterialButton startTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (startTalkButton == null) {
        break missingId;
      }

      id = R.id.stopPreviewButton;
      MaterialButton stopPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (stopPreviewButton == null) {
        break missingId;
      }

      id = R.id.stopRecordButton;
      AppCompatButton stopRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordButton == null) {
        break missingId;
      }

      id = R.id.stopTalkButton;
      MaterialButton stopTalkButton = ViewBindings.findChildViewById(rootView, id);
      if (stopTalkButton == null) {
        break missingId;
      }

      id = R.id.trafficText;
      TextView trafficText = ViewBindings.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null, with the arguments passed in the
      // constructor's parameter order.
      return new HkViewPreviewControlBinding(rootView, captureButton, captureText,
          closeHardDecodeButton, closeSmartButton, closeSoundButton, decodeButton, exitFishEyeButton,
          fish180Button, fish360Button, fishCycButton, fishCycSplButton, fishEyeTitleText,
          fishOriginButton, fishPlaButton, fishPtzButton, fishSemButton, getRateButton,
          halfRateButton, openFishEyeButton, openHardDecodeButton, openSmartButton, openSoundButton,
          playTitleText, previewLl, rateEdit, rateText, rateTipText, recordPathText, settingTitleText,
          soundTitleText, startPreviewButton, startRecordButton, startTalkButton, stopPreviewButton,
          stopRecordButton, stopTalkButton, trafficText);
    }
    // getResourceName turns the numeric ID into a readable resource name. It runs only after a
    // failed lookup, never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
