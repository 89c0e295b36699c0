/*
 * Lists attachments and reacts to taps. .spx voice notes play or stop in place, and image files
 * open in the full-screen viewer by their server URL. Playback state lives in each AttachInfo's
 * isPlaying flag; open sets it, the player callbacks clear it, and each change is followed by a
 * full list refresh. A voice note not yet on disk is downloaded first, and open is called again
 * when the download finishes.
 */
package com.tordador.socialsciencecloud.ui.socialsciapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalravik.AudioConfig;
import com.dalravik.AudioManager;
import com.dalravik.SpeexPlayerListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.velroro.ImageViewActivity;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.velroro.utils.Toasts;
import com.tordador.socialsciencecloud.R;
import com.tordador.socialsciencecloud.data.api.HostConfig;
import com.tordador.socialsciencecloud.data.info.AttachInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 附件列表：语音（.spx）点击播放、再点停止，服务器上的语音先下载到录音目录；图片点击查看大图。
 */
public class AttachListAdapter extends BaseRecyclerAdapter<AttachInfo, AttachListAdapter.ViewHolder> implements SpeexPlayerListener {

    /**
     * Bound to the main looper so callbacks arriving on other threads can update the list and show
     * toasts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AttachListAdapter(Context mContext) {
        super(mContext);
        setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onViewClick(View v, int position) {
                open(getItem(position));
            }

            @Override
            public void onViewLongClick(View v, int position) {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AttachInfo info = getItem(position);
        if (isVoice(info)) {
            // Voice rows show the length with a ″ mark plus the play state; length 5 while playing
            // reads "语音 5″  播放中…".
            holder.tvAttachName.setText("语音 " + info.length + "″" + (info.isPlaying ? "  播放中…" : "  点击播放"));
        } else {
            // Falls back to name when file_name is missing.
            holder.tvAttachName.setText(info.file_name != null ? info.file_name : info.name);
        }
    }

    /** 本地录音用 nativeFileName，服务器附件用其存储名 */
    public static String fileName(AttachInfo info) {
        return info.nativeFileName != null ? info.nativeFileName : info.name;
    }

    private static boolean isVoice(AttachInfo info) {
        // Voice is decided by the .spx suffix of the local or stored name, not by the extension
        // field.
        return fileName(info) != null && fileName(info).endsWith(".spx");
    }

    private void open(final AttachInfo info) {
        final AudioManager am = AudioManager.newInstance();
        if (!isVoice(info)) {
            // String.valueOf turns a null extension into "null", which matches no image type; dots
            // are removed, so ".PNG" becomes "png" and matches.
            String ext = String.valueOf(info.extension).toLowerCase();
            if (Arrays.asList("jpg", "jpeg", "png", "gif", "bmp").contains(ext.replace(".", ""))) {
                // The viewer gets a one-item list built from the attachment id and starts at index
                // 0.
                ImageViewActivity.startActivity(mContext, new ArrayList<>(Arrays.asList(HostConfig.getHost() + HostConfig.ATTACH_URL + info.id)), 0);
            }
        } else if (info.isPlaying) {
            // The flag is not cleared here; that is left to the player callbacks.
            am.stopAudioPlayer(fileName(info), this);
        } else if (new File(am.getAudioPath(fileName(info))).exists()) {
            // The flag is set and the list refreshed before playback starts, so the row shows its
            // playing state at once.
            info.isPlaying = true;
            notifyDataSetChanged();
            am.speexAudioPlayer(fileName(info), this);
        } else {
            String url = HostConfig.getHost() + HostConfig.ATTACH_URL + info.id;
            // Saved under fileName(info), the same name the existence check above looks up.
            OkDownload.getInstance().request(url, OkGo.get(url)).folder(AudioConfig.SDCardRoot + AudioConfig.AUDIO)
                    .fileName(fileName(info)).save().register(new DownloadListener(url) {
                @Override
                public void onStart(Progress progress) {
                }

                @Override
                public void onProgress(Progress progress) {
                }

                @Override
                public void onError(Progress progress) {
                    // A failed download goes through the player error path, which clears the flag
                    // and shows a toast.
                    speexPlayerError(fileName(info), "语音下载失败");
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // Re-enters open on the main thread so the existence check runs again with the
                    // downloaded file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            open(info);
                        }
                    });
                }

                @Override
                public void onRemove(Progress progress) {
                }
            }).restart();
        }
    }

    /** 播放结束或出错都在播放线程回调，回到主线程更新列表 */
    @Override
    public void speexPlayerOver(final String fileName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AttachInfo info : getData()) {
                    // The reported name is matched by suffix, so a full path still matches the
                    // bare file name; every matching row is reset.
                    if (fileName.endsWith(fileName(info))) info.isPlaying = false;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void speexPlayerError(String fileName, final String msg) {
        // Clearing the flag is posted before the toast, so both run on the main thread in that
        // order.
        speexPlayerOver(fileName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toasts.showShort(mContext, msg);
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_attach_name)
        TextView tvAttachName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
