/*
 * Horizontal strip listing an event's users. Each constructor inflates and binds the layout.
 * addData appends one HorizontalListItemView per User, tagged with that User, ahead of the
 * container's last two children.
 */
package com.selviNor.selviNor.application.events.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviNor.selviNor.R;
import com.selviNor.selviNor.application.common.view.list.HorizontalListView.HorizontalListItemView;
import com.selviNor.selviNor.domain.user.User;

import java.util.LinkedList;
import java.util.List;

public class HorizontalEventUserListView extends LinearLayout {

    @BindView(R.id.horizontal_list_view_container)
    LinearLayout container;

    /**
     * Counts the calls that reach the add step. While it is 1, an empty list hides the strip;
     * after that, an empty list only makes the strip visible with nothing added.
     */
    private int page = 1;

    public HorizontalEventUserListView(Context context) {
        super(context);
        initView();
    }


    public HorizontalEventUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public HorizontalEventUserListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.event_event_users_horizontal_view, this);
        ButterKnife.bind(this);
    }

    public void addData(List<User> user) {

        if(user==null || (user.size()==0 && page==1)) {
            this.setVisibility(GONE);
            return;
        }

        List<HorizontalListItemView> items= new LinkedList<>();
        for(User u:user){
            String imageURL=u.getPictureURL();
            String name=u.getName()+" "+u.getSurname();
            HorizontalListItemView v = new HorizontalListItemView(getContext());
            v.bind(imageURL,name);
            v.setTag(u);
            items.add(v);
        }


        page++;
        this.setVisibility(VISIBLE);

        if(items!=null){
            for (View view : items) {
                container.addView(view, getNewLastPositionItem());
            }
        }
    }

    /**
     * Using childCount - 2 keeps the last two children at the end. With 2 children the first item
     * goes to index 0; with 3 the next goes to index 1, so items stay in list order.
     */
    private int getNewLastPositionItem() {
        return container.getChildCount() - 2;
    }

}
