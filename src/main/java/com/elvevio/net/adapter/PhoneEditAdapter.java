/*
 * Binds an editable phone list whose rows show either a read-only number or an edit field,
 * depending on one adapter-wide editing flag. Typed numbers are stored in each BasicPhone's
 * temporary field through one text watcher per edit field; the watcher finds the current item
 * through the view's tag. The edit icon focuses the field and reports the click to the item-child
 * listener.
 */
package com.elvevio.net.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elvevio.net.R;
import com.elvevio.net.entity.basic.BasicPhone;

import market.lib.ui.adapter.RecyclerAdapter;
import market.lib.ui.viewholder.BaseViewHolder;

public class PhoneEditAdapter extends RecyclerAdapter<BasicPhone> {
    /**
     * Shared by all rows. setEditing only changes the flag, so rows switch mode only when they are
     * bound again.
     */
    private boolean isEditing;

    public PhoneEditAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_phone_edit;
    }

    @Override
    public void bindData(final int position, final BaseViewHolder holder, final BasicPhone item) {
        // The edit field's tag is the item the row shows now; its one watcher writes there.
        final EditText numberEdit = (EditText) holder.getView(R.id.et_item_phone_number);
        // This check must read the tag before the next line sets it; in the reverse order every
        // row would look watched and no watcher would ever be added.
        boolean watched = numberEdit.getTag() != null;
        // Setting the tag before the number is written means any watcher fired by that text change
        // stores into the newly bound item, not the row's previous one.
        numberEdit.setTag(item);
        holder.setText(R.id.tv_item_phone_name, item.getBasic_name());
        holder.setText(R.id.et_item_phone_number, item.getBasic_telphone());
        holder.setText(R.id.tv_item_phone_number, item.getBasic_telphone());
        if (isEditing) {
            holder.invisible(R.id.tv_item_phone_number);
            holder.visible(R.id.et_item_phone_number);
            EditText editText = (EditText) holder.getView(R.id.et_item_phone_number);
            editText.requestFocus();
            //将焦点移到最后
            editText.setSelection(editText.getText().length());
        } else {
            holder.visible(R.id.tv_item_phone_number);
            holder.gone(R.id.et_item_phone_number);
        }
        // In editing mode a disabled item still shows its edit field, but the field cannot be
        // edited.
        holder.enable(R.id.et_item_phone_number, !item.isDisable());
        holder.setOnClick(R.id.iv_item_phone_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = (EditText) holder.getView(R.id.et_item_phone_number);
                editText.requestFocus(View.FOCUS_RIGHT);
                editText.setSelection(editText.getText().toString().length());
                // The click is reported with the edit field's id, not the icon's.
                onItemChildClickListener.onItemChildClick(R.id.et_item_phone_number, item);
            }
        });

        // Typed text is trimmed and stored only through setPhoneNumberTmp. The number shown from
        // getBasic_telphone is not changed here. A recycled row keeps the watcher it already has.
        if (!watched) holder.addTextWatcher(R.id.et_item_phone_number, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ((BasicPhone) numberEdit.getTag()).setPhoneNumberTmp(editable.toString().trim());
            }
        });
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public boolean isEditing() {

        return isEditing;
    }
}
