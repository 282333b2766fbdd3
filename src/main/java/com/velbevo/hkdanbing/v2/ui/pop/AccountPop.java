/*
 * Attached popup that lists saved accounts; tapping one passes it to the callback and closes the
 * popup. onCreate fills the list from AccountHelper once and sizes it to its rows, and
 * getPopupWidth makes the popup slightly narrower than the width the caller passed in.
 */
package com.velbevo.hkdanbing.v2.ui.pop;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.velbevo.core.common.Function;
import com.velbevo.hkdanbing.R;
import com.velbevo.hkdanbing.bean.AccountBean;
import com.velbevo.hkdanbing.common.BaseApp;
import com.velbevo.hkdanbing.helper.ui.AccountHelper;

import java.util.List;

public class AccountPop extends AttachPopupView {
    private final Function.Fun1<AccountBean> call;
    private final int popWidth;

    /**
     * width is taken as pixels, since 10dp in pixels is subtracted from it; call may be null, in
     * which case a tap only closes the popup.
     */
    public AccountPop(@NonNull Context context, int width, Function.Fun1<AccountBean> call) {
        super(context);
        this.popWidth = width;
        this.call = call;
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        final AccountAdapter accountAdapter = new AccountAdapter();
        recycler.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            final AccountBean item = accountAdapter.getItem(position);
            if (call != null) {
                call.apply(item);
            }
            dismiss();
        });
        final List<AccountBean> accounts = AccountHelper.getInstance().getAccounts();
        accountAdapter.setNewInstance(accounts);
        final int dp35 = BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.core_dp35);
        final ViewGroup.LayoutParams layoutParams = recycler.getLayoutParams();
        // Height is one 35dp row per account. If 35dp is 105px, 3 accounts give 315px and 8
        // accounts are held to 525px; with no accounts the list gets height 0.
        final int height = accounts.size() * dp35;
        // at most five rows are shown, the rest scrolls
        layoutParams.height = accounts.size() > 5 ? dp35 * 5 : height;
        recycler.setLayoutParams(layoutParams);
    }

    @Override
    protected int getPopupWidth() {
        // Subtracts 10dp from the given width, e.g. at 3x density a 1000px width gives 970px.
        return popWidth - BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.core_dp10);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_account_list;
    }

    /**
     * Each row shows only the account name returned by getAccount.
     */
    private static class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {
        public AccountAdapter() {
            super(R.layout.item_account_name);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AccountBean item) {
            holder.setText(R.id.name, item.getAccount());
        }
    }
}
