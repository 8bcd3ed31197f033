/*
 * A grid of picked images that ends with a placeholder item, an empty LocalMedia, which opens an
 * image picker. selectList holds the picked media, and the adapter mirrors it with the placeholder
 * appended while fewer than maxCount images are held. The hosting activity must pass its results
 * to delegateResult with the same request code. Tapping an image's delete button removes it from
 * both lists and brings back the placeholder when the grid was full. The context must be an
 * Activity, because the placeholder click casts it.
 */
package cn.com.zalvara.module_shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.zalvara.lib_common.utils.ChooseImageUtils;
import cn.com.zalvara.lib_common.utils.DisplayUtil;
import cn.com.zalvara.module_shop.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorView extends LinearLayoutCompat {
    private int maxCount;
    private int addImageRes;

    /**
     * Returns the live list, so changes made by the caller also change this view's state.
     */
    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageSelectorAdapter adapter;
    /**
     * Must equal the request code that the activity passes to delegateResult, or results are
     * ignored.
     */
    private  int requestCode=0;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public ImageSelectorView(Context context) {
        this(context, null);
    }

    public ImageSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取声明的属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectorView);
        // Defaults to 4 columns and at most 9 images when the attributes are absent.
        int spanCount = a.getInt(R.styleable.ImageSelectorView_spanCount, 4);
        maxCount = a.getInt(R.styleable.ImageSelectorView_maxCount, 9);
        addImageRes = a.getResourceId(R.styleable.ImageSelectorView_addImageRes, 0);
        //获得属性实例后，如果不再用了，调用recycle()方法回收资源
        a.recycle();
        //初始化自定义组件控件
        init(spanCount);
    }

    /**
     * Acts only on a matching code, a RESULT_OK result and non-null data. Example: max 9, with 3
     * images plus the placeholder, so 4 items. Picking 2 removes the placeholder, adds the 2
     * images to reach 5 items, and then re-adds the placeholder because 5 < 9, giving 6 items.
     */
    public void delegateResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == this.requestCode){
            if (resultCode == Activity.RESULT_OK) {
                if (data != null){
                    List<LocalMedia> lst = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(lst);
                    // The picker opens only from the placeholder, which sits last, so this drops
                    // it before the new items are appended.
                    adapter.removeAt(adapter.getData().size() - 1);
                    adapter.addData(lst);
                    if (selectList.size() < maxCount) {
                        adapter.addData(new LocalMedia());
                    }
                }
            }
        }
    }

    /**
     * The placeholder is not re-checked here; the new limit takes effect at the next add, delete
     * or setSelectList.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
    /**
     * Keeps the caller's list itself as selectList, then rebuilds the adapter from it, adding a
     * placeholder if there is room.
     */
    public void setSelectList(List<LocalMedia> list) {
        selectList = list;
        adapter.setNewData(null);
        adapter.addData(selectList);
        if (selectList.size() < maxCount) {
            adapter.addData(new LocalMedia());
        }
        adapter.notifyDataSetChanged();
    }

    private void init(int spanCount) {
        //创建一个列表
        RecyclerView rv = new RecyclerView(getContext());
        //列表的宽和高填充满组件
        rv.setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -1));
        //把列表添加到组件布局(作为子项)
        addView(rv);
        //设置网格表格间隔装饰
        rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, DisplayUtil.dp2px(13), true));
        //设置网格布局管理器
        rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        //设置图片适配器
        rv.setAdapter(adapter = new ImageSelectorAdapter(new ArrayList<>()));
        //添加一行列表数据（作为最后一项添加图片按钮）
        adapter.addData(new LocalMedia());
        //添加子项中的删除点击事件
        adapter.addChildClickViewIds(R.id.ib);
        //设置子项点击监听器
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The same position works for both lists because images come first and only image
                // cells show the delete button.
                selectList.remove(position);
                ImageSelectorView.this.adapter.removeAt(position);
                //删除后如果还少于最大项数则添加一项添加图片按钮
                if(selectList.size()==maxCount-1){
                    ImageSelectorView.this. adapter.addData(new LocalMedia());
                }
            }
        });
    }

    public class ImageSelectorAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
        public ImageSelectorAdapter(List<LocalMedia> data) {
            super(R.layout.item_image_selector, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocalMedia item) {
            ImageView iv=helper.getView(R.id.iv);
            ImageButton ib=helper.getView(R.id.ib);
            LinearLayout ll = helper.getView(R.id.ll_empty);
            // Only the placeholder has no real path; picked media carry one.
            if(item.getRealPath()==null){//判断是否是添加图片按钮
                ll.setVisibility(VISIBLE);
                iv.setVisibility(GONE);
                ib.setVisibility(GONE);
                ll.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's result comes back through the activity to delegateResult.
                        ChooseImageUtils.INSTANCE.startImageSelector((Activity) ImageSelectorView.this.getContext(), requestCode, maxCount - selectList.size());
                    }
                });
            }else{//图片加载
                ll.setVisibility(GONE);
                iv.setVisibility(VISIBLE);
                // Skips both the memory and disk caches, so each bind decodes the file again.
                Glide.with(iv.getContext())
                        .load(new File(item.getRealPath()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
                ib.setVisibility(VISIBLE);
                // Image cells respond only through the delete button.
                iv.setOnClickListener(null);
            }
        }
    }
}
