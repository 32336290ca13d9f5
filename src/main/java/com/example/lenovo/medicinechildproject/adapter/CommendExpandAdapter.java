/*
 * Fills an ExpandableListView with product comments. Each group is one user comment with an
 * avatar, nickname, time and text, and its children are the replies in that comment's msg list.
 * Reply rows are styled by int_type: 2 is the user's own reply, 3 is a platform reply that also
 * passes taps to OnReplayClick, and any other type shows blank text. addTheReplyData appends a
 * reply to a group, creating the list when it is absent, and then refreshes the whole view.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CommentDetailBean;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情评论
 */

public class CommendExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference, so addTheReplyData changes the caller's beans in place.
     */
    private List<CommentDetailBean.DataBean.UserBean> commentBeanList;

    public CommendExpandAdapter(Context context, List<CommentDetailBean.DataBean.UserBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null msg list counts as zero children. For example, msg with 3 entries gives 3 reply
        // rows, while msg null or empty gives 0.
        return commentBeanList.get(groupPosition).getMsg() != null ? commentBeanList.get(groupPosition).getMsg().size() > 0 ? commentBeanList.get(groupPosition).getMsg().size() : 0 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Has no null check, so it depends on being asked only for positions below
        // getChildrenCount, which is 0 whenever msg is null.
        return commentBeanList.get(groupPosition).getMsg().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child positions into one id; hasStableIds
        // returning true tells the list to rely on these position-based ids.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // A new row gets its holder stored as the tag, and a recycled row takes its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandparent_view, parent, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // All four fields are set on every call, because a recycled convertView may still show
        // another group's comment.
        GlideUtils.getInstance().shop(commentBeanList.get(groupPosition).getHead_pic(), groupHolder.headPic, context);
        ControlUtil.setControlText(groupHolder.name, commentBeanList.get(groupPosition).getNickName());
        ControlUtil.setControlText(groupHolder.time, commentBeanList.get(groupPosition).getPubdate());
        ControlUtil.setControlText(groupHolder.describe, commentBeanList.get(groupPosition).getContent());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.expandchild, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // The listener and clickability are reset first, so a recycled row that once held a
        // platform reply is not tappable when it shows another type; setting the listener again
        // for type 3 makes it clickable.
        childHolder.child_content.setOnClickListener(null);
        childHolder.child_content.setClickable(false);
        // int_type is compared with 2 and then 3 through ObjectUtils.equals; any other value falls
        // through to empty text.
        if (ObjectUtils.equals(commentBeanList.get(groupPosition).getMsg().get(childPosition).getInt_type(), 2)) {
            ControlUtil.setControlText(childHolder.child_content, "我的回复: " + commentBeanList.get(groupPosition).getMsg().get(childPosition).getContent());
            childHolder.child_content.setTextColor(Color.parseColor("#333333"));
        } else if (ObjectUtils.equals(commentBeanList.get(groupPosition).getMsg().get(childPosition).getInt_type(), 3)) {
            ControlUtil.setControlText(childHolder.child_content, "平台回复:" + commentBeanList.get(groupPosition).getMsg().get(childPosition).getContent());
            childHolder.child_content.setTextColor(Color.parseColor("#FF6F61"));

            childHolder.child_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This adapter always passes true.
                    onReplayClick.onplayClick(true);
                }
            });

        } else {
            childHolder.child_content.setText("");
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Reply rows are not selectable, so only the platform reply's own listener reacts to a
        // tap.
        return false;
    }

    //添加回复数据
    public void addTheReplyData(CommentDetailBean.DataBean.UserBean.MsgBean replyDetailBean, int groupPosition) {
        // A null reply is rejected before any list changes; a groupPosition out of range throws
        // from get.
        if (replyDetailBean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        if (commentBeanList.get(groupPosition).getMsg() != null) {
            commentBeanList.get(groupPosition).getMsg().add(replyDetailBean);
            LogUtils.a(replyDetailBean.getContent());
            LogUtils.a(commentBeanList.get(groupPosition).getMsg().size());

        } else {//该组没有子回复评论
            // The new list is stored on the bean, so later replies to this group take the append
            // branch instead.
            List<CommentDetailBean.DataBean.UserBean.MsgBean> replyList = new ArrayList<>();
            replyList.add(replyDetailBean);
            commentBeanList.get(groupPosition).setMsg(replyList);
        }
        // A full refresh is used because the group's child count has changed.
        notifyDataSetChanged();

    }

    public class GroupHolder {
        private final TextView describe;
        private final TextView time;
        private final TextView name;
        private final CircleImageView headPic;

        public GroupHolder(final View view) {
            headPic = view.findViewById(R.id.expand_parent_headpic);
            name = view.findViewById(R.id.expand_parent_name);
            time = view.findViewById(R.id.expand_parent_time);
            describe = view.findViewById(R.id.comment_item_content);
        }
    }

    public class ChildHolder {
        private final TextView child_content;

        public ChildHolder(View view) {
            child_content = view.findViewById(R.id.reply_child_content);
        }
    }

    //平台回复点击的回调
    public OnReplayClick onReplayClick;

    //将申明的接口写为可set的
    public void setOnReplayClick(OnReplayClick onReplayClick) {
        // Needs to be called before a platform reply is tapped, because the click handler calls
        // onReplayClick directly.
        this.onReplayClick = onReplayClick;
    }

    //创建回复跳转的接口回调
    public interface OnReplayClick {
        /**
         * isReplay is always true when the call comes from getChildView.
         */
        void onplayClick(boolean isReplay);
    }

}
