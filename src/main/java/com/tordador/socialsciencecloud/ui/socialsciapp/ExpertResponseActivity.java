/*
 * Expert response screen built on FocusResponseDetailActivity. It loads the focus-response detail
 * for the "id" extra, lets the expert record voice clips that arrive as VoiceEvents and join the
 * inherited adapter's list, and then submits feedback. Submission checks the text, uploads every
 * clip through UserModel.uploadFiles, and passes the returned attachment string to
 * ExpertResponsePresenter. With no clips the upload is skipped. The EventBus registration made in
 * initUI is undone in onDestroy.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.dalravik.AudioManager;
import com.google.gson.reflect.TypeToken;
import com.velroro.http.JsonCallback;
import com.velroro.http.ResponseData;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.ExpertResponseContract;
import com.tordador.socialsciencecloud.data.Constant;
import com.tordador.socialsciencecloud.data.event.VoiceEvent;
import com.tordador.socialsciencecloud.data.info.AttachInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.model.UserModel;
import com.tordador.socialsciencecloud.presenter.ExpertResponsePresenter;
import com.tordador.socialsciencecloud.ui.VoiceRecorde;
import com.tordador.socialsciencecloud.ui.widget.RecordVoiceWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 专家响应：按住说话录语音（列表中可播放），填写反馈与是否回应；提交时先上传语音，
 * 再把返回的附件串随反馈一起保存。
 */
@Route(path = "/socialsciapp/expertresponse")
public class ExpertResponseActivity extends FocusResponseDetailActivity implements ExpertResponseContract.View {

    @BindView(R.id.rl_attach)
    RecyclerView rlAttach;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.cb_back)
    CheckBox cbBack;

    private String id;
    private VoiceRecorde voiceRecorde;
    private ExpertResponsePresenter expertPresenter;

    @Override
    protected void initUI() {
        super.initUI();
        id = getIntent().getStringExtra("id");
        llExpert.setVisibility(View.VISIBLE);
        rlAttach.setLayoutManager(new LinearLayoutManager(this));
        // The inherited adapter backs both the attachment list shown here and the upload list
        // built on submit.
        rlAttach.setAdapter(adapter);
        voiceRecorde = new VoiceRecorde(new RecordVoiceWindow(this, getWindow().getDecorView()));
        // Registered here and unregistered in onDestroy, so onVoice receives events only while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        expertPresenter = new ExpertResponsePresenter(this, SSAppModel.newInstance());
        addPresenter(expertPresenter);
        presenter.viewExpertResponseFocusResponseDetail(id);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 录好的语音加入附件列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoice(VoiceEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, where adapter updates are made.
        // Each clip is appended at the end as a new AttachInfo with the event's file name and
        // time.
        adapter.insertData(adapter.getItemCount(), Collections.singletonList(new AttachInfo(false, event.fileName, event.time)));
    }

    @OnClick({R.id.btn_record, R.id.btn_submit})
    public void onExpertClicked(View view) {
        if (view.getId() == R.id.btn_record) {
            // Recording starts only after the audio permission is granted. A denial shows a hint
            // and records nothing.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constant.AUDIO_PERMISSION, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    voiceRecorde.startVoice();
                }

                @Override
                public void onDenied(String permission) {
                    showError("请为应用开启录音权限");
                }
            });
            // This return keeps a record tap from falling through to submission.
            return;
        }
        if (etFeedback.getText().toString().trim().isEmpty()) {
            showError("请填写反馈内容");
            return;
        }
        List<String> paths = new ArrayList<>();
        // AudioManager turns each adapter entry's nativeFileName into a local path, so every
        // listed clip is uploaded, one path per clip.
        for (AttachInfo info : adapter.getData()) {
            paths.add(AudioManager.newInstance().getAudioPath(info.nativeFileName));
        }
        // With no clips, submit runs at once with an empty attachment string and no upload.
        if (paths.isEmpty()) {
            submit("");
            return;
        }
        UserModel.newInstance().uploadFiles(paths, new JsonCallback<ResponseData<String>>(new TypeToken<ResponseData<String>>() {
        }) {
            @Override
            public void onStart() {
                showProgress("语音上传中");
            }

            @Override
            public void onFinish() {
                hideProgress();
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // A response can arrive and still report failure; only a success passes the
                // returned string on to submit.
                if (data.isSuccess()) {
                    submit(data.getData());
                } else {
                    showError(data.getMessage());
                }
            }

            @Override
            protected void onError(int errcode, String errmsg) {
                // On an error, errmsg is shown and nothing is submitted, so the entered feedback
                // stays for a retry.
                showError(errmsg);
            }
        });
    }

    /** 附件串为上传返回的文件 id（以 @{hy} 连接） */
    private void submit(String attachStr) {
        // The back flag is "1" when cb_back is checked, else "0". The feedback is read again and
        // trimmed here, so edits made during the upload are included.
        expertPresenter.expertResponse(id, cbBack.isChecked() ? "1" : "0", etFeedback.getText().toString().trim(), attachStr);
    }

    @Override
    public void showResult(ResponseData data) {
        Toasts.showShort(this, "反馈已提交");
        finish();
    }
}
