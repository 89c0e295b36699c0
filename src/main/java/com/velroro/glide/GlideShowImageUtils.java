/*
 * Loads a network image into an ImageView with Glide, sending the saved token as a request header.
 * The given default drawable shows while loading, on failure, or at once when there is no address.
 */
package com.velroro.glide;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.StringSignature;
import com.velroro.http.HttpUtils;

/**
 * Glide 加载网络图片（带上保存的token），加载中与失败时显示默认图。
 */
public class GlideShowImageUtils {

    public static void displayNativeImage(Context context, String url, ImageView imageView, int defaultResId) {
        // A null or empty url never reaches Glide, and the default drawable is set directly.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultResId);
            return;
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(HttpUtils.TOKEN, HttpUtils.getToken()).build());
        // Cached per token: an address such as the QR code's answers for whoever is signed in.
        Glide.with(context).load(glideUrl).signature(new StringSignature(HttpUtils.getToken()))
                .placeholder(defaultResId).error(defaultResId).into(imageView);
    }
}
