/*
 * Shows a fixed circle-ranking notice screen: it sets the layout, writes the top bar title and
 * closes the activity when the back icon is tapped.
 */
package com.eltator.gamebox.ui.socialircle;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eltator.gamebox.R;

public class RankNoticeActivity  extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_notice);
        TextView textView = findViewById(R.id.tcTopBarTitle);
        textView.setText("圈子榜单");
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishing is needed here; no result is set for the caller.
                finish();
            }
        });
    }
}
