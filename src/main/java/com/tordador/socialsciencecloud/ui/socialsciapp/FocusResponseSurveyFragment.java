/*
 * Lays out a survey screen with fixed content: a circular progress bar animated to 75.6 and three
 * RecyclerViews, two vertical and one horizontal, each with its own adapter and divider. All setup
 * happens in intView. lazyLoad is empty, so this fragment requests no data, and each adapter is
 * built from the activity context alone.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.androidcustomview.widget.CircleProgressBarView;
import com.velroro.LazyLoadFragment;
import com.velroro.ui.widget.DividerItemDecoration;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.MediaPlatformInfluenceAdapter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.MediaPlatformParAdapter;
import com.tordador.socialsciencecloud.ui.socialsciapp.adapter.SurveyEventCateAdapter;

public class FocusResponseSurveyFragment extends LazyLoadFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cpb)
    CircleProgressBarView cpb;
    @BindView(R.id.rl_media_platform)
    RecyclerView rlMediaPlatform;
    @BindView(R.id.tv_rel_all)
    TextView tvRelAll;
    @BindView(R.id.tv_rel_cate)
    TextView tvRelCate;
    /**
     * Kept in fields so these adapters can be reached after setup. The media-platform adapter is
     * not kept.
     */
    SurveyEventCateAdapter surveyEventCateAdapter;
    @BindView(R.id.rl_cate_event)
    RecyclerView rlCateEvent;
    @BindView(R.id.rl_media_par)
    RecyclerView rlMediaPar;
    MediaPlatformParAdapter platformParAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public FocusResponseSurveyFragment() {
    }


    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static FocusResponseSurveyFragment newInstance() {
        return new FocusResponseSurveyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_focus_response_survey, container, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void intView(View laView) {
        // Progress is set to a constant with animation, not computed from any data.
        cpb.setProgressWithAnimation(75.6f);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlMediaPlatform.setLayoutManager(linearLayoutManager);
        rlMediaPlatform.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_media_platform_influnce_decoration)));
        rlMediaPlatform.setAdapter(new MediaPlatformInfluenceAdapter(getActivity()));

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rlCateEvent.setLayoutManager(linearLayoutManager1);
        rlCateEvent.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_media_platform_influnce_decoration)));
        rlCateEvent.setAdapter(surveyEventCateAdapter = new SurveyEventCateAdapter(getActivity()));
        // Turns off nested scrolling for this list, so its scrolls are not passed to a
        // nested-scrolling parent.
        rlCateEvent.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        // This is the only horizontal list, so its divider uses the horizontal orientation and a
        // separate drawable.
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlMediaPar.setLayoutManager(linearLayoutManager2);
        rlMediaPar.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_item_media_platform_par_decoration)));
        rlMediaPar.setAdapter(platformParAdapter = new MediaPlatformParAdapter(getActivity()));
    }
}
