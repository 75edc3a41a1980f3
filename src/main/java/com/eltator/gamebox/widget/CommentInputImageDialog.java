/*
 * Extends the comment dialog with a horizontal strip of up to three attached images. The add
 * button asks an OnSelectImageListener to pick images, and the caller then passes them in through
 * setData, which appends them to the list behind the adapter. Tapping an image opens a
 * dot-indicator preview starting at that image, while the delete control removes it. getSelectUris
 * and getSelectPath read the adapter's current items in strip order, and clear resets the text,
 * the images and the strip's visibility together.
 */
package com.eltator.gamebox.widget;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.previewlibrary.GPreviewBuilder;
import com.eltator.commonlib.utils.ToastUtils;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.base.GlideApp;
import com.eltator.gamebox.bean.SelectPhotoInfo;
import com.eltator.gamebox.component.image.ImageBrowserActivity;
import com.eltator.gamebox.component.image.ImageViewInfo;
import com.eltator.gamebox.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentInputImageDialog extends CommentInputDialog {

    /**
     * Separate from the parent's private OnSendListener field; setListener is overloaded by
     * parameter type, so a caller can set both listeners.
     */
    private OnSelectImageListener listener;
    private RecyclerView recyclerView;
    private CommonAdapter<SelectPhotoInfo> imageAdapter;
    /**
     * Passed to the adapter when it is built and reused by setData, clearImageData and clear, so
     * all of them act on the same list.
     */
    private ArrayList<SelectPhotoInfo> list = new ArrayList<>();

    public static CommentInputImageDialog newInstance(String hintText) {
        Bundle bundle = new Bundle();
        CommentInputImageDialog instance = new CommentInputImageDialog();
        bundle.putString("hintText", hintText);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_comment_inputimage;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Runs the parent's setup first, so this dialog's layout must also hold the parent's input
        // and commit views.
        super.convertView(holder, dialog);
        ImageView ivAddImage = holder.getView(R.id.ivAddImage);
        recyclerView = holder.getView(R.id.recyclerView);
        ivAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit only blocks further picks; setData does not count, so one batch can
                // take the total past three.
                if (imageAdapter.getData().size() >= 3){
                    ToastUtils.showCustomToast(getActivity(),"最多上传三张图片");
                    return;
                }
                // The listener must be set before the add button is tapped, since it is called
                // without a check.
                listener.onSelectImage();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row marks GIF paths with a flag, and both the delete control and the image are
        // routed to the child click listener below.
        imageAdapter = new CommonAdapter<SelectPhotoInfo>(R.layout.item_commentinputimage, list) {
            @Override
            public void convertViewItem(BaseViewHolder helper, SelectPhotoInfo item) {
                ImageView ivImage = helper.getView(R.id.ivPost);
                helper.setVisible(R.id.ivGifFlag, AppUtils.isGifUrl(item.getPath()));
                GlideApp.with(mContext).asBitmap().load(item.getPath()).into(ivImage);
                helper.addOnClickListener(R.id.ivDelete);
                helper.addOnClickListener(R.id.ivPost);
            }
        };
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    // Removes the item at that adapter position, which also removes it from the
                    // shared list.
                    imageAdapter.remove(position);
                } else if (view.getId() == R.id.ivPost) {
                    List<SelectPhotoInfo> data = imageAdapter.getData();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    ArrayList<ImageViewInfo> gpsImageList = new ArrayList<>();
                    int currentIndex = 0;
                    for (int i = 0; i < data.size(); i++) {
                        String picturePath = data.get(i).getPath();
                        if (!TextUtils.isEmpty(picturePath)) {
                            // currentIndex counts only non-empty paths before the tap; e.g. paths
                            // a, empty, c with position 2 give a preview list of a and c, and
                            // index 1.
                            if (i < position) {
                                currentIndex++;
                            }
                            ImageViewInfo info = new ImageViewInfo(picturePath);
                            // findViewByPosition(i) returns the view for adapter position i, if
                            // attached. Entries with no attached view keep empty bounds; entries
                            // with an empty path are left out of the preview list.
                            View childAt = layoutManager.findViewByPosition(i);
                            Rect bounds = new Rect();
                            if (childAt != null) {
                                // The thumbnail's visible area in screen coordinates fills bounds;
                                // a row without that child keeps an empty rect.
                                View view1 = childAt.findViewById(R.id.ivPost);
                                if (view1 != null) {
                                    ((ImageView) view1).getGlobalVisibleRect(bounds);
                                }
                            }
                            info.setBounds(bounds);
                            info.setThumbUrl(picturePath);
                            gpsImageList.add(info);
                        }
                    }
                    // setCurrentIndex uses the tapped item's index within the preview list.
                    GPreviewBuilder.from(getActivity())
                            .to(ImageBrowserActivity.class)
                            .setData(gpsImageList)
                            .setCurrentIndex(currentIndex)
                            .setDrag(false)
                            .setMoreItemGone(true)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
            }
        });
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Appends to the current images rather than replacing them, then shows the strip that clear
     * hides.
     */
    public void setData(List<SelectPhotoInfo> list) {
        this.list.addAll(list);
        imageAdapter.setNewData(this.list);
        recyclerView.setVisibility(View.VISIBLE);
    }

    public void clearImageData() {
        // Empties the backing list that setData fills and refreshes the adapter.
        list.clear();
        // Guarded because this can run before convertView has built the adapter.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns one Uri per shown image in strip order, or an empty list when there are none.
     */
    public List<Uri> getSelectUris() {
        ArrayList<Uri> photoInfos = new ArrayList<>();
        for (SelectPhotoInfo photoInfo : imageAdapter.getData()) {
            photoInfos.add(photoInfo.getUri());
        }
        return photoInfos;
    }

    public List<String> getSelectPath() {
        ArrayList<String> photoInfos = new ArrayList<>();
        for (SelectPhotoInfo photoInfo : imageAdapter.getData()) {
            photoInfos.add(photoInfo.getPath());
        }
        return photoInfos;
    }

    public OnSelectImageListener getListener() {
        return listener;
    }

    public void setListener(OnSelectImageListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the text through the parent, drops all images and hides the strip; setData makes it
     * visible again.
     */
    @Override
    public void clear() {
        super.clear();
        list.clear();
        recyclerView.setVisibility(View.GONE);
    }

    public interface OnSelectImageListener {
        void onSelectImage();
    }
}
