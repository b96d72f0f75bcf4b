/*
 * Renders the address list rows and recycles row views through a ViewHolder kept in each view's
 * tag. It turns taps and long presses into AddressMsg events published for other components to
 * handle. It keeps the selected address id, which marks one row, and an origin string, which
 * decides whether long press is handled. setDefalt, delete and setAddress change the backing list
 * or the selection, then call notifyDataSetChanged to redraw.
 */
package com.pritefen.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.event.msg.AddressMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;

import java.util.List;

public class AddressAdapter extends AbstractAdapter<RespAddressListEntity.AddressEntity> {

    /**
     * Id of the row that shows the rlSelect marker. It is set by the constructor, by setAddress
     * and by a row tap. A null value matches only rows whose addressId is also null.
     */
    private String mSelectAddressID;
    /**
     * Origin tag. The values "from_order" and "from_car" turn off the long-press action.
     */
    private String mFrom;
    public AddressAdapter(Context context, List<RespAddressListEntity.AddressEntity> dataSet,String selectAddressID,String from) {
        super(context, dataSet);
        mSelectAddressID = selectAddressID;
        mFrom = from;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // Inflates only when there is no recycled view; otherwise it reuses the holder stored in
        // the view's tag.
        if(null == convertView){
            convertView = inflater.inflate(R.layout.item_address_manager,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final RespAddressListEntity.AddressEntity entity = getItem(position);

        // When the flag is true, the row is covered by a mask and an exceed label, and tapping it
        // shows a toast instead of changing the selection.
        final boolean selectFlag = BusinessUtils.addressSelectFlag(entity.selectFlag);
        if (selectFlag) {
            viewHolder.viewMask.setVisibility(View.VISIBLE);
            viewHolder.tvLocationExceed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewMask.setVisibility(View.GONE);
            viewHolder.tvLocationExceed.setVisibility(View.GONE);
        }

        viewHolder.tvName.setText(StringUtils.nickNames(entity.recipient));
        viewHolder.tvPhone.setText(entity.tel);
        // The four address parts are joined directly with no separators between them.
        viewHolder.tvContent.setText(entity.provinceName + entity.cityName + entity.districtName + entity.address);

        // Each visibility is set in both branches because a recycled row still has the state of
        // the address it showed before.
        if(!TextUtils.isEmpty(entity.typeName)){
            viewHolder.tvTag.setText(entity.typeName);
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        if (TextUtils.equals(mSelectAddressID, entity.addressId)) {
            viewHolder.rlSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlSelect.setVisibility(View.GONE);
        }

        if(BusinessUtils.isAddressDefault(entity.defaultAddress)){
            viewHolder.tvDefaultStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDefaultStatus.setVisibility(View.GONE);
        }

        if (TextUtils.equals("from_order", mFrom)){

        } else {

        }

        viewHolder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(BusinessUtils.isAddressDefault(entity.defaultAddress)){
                    return;
                }
            }
        });

        // Each listener captures this call's final entity, so it is replaced whenever the row is
        // rebound to another address. Taps on the current default address are ignored.
        viewHolder.ivDefalt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                /**
                 * 界面是默认地址
                 * 则不点击任何事件
                 */
                if(BusinessUtils.isAddressDefault(entity.defaultAddress)){
                    return;
                }

                /**
                 * 设置为默认地址
                 */
                new AddressMsg(4,entity,AddressMsg.FROM_EDIT).publish();
            }
        });
        // Publishes the row's entity in an AddressMsg tagged FROM_EDIT. Unlike the default and
        // long-press actions, it has no condition.
        viewHolder.ibEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 编辑地址
                 */
                new AddressMsg(3,entity,AddressMsg.FROM_EDIT).publish();
            }
        });
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 切换地址
                 */
                if (selectFlag) {
                    ToastUtils.showToast(R.string.location_exceed);
                }else{
                    // The selection is updated locally before the message is published. No
                    // notifyDataSetChanged runs here, so the rlSelect markers change only on the
                    // next rebind.
                    mSelectAddressID = entity.addressId;
                    new AddressMsg(5, entity, AddressMsg.FROM_EDIT).publish();
                }
            }
        });
        viewHolder.rlLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                /**
                 * 从个人中心进入
                 * 则显示删除功能
                 */
                if(TextUtils.equals("from_order",mFrom) || TextUtils.equals("from_car",mFrom)){
                    // Returning false leaves the long press unconsumed, so Android also delivers
                    // the ordinary click on release in this branch.
                    return false;
                }
                // Any other origin, including null, publishes a message for this row and consumes
                // the long press.
                new AddressMsg(2,entity,AddressMsg.FROM_EDIT).publish();
                return true;
            }
        });

        return convertView;
    }



    /**
     * Marks each row whose id matches as default (1) and every other row as not default (0). For
     * ids a, b, c with addressID b, the result is 0, 1, 0; an unknown id leaves every row at 0.
     */
    public void setDefalt(String addressID){
        for (RespAddressListEntity.AddressEntity entity : dataSetReference) {
            if(TextUtils.equals(addressID,entity.addressId)){
                entity.defaultAddress = 1;
            } else {
                entity.defaultAddress = 0;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Scans the whole list, and if several rows share the id, only the last match is removed. An
     * unknown id leaves the list unchanged but still redraws.
     */
    public void delete(String addressID){
        RespAddressListEntity.AddressEntity entity = null;

        for (RespAddressListEntity.AddressEntity entityTemp: dataSetReference) {
            if(TextUtils.equals(addressID,entityTemp.addressId)){
                entity = entityTemp;
            }
        }

        if(null != entity){
            dataSetReference.remove(entity);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the last row whose id equals the current selection, or null when no row matches.
     */
    public RespAddressListEntity.AddressEntity getSelect(){

        RespAddressListEntity.AddressEntity entity = null;

        for (RespAddressListEntity.AddressEntity entityTemp: dataSetReference) {
            if(TextUtils.equals(mSelectAddressID,entityTemp.addressId)){
                entity = entityTemp;
            }
        }

        return entity;
    }

    /**
     * Changes the selection from outside and redraws, which moves the rlSelect marker without
     * publishing any message.
     */
    public void setAddress(String addressID) {
        mSelectAddressID = addressID;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by the generated binding through ButterKnife.bind, and one holder is
     * cached per row view.
     */
    static class ViewHolder{
        TextView tvName;
        TextView tvPhone;
        TextView tvTag;
        TextView tvContent;
        TextView tvDefault;
        LinearLayout liDefalt;
        ImageView ibEdit;
        ImageView ibClear;
        RelativeLayout rlLayout;
        ImageView ivDefalt;
        View viewMask;
        TextView tvLocationExceed;
        ImageView ivSelect;
        TextView tvDefaultStatus;
        RelativeLayout rlSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
