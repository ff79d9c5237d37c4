/*
 * Serves the picture selector's ImageEngine calls by routing each request through Glide. One
 * shared instance comes from createGlideEngine, since the constructor is private. The two
 * long-image loaders decode a bitmap and then pick between a plain ImageView and a
 * SubsamplingScaleImageView by the bitmap's proportions, showing one and hiding the other. Folder
 * and grid thumbnails are fetched at a fixed size, center-cropped and show a placeholder while
 * loading.
 */
package mira.fertilitytracker.android_us.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import mira.fertilitytracker.android_us.R;

public class GlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and returned to every later caller.
     */
    private static GlideEngine instance;
	/**
	 * 加载图片
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	@Override
	public void loadImage(Context context, String url, ImageView imageView) {
		// Glide.with(context) ties the request to that context's lifecycle, and into(imageView)
		// sizes it to the view.
		Glide.with(context).load(url).into(imageView);
	}

	/**
	 * 有长图加载功能
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 * @param longImageView
     * @param callback 图片加载库的回调
	 */

	@Override
	public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
		// Loads as a Bitmap so its width and height can be tested before a view is chosen. The
		// callback, when present, shows loading at start and hides it on failure or when
		// setResource runs.
		Glide.with(context)
				.asBitmap()
				.load(url)
				.into(new ImageViewTarget<Bitmap>(imageView) {
					@Override
					public void onLoadStarted(Drawable placeholder) {
						super.onLoadStarted(placeholder);
						if (callback != null) callback.onShowLoading();
					}

					@Override
					public void onLoadFailed(Drawable errorDrawable) {
						super.onLoadFailed(errorDrawable);
						if (callback != null) callback.onHideLoading();
					}

					@Override
					protected void setResource(Bitmap resource) {
						if (callback != null) {
							callback.onHideLoading();
						}
						// Glide's ImageViewTarget may call this with null, for example when a load
						// starts or is cleared. In that case both views keep their visibility and
						// content.
						if (resource != null) {
							// MediaUtils.isLongImg decides from the two dimensions, and exactly
							// one of the two views is left visible.
							boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
							longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
							imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);

							if (isLongImg) {
								// 加载长图
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								// The long view gets quick scale, zoom and pan plus a 100 ms
								// double-tap zoom, then takes the decoded bitmap as its source.
								longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								// 普通图片
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
	}

	/**
	 * 有长图加载功能
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 * @param longImageView
	 */

	@Override
	public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
		// Same view choice as the callback variant above, but without loading notifications.
		Glide.with(context)
				.asBitmap()
				.load(url)
				.into(new ImageViewTarget<Bitmap>(imageView) {
					@Override
					protected void setResource(Bitmap resource) {
						if (resource != null) {
							boolean isLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
							longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
							imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);

							if (isLongImg) {
								// 加载长图
								longImageView.setQuickScaleEnabled(true);
								longImageView.setZoomEnabled(true);
								longImageView.setPanEnabled(true);
								longImageView.setDoubleTapZoomDuration(100);
								longImageView.setMinimumScaleType(2);
								longImageView.setDoubleTapZoomDpi(2);
								longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
							} else {
								// 普通图片
								imageView.setImageBitmap(resource);
							}
						}
					}
				});
	}

	/**
	 * 加载相册目录
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	@Override
	public void loadFolderImage(Context context, String url, final ImageView imageView) {
		// Requests a 180 × 180 center-cropped bitmap; sizeMultiplier 0.5 then halves the load to
		// about 90 × 90.
		Glide.with(context)
				.asBitmap()
				.load(url)
				.override(180, 180)
				.centerCrop()
				.sizeMultiplier(0.5f)
				.apply(new RequestOptions()
						.placeholder(R.drawable.picture_image_placeholder))
				.into(new BitmapImageViewTarget(imageView) {
					@Override
					protected void setResource(Bitmap resource) {
						// Shows the bitmap through a drawable with rounded corners of a fixed 8 px
						// radius rather than setting it directly.
						RoundedBitmapDrawable circularBitmapDrawable =
								RoundedBitmapDrawableFactory.create(context.getResources(), resource);
						circularBitmapDrawable.setCornerRadius(8);
						imageView.setImageDrawable(circularBitmapDrawable);
					}
				});
	}

	/**
	 * 加载gif
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	@Override
	public void loadAsGifImage(Context context, String url, ImageView imageView) {
		Glide.with(context).asGif().load(url).into(imageView);
	}

	/**
	 * 加载图片列表图片
	 *
	 * @param context
	 * @param url
	 * @param imageView
	 */
	@Override
	public void loadGridImage(Context context, String url, ImageView imageView) {
		// Grid thumbnails are 200 × 200 and center-cropped, showing the placeholder drawable until
		// the image loads.
		Glide.with(context)
				.load(url)
				.override(200, 200)
				.centerCrop()
				.apply(new RequestOptions()
				.placeholder(R.drawable.picture_image_placeholder))
				.into(imageView);
	}

	/**
	 * Private, so instances come only from createGlideEngine.
	 */
	private GlideEngine() {
	}

	public static GlideEngine createGlideEngine(){
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (GlideEngine.class){
                if (null == instance) {
                    instance = new GlideEngine() ;
                }
            }
        }
        return instance ;
	}
}
