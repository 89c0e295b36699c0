/*
 * Builds the pages of an expandable pager, one page per IrEventExpertInfo. Each page shows an
 * expert's name, department, rank, profession, feedback and phone, plus an optional vertical list
 * of attachments. The ButterKnife fields are re-bound to every newly inflated page, so they hold
 * that page's views only while its instantiateItem call runs.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.info.IrEventExpertInfo;
import com.telenav.expandablepager.adapter.ExpandablePagerAdapter;

import java.util.List;

public class ExpertAdapter extends ExpandablePagerAdapter<IrEventExpertInfo> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_voice)
    RecyclerView rlVoice;
    AttachListAdapter adapter;

    public ExpertAdapter(List<IrEventExpertInfo> itemDetailList, AttachListAdapter adapter) {
        super(itemDetailList);
        this.adapter = adapter;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        final ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_expert_response, viewGroup, false);
        // The page fills its parent in both directions, replacing the params that inflate gave it
        // from the parent.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        // Name X with department Y shows as "X(Y)"; a null field appears as the text "null"
        // because of string concatenation.
        tvName.setText(items.get(position).name + "(" + items.get(position).dept + ")");
        // Rank and profession are separated by two spaces, so rank R and profession P read "R  P".
        tvCareer.setText(items.get(position).rank + "  " + items.get(position).profession);
        tvContent.setText(items.get(position).feedback);
        tvPhone.setText(items.get(position).phone);
        // With a null or empty attachment list, the RecyclerView gets no adapter or layout manager
        // and stays blank.
        if (items.get(position).attrlist != null && !items.get(position).attrlist.isEmpty()) {
            // Each page gets its own AttachListAdapter: the pager builds neighbouring pages too.
            AttachListAdapter adapter = new AttachListAdapter(viewGroup.getContext());
            rlVoice.setAdapter(adapter);
            adapter.loadData(items.get(position).attrlist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(viewGroup.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rlVoice.setLayoutManager(linearLayoutManager);
        }
        // The base adapter's attach receives the built page, and its result is the key that
        // instantiateItem returns to the pager.
        return attach(viewGroup, view, position);
    }
}
