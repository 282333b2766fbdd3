/*
 * Binds include_home_menu into typed fields for a LinearLayout cl, a plain View menuMark and
 * twelve HomeMenuView entries under a RelativeLayout root. bind checks all fourteen children
 * beneath the root one at a time, in alphabetical order of id. It throws a NullPointerException
 * naming the first one absent, so a binding is never returned with some entries unset. Both
 * inflate overloads inflate the same layout and finish in bind.
 */
package com.velbevo.hkdanbing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.widgets.HomeMenuView;

/**
 * Binding for include_home_menu, the grid of home menu entries. It is bound from the include
 * in fragment_main_home, whose id replaces the root's own.
 */
public final class IncludeHomeMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final HomeMenuView danBing;

  @NonNull
  public final HomeMenuView laJiFenLei;

  /**
   * Typed as View, so callers get only the base View API and must cast for anything more specific.
   */
  @NonNull
  public final View menuMark;

  @NonNull
  public final HomeMenuView neiLao;

  @NonNull
  public final HomeMenuView senLin;

  @NonNull
  public final HomeMenuView shuiHuanJing;

  @NonNull
  public final HomeMenuView shuiLi;

  @NonNull
  public final HomeMenuView tianKong;

  @NonNull
  public final HomeMenuView weiHua;

  @NonNull
  public final HomeMenuView yangChen;

  @NonNull
  public final HomeMenuView yingYan;

  @NonNull
  public final HomeMenuView zhongDianChangSuo;

  @NonNull
  public final HomeMenuView zhongDianDaChe;

  /**
   * Private and called once, at the end of bind, after all fourteen lookups returned non-null
   * views; adding a field means adding a lookup there too.
   */
  private IncludeHomeMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cl,
      @NonNull HomeMenuView danBing, @NonNull HomeMenuView laJiFenLei, @NonNull View menuMark,
      @NonNull HomeMenuView neiLao, @NonNull HomeMenuView senLin,
      @NonNull HomeMenuView shuiHuanJing, @NonNull HomeMenuView shuiLi,
      @NonNull HomeMenuView tianKong, @NonNull HomeMenuView weiHua, @NonNull HomeMenuView yangChen,
      @NonNull HomeMenuView yingYan, @NonNull HomeMenuView zhongDianChangSuo,
      @NonNull HomeMenuView zhongDianDaChe) {
    this.rootView = rootView;
    this.cl = cl;
    this.danBing = danBing;
    this.laJiFenLei = laJiFenLei;
    this.menuMark = menuMark;
    this.neiLao = neiLao;
    this.senLin = senLin;
    this.shuiHuanJing = shuiHuanJing;
    this.shuiLi = shuiLi;
    this.tianKong = tianKong;
    this.weiHua = weiHua;
    this.yangChen = yangChen;
    this.yingYan = yingYan;
    this.zhongDianChangSuo = zhongDianChangSuo;
    this.zhongDianDaChe = zhongDianDaChe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance bind received, typed covariantly so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent true relies on addView and so on a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind serves both inflate paths as well as existing views, so its checks apply to every way a
    // binding is made.
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups follow alphabetical id order; with yang_chen and dan_bing both missing, the
      // exception names dan_bing, second of fourteen, before yang_chen, eleventh.
      id = R.id.cl;
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.dan_bing;
      HomeMenuView danBing = ViewBindings.findChildViewById(rootView, id);
      if (danBing == null) {
        break missingId;
      }

      id = R.id.la_ji_fen_lei;
      HomeMenuView laJiFenLei = ViewBindings.findChildViewById(rootView, id);
      if (laJiFenLei == null) {
        break missingId;
      }

      // menu_mark is required like the menu entries; its absence aborts the bind even though it is
      // not a HomeMenuView.
      id = R.id.menu_mark;
      View menuMark = ViewBindings.findChildViewById(rootView, id);
      if (menuMark == null) {
        break missingId;
      }

      id = R.id.nei_lao;
      HomeMenuView neiLao = ViewBindings.findChildViewById(rootView, id);
      if (neiLao == null) {
        break missingId;
      }

      id = R.id.sen_lin;
      HomeMenuView senLin = ViewBindings.findChildViewById(rootView, id);
      if (senLin == null) {
        break missingId;
      }

      id = R.id.shui_huan_jing;
      HomeMenuView shuiHuanJing = ViewBindings.findChildViewById(rootView, id);
      if (shuiHuanJing == null) {
        break missingId;
      }

      id = R.id.shui_li;
      HomeMenuView shuiLi = ViewBindings.findChildViewById(rootView, id);
      if (shuiLi == null) {
        break missingId;
      }

      id = R.id.tian_kong;
      HomeMenuView tianKong = ViewBindings.findChildViewById(rootView, id);
      if (tianKong == null) {
        break missingId;
      }

      id = R.id.wei_hua;
      HomeMenuView weiHua = ViewBindings.findChildViewById(rootView, id);
      if (weiHua == null) {
        break missingId;
      }

      id = R.id.yang_chen;
      HomeMenuView yangChen = ViewBindings.findChildViewById(rootView, id);
      if (yangChen == null) {
        break missingId;
      }

      id = R.id.ying_yan;
      HomeMenuView yingYan = ViewBindings.findChildViewById(rootView, id);
      if (yingYan == null) {
        break missingId;
      }

      id = R.id.zhong_dian_chang_suo;
      HomeMenuView zhongDianChangSuo = ViewBindings.findChildViewById(rootView, id);
      if (zhongDianChangSuo == null) {
        break missingId;
      }

      id = R.id.zhong_dian_da_che;
      HomeMenuView zhongDianDaChe = ViewBindings.findChildViewById(rootView, id);
      if (zhongDianDaChe == null) {
        break missingId;
      }

      // The cast requires include_home_menu's root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new IncludeHomeMenuBinding((RelativeLayout) rootView, cl, danBing, laJiFenLei,
          menuMark, neiLao, senLin, shuiHuanJing, shuiLi, tianKong, weiHua, yangChen, yingYan,
          zhongDianChangSuo, zhongDianDaChe);
    }
    // getResourceName turns the failed id into its full name, such as package:id/shui_li, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
