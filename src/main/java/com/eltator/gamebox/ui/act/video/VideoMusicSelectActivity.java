/*
 * Lists the music that TCMusicManager returns and hands the tapped entry back to the caller. The
 * screen is opened for a result with request code 100. Loading runs on an IO thread through an
 * RxJava chain, and the list becomes visible once either results or an error arrive. Tapping a row
 * puts the item under the "data" extra, sets RESULT_OK and finishes. The back button finishes
 * without setting a result.
 */
package com.eltator.gamebox.ui.act.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltator.gamebox.R;
import com.eltator.gamebox.base.CommonAdapter;
import com.eltator.gamebox.ui.act.video.bean.TCBGMInfo;
import com.eltator.gamebox.ui.act.video.bean.TCMusicManager;
import com.eltator.gamebox.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VideoMusicSelectActivity extends AppCompatActivity {


    private TextView titleText;
    private ImageView leftImage;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private CommonAdapter<TCBGMInfo> adapter;

    /**
     * Callers must match request code 100 in onActivityResult to read the chosen item from the
     * "data" extra.
     */
    public static void start(Activity activity){
        activity.startActivityForResult(new Intent(activity,VideoMusicSelectActivity.class),100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_music_select);
        titleText = findViewById(R.id.tcTopBarTitle);
        leftImage = findViewById(R.id.ivBack);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleText.setText("选择音乐");

        // The adapter must exist before loading starts, because onNext writes the results into it.
        initRecyclerView();
        initData();
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Reads the item from the activity's adapter field instead of the callback
                // parameter, which has the same name. The cast requires TCBGMInfo to implement
                // Parcelable.
                intent.putExtra("data",(Parcelable) VideoMusicSelectActivity.this.adapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Starts empty, and setNewData replaces the contents once loading finishes.
        List<TCBGMInfo> list = new ArrayList<>();
        adapter = new CommonAdapter<TCBGMInfo>(R.layout.item_bgm_info,list) {
            @Override
            public void convertViewItem(BaseViewHolder helper, TCBGMInfo info) {
                helper.setText(R.id.tv_name,info.getSongName());
                helper.setText(R.id.tv_author,info.getSingerName());
                helper.setText(R.id.tv_time,info.getFormatDuration());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void initData(){
        loadMusic();
    }

    private void loadMusic(){
        // The emitted value is ignored and only triggers the map step, so getAllMusic runs on the
        // IO scheduler instead of the main thread.
        Observable.just("").map(new Function<String, ArrayList<TCBGMInfo>>() {
            @Override
            public ArrayList<TCBGMInfo> apply(String s) {
                // If this returns null, RxJava 2's map rejects it, and the chain ends in onError
                // instead of onNext.
                return TCMusicManager.getInstance(VideoMusicSelectActivity.this).getAllMusic();
            }
        }).compose(RxUtils.<ArrayList<TCBGMInfo>>applyIOToMainThreadSchedulers())
                .subscribe(new Observer<ArrayList<TCBGMInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<TCBGMInfo> value) {
                        // The progress bar is hidden here on success and in onError on
                        // failure.
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Replaces the empty starting list with everything loaded in one step,
                        // with no paging.
                        adapter.setNewData(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is still shown, left empty, and a short toast
                        // reports that loading failed.
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Toast.makeText(VideoMusicSelectActivity.this, "加载音乐失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
