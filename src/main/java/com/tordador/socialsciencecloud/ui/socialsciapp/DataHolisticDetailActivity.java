/*
 * Shows one data record passed in the intent, lets the user change its keywords and a one-to-five
 * star grade, and submits both through DataHolisticUpdatePresenter. The record's fields fill the
 * read-only views, and the grade string is turned into stars. Tapping the link opens it in the web
 * view route. On a successful update, showResult hands the level and keywords back to the caller
 * with RESULT_OK and closes the screen.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.BaseActivity;
import com.velroro.http.ResponseData;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.contract.DataHolisticUpdateContract;
import com.tordador.socialsciencecloud.data.cache.DataHolisticCache;
import com.tordador.socialsciencecloud.data.entity.DataHolistInfo;
import com.tordador.socialsciencecloud.model.SSAppModel;
import com.tordador.socialsciencecloud.presenter.DataHolisticUpdatePresenter;
import com.tordador.socialsciencecloud.ui.widget.RichTextD;

/**
 * 数据详情
 */
@Route(path = "/socialsciapp/dataholisticdetail")
public class DataHolisticDetailActivity extends BaseActivity implements DataHolisticUpdateContract.View {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_task_code)
    TextView tvTaskCode;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_source)
    TextView tvTaskSource;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_collect_time)
    TextView tvCollectTime;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.tv_commen_count)
    TextView tvCommenCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.srb_hot)
    SimpleRatingBar srbHot;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Stays null when the caller sent no "dataHolistInfo" extra; the views then stay empty and
     * submitting does nothing.
     */
    DataHolistInfo dataHolistInfo;
    DataHolisticUpdatePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_holistic_detail);
    }

    @Override
    protected void initUI() {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_arrow_white_left), null, null, null);

        tvRight.setText("提交");
        tvRight.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initData() {
        // Read on each creation from the launching intent, so the screen always starts from the
        // caller's copy, not from earlier edits.
        dataHolistInfo = getIntent().getParcelableExtra("dataHolistInfo");
        presenter = new DataHolisticUpdatePresenter(this, SSAppModel.newInstance());
        // Registered with the base activity alongside being kept here, because the submit click
        // and showResult both go through this field.
        addPresenter(presenter);

        if (dataHolistInfo != null) {
            tvTaskCode.setText(dataHolistInfo.taskName);
            tvTaskName.setText(dataHolistInfo.newsTitle);
            tvTaskSource.setText(dataHolistInfo.newsSource);
            tvLink.setText(dataHolistInfo.newsUrl);
            // The URL is also kept as the view's tag, which the link click reads instead of the
            // displayed text.
            tvLink.setTag(dataHolistInfo.newsUrl);
            tvType.setText(dataHolistInfo.newsType);
            tvReleaseTime.setText(dataHolistInfo.releaseTime);
            tvCollectTime.setText(dataHolistInfo.collectionTime);
            tvViewCount.setText(dataHolistInfo.pageView);
            // Appending "" turns the value into a String so setText shows it as text, e.g. 12 is
            // shown as "12".
            tvCommenCount.setText(dataHolistInfo.commentAmount + "");
            RichTextD.from(dataHolistInfo.newsContent).into(tvContent);
            etKeywords.setText(dataHolistInfo.newsKeyword);
            tvPerson.setText("");
            tvArea.setText("");

            // Grades map to stars one to one, e.g. "THIRD_LEVEL" gives 3 stars. Any other value
            // keeps the bar's current rating, as does a missing grade.
            switch (dataHolistInfo.newsGrade == null ? "" : dataHolistInfo.newsGrade) {
                case "FIRST_LEVEL":
                    srbHot.setRating(1f);
                    break;
                case "SECOND_LEVEL":
                    srbHot.setRating(2f);
                    break;
                case "THIRD_LEVEL":
                    srbHot.setRating(3f);
                    break;
                case "FOURTH_LEVEL":
                    srbHot.setRating(4f);
                    break;
                case "FIVE_LEVEL":
                    srbHot.setRating(5f);
                    break;
                default:

                    break;
            }

            // keep at least one star selected
            srbHot.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                    // Clearing the bar to zero snaps it back to one star. The setRating call fires
                    // this listener again with 1, which ends there, so the submitted rating is
                    // always between 1 and 5.
                    if (rating == 0.0f) {
                        srbHot.setRating(1f);
                    }
                }
            });
        }


    }

    /**
     * One handler for the back arrow, the link and the submit button, told apart by view id.
     */
    @OnClick({R.id.tv_left, R.id.tv_link, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left: {
                finish();
                break;
            }
            case R.id.tv_link: {
                // TextUtils.isEmpty also covers a null tag, so a record without a URL opens
                // nothing.
                if (!TextUtils.isEmpty((String) tvLink.getTag())) {
                    ARouter.getInstance()
                            .build("/socialsciencecloud/webview")
                            .withString("url", (String) tvLink.getTag())
                            .navigation();
                }
                break;
            }
            case R.id.tv_right: {
                // The level sent is looked up in DataHolisticCache.itemMap by the current star
                // value as a float, so the map's keys must match the ratings the bar can hold.
                // Keywords go out trimmed. Without a record there is nothing to update.
                if (dataHolistInfo != null) {
                    presenter.dataholisticUpdate(dataHolistInfo.id,
                            etKeywords.getText().toString().trim(),
                            DataHolisticCache.itemMap.get(srbHot.getRating()));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs once the update succeeds. The level is looked up again from the current stars, so it
     * matches what was sent unless the bar changed in the meantime.
     */
    @Override
    public void showResult(ResponseData data) {
        Intent intent = new Intent();
        intent.putExtra("LEVEL", DataHolisticCache.itemMap.get(srbHot.getRating()));
        intent.putExtra("KEYWORDS", etKeywords.getText().toString());
        // showError is used here only to display the success message.
        showError("操作成功");
        // The result must be set before finish, or the caller gets no LEVEL or KEYWORDS.
        setResult(RESULT_OK, intent);
        finish();
    }
}
