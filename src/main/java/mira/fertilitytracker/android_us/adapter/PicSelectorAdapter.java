/*
 * Shows picked LocalMedia images in a RecyclerView, with an extra "add" tile after the last
 * picture while fewer than selectMax pictures are held and the adapter is editable. getItemCount
 * decides whether that extra row exists, and getItemViewType marks the row just past the list as
 * TYPE_CAMERA. onBindViewHolder then either wires that tile to onPicClickListener, or loads the
 * picture with Glide and wires its delete badge. The adapter shares its list with whoever passed
 * it to setList, and a delete removes the item from that list in place before notifying the
 * RecyclerView.
 */
package mira.fertilitytracker.android_us.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.syteto.uilib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import mira.fertilitytracker.android_us.R;

public class PicSelectorAdapter extends RecyclerView.Adapter<PicSelectorAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Starts empty so counting and binding work before setList is called; setList and getList keep
     * it non-null.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on pictures; with the default 3, two pictures give three rows (two images plus the add
     * tile) and three pictures give three rows with no add tile.
     */
    private int selectMax = 3;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;
    private Context context;
    /**
     * When true, getItemCount never counts the add tile and bound pictures get no delete listener.
     */
    private boolean isReadOnly=false;
    /**
     * Zero in either size leaves the layout's own image dimensions in place during binding.
     */
    private int imgWidthPx=0;
    private int imgHeightPx=0;
    private onPicClickListener mOnPicClickListener;

    /**
     * Fired when the add tile is tapped, and after a picture has already been removed from the
     * list.
     */
    public interface onPicClickListener{
        void onAddPicClick();
        void onDelPicClick();
    }

    public void setReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    /**
     * Takes effect on the next bind; both values must be positive to override the item image size.
     */
    public void setImageSize(int widthPx,int heightPx){
        imgWidthPx=widthPx;
        imgHeightPx=heightPx;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the given list itself, not a copy, so deletions made here also change the caller's
     * list; null becomes a fresh empty list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getList() {
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    public PicSelectorAdapter(Context context, onPicClickListener onPicClickListener) {
        this.context=context;
        mInflater = LayoutInflater.from(context);
        mOnPicClickListener=onPicClickListener;
    }

    @Override
    public int getItemCount() {
        if (isReadOnly){
            return list.size();
        }
        // One extra row for the add tile while below the cap, e.g. one picture with selectMax 3
        // gives two rows.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public PicSelectorAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.adapter_item_pic_selector, parent, false);
        final PicSelectorAdapter.ViewHolder viewHolder = new PicSelectorAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mdel;
        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_pic);
            mdel = (ImageView) view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * True only for the position equal to the list size; with two pictures that is position 2.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Applied on every bind because recycled holders keep their earlier layout params.
        if (imgWidthPx>0 && imgHeightPx>0) {
            viewHolder.mImg.getLayoutParams().height = imgHeightPx;
            viewHolder.mImg.getLayoutParams().width = imgWidthPx;
        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_addphoto);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPicClickListener!=null){
                        mOnPicClickListener.onAddPicClick();
                    }
                }
            });
            // The add tile has nothing to remove, so its delete badge is hidden while still taking
            // up space.
            viewHolder.mdel.setVisibility(View.INVISIBLE);
        } else {
            if (!isReadOnly) {
                viewHolder.mdel.setVisibility(View.VISIBLE);
                viewHolder.mdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than the bound position, since
                        // earlier deletions shift later rows.
                        int index = viewHolder.getAdapterPosition();
                        // 这里有时会返回-1造成数据下标越界
                        if (index != RecyclerView.NO_POSITION) {
                            list.remove(index);
                            notifyItemRemoved(index);
                            // Rebinds the rows after the removed one so their holders reflect
                            // their new positions.
                            notifyItemRangeChanged(index, list.size());
                            if (mOnPicClickListener!=null){
                                mOnPicClickListener.onDelPicClick();
                            }
                        }
                    }
                });
            }

            LocalMedia media = list.get(position);
            String path = "";
            // Shows the cropped file when the item is only cropped, the compressed file whenever
            // it is compressed, and otherwise the original path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Only image MIME types are loaded; other types leave the ImageView as it was.
            if (PictureMimeType.isHasImage(media.getMimeType())){
                int dp2px = ScreenUtils.dp2px(context, 12);
                // Crops to fill the view before rounding the corners, shows a gray placeholder
                // while loading, and caches on disk.
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(dp2px)
                        ))
                        .placeholder(com.syteto.uilib.R.color.mira_theme_gray_f3f3f5)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.mImg);
            }

            //itemView 的点击事件
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read when tapped, so the listener gets the row's current index.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }


    }

    /**
     * 自定义的Item的点击事件
     * 事件回调
     *
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Only holders bound after this call get the item click listener, because binding attaches it
     * only when one is set.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
