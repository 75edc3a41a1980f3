/*
 * Robolectric tests of writing posts against the stub server. Each test logs in, opens a composer,
 * attaches files through pick, and checks the last post in the server's state. pick answers the
 * system picker that the app's picker activity requests. It then hands that activity's own result
 * back to the composer through answer, which also delivers the circle choice. Before every test,
 * external storage is pointed at the parent of the pictures folder and FileProvider's static cache
 * is emptied. picture writes a small PNG into the app cache. The video test also registers a frame
 * for its file, so a cover can be taken from it.
 */
package com.eltator.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.eltator.gamebox.bean.PublishImgBean;
import com.eltator.gamebox.ui.post.SelectGroupActivity;
import com.eltator.gamebox.ui.post.SendPostActivity;
import com.eltator.gamebox.ui.publish.PublishPlayTalkActivity;
import com.eltator.gamebox.ui.socialircle.CommunityDetailsActivity;
import com.eltator.gamebox.ui.socialircle.SocietyCircleDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import stubserver.State;

/**
 * Writing a post from the main screen's "+": text, a picture, the circle, the upload and the send;
 * a "玩说" post outside any circle; a video post written in a circle.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPostTest {
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * As on a device: the public pictures folder lies in the external storage root, and the file
     * provider learns this start's folders afresh (it keeps them in a static cache, which outlives
     * a test's folders here).
     */
    @Before
    public void lineUpExternalStorage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // sCache is a private static field, so it is reached by reflection and read with a null
        // instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aPostNeedsAChosenCircle() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        AppHost.click(main, R.id.iv_add);
        Activity send = AppHost.startNext(main);
        ((EditText) send.findViewById(R.id.edt_title)).setText("周末开黑招募");
        ((EditText) send.findViewById(R.id.edt_content)).setText("周六晚上八点，三缺二，来的留言。");
        AppHost.click(send, R.id.tvRightTitle);
        // With no circle chosen, the send is refused with this toast.
        assertEquals("请选择要发表的圈子", PostDetailTest.toast());
        // Four characters are enough.
        ((EditText) send.findViewById(R.id.edt_content)).setText("开黑来人");
        AppHost.click(send, R.id.tvRightTitle);
        assertEquals("请选择要发表的圈子", PostDetailTest.toast());
        AppHost.idleFor(500);
        // After 500 ms the server still holds its six seeded posts, so neither attempt created a
        // post.
        assertEquals(6, server.server().state().posts.size());
    }

    @Test
    public void aPostWithAPictureGoesToTheChosenCircleAndShowsInTheFeed() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        AppHost.click(main, R.id.iv_add);
        Activity send = AppHost.startNext(main);
        assertEquals(SendPostActivity.class, send.getClass());
        ((EditText) send.findViewById(R.id.edt_title)).setText("周末开黑招募");
        ((EditText) send.findViewById(R.id.edt_content)).setText("周六晚上八点，三缺二，来的留言。");

        AppHost.click(send, R.id.ll_select_photo);
        pick(send, picture("team.png"));
        RecyclerView pictures = send.findViewById(R.id.recycler_view);
        // With one picture picked, the picture list reports two items.
        assertEquals(2, pictures.getAdapter().getItemCount());

        AppHost.click(send, R.id.tv_group_name);
        Activity circles = AppHost.startNext(send);
        assertEquals(SelectGroupActivity.class, circles.getClass());
        RecyclerView list = circles.findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.row(list, "星海旅人") != null, 10000));
        PostDetailTest.tap(PostDetailTest.row(list, "星海旅人"));
        // The circle list finishes on the tap. answer passes its result to the composer, which
        // then names the circle with a leading "#".
        answer(send, circles);
        assertTrue(AppHost.shows(send, "#星海旅人"));

        AppHost.click(send, R.id.tvRightTitle);
        assertTrue(AppHost.waitFor(send::isFinishing, 10000));
        State.Post post = server.server().state().posts.get(server.server().state().posts.size() - 1);
        assertEquals("周末开黑招募", post.title);
        // The post lands in circle 3 under user 3, xiaoming, with one image and exactly one upload
        // on the server.
        assertEquals(3, post.club);
        assertEquals(3, post.user);
        assertEquals(1, post.images.size());
        assertTrue(server.server().state().uploads.size() == 1);
        // After sending, the composer's next activity is the community page.
        assertEquals(CommunityDetailsActivity.class, AppHost.startNext(send).getClass());
        assertTrue(AppHost.waitFor(() -> PostDetailTest.scrollTo((RecyclerView) HomeFeedTest.feed(main),
                "周末开黑招募") != null, 10000));
    }

    @Test
    public void aTalkOutsideACircleIsStoredWithItsPictureAndListedInTheFeed() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        // As "玩说" of PublicContentDialog (which nothing shows) opens it: no extras.
        Activity talk = AppHost.start(new Intent(main, PublishPlayTalkActivity.class));
        ((EditText) talk.findViewById(R.id.etPublishContent)).setText("今天第一次吃鸡！");
        AppHost.click(talk, R.id.llChoosePicture);
        pick(talk, picture("win.png"));
        @SuppressWarnings("unchecked")
        CommonAdapter<PublishImgBean> pictures = (CommonAdapter<PublishImgBean>) ((RecyclerView) talk.findViewById(R.id.rcvChooseImg)).getAdapter();
        // Waits until exactly one picture is listed and its upload state reads 5 before sending.
        assertTrue(AppHost.waitFor(() -> pictures.getDatas().size() == 1 && pictures.getDatas().get(0).getUploadstate() == 5, 10000));
        AppHost.click(talk, R.id.tvRightTitle);
        assertTrue(AppHost.waitFor(talk::isFinishing, 10000));
        State.Post post = server.server().state().posts.get(server.server().state().posts.size() - 1);
        assertEquals("今天第一次吃鸡！", post.content);
        // Club 0 marks a post made outside any circle.
        assertEquals(0, post.club);
        assertEquals(3, post.user);
        assertEquals(1, post.images.size());

        // Nothing refreshes the feed after a talk: the app, started again, lists it with the others.
        Activity again = AppHost.startApp();
        RecyclerView feed = (RecyclerView) HomeFeedTest.feed(again);
        assertTrue(AppHost.waitFor(() -> PostDetailTest.scrollTo(feed, "今天第一次吃鸡！") != null, 10000));
        PostDetailTest.scrollTo(feed, "今天第一次吃鸡！").performClick();
        AppHost.idleFor(100);
        Activity page = AppHost.startNext(again);
        assertTrue(AppHost.waitFor(() -> AppHost.shows(page, "今天第一次吃鸡！"), 10000));
    }

    @Test
    public void aVideoWrittenInACircleUploadsWithItsCoverAndIsPostedThere() throws Exception {
        Activity main = AppHost.startApp();
        LoginTest.logIn(main, "xiaoming", "abc123");
        // Opens circle 3 directly through its id extra, then uses that circle's publish button.
        Activity circle = AppHost.start(new Intent(main, SocietyCircleDetailsActivity.class).putExtra("id", 3));
        AppHost.click(circle, R.id.fab);
        Activity publish = AppHost.startNext(circle);
        assertEquals(PublishPlayTalkActivity.class, publish.getClass());
        File video = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // 256 KiB of zero bytes. Only the size is checked later, as the length of the upload.
        Files.write(video.toPath(), new byte[256 * 1024]);
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(229, 57, 53));
        // Registers this frame at time 1 for the file's path, so frame retrieval for the video
        // returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);

        AppHost.click(publish, R.id.llChooseVideo);
        pick(publish, video);
        Map<String, byte[]> uploads = server.server().state().uploads;
        View status = ((RecyclerView) publish.findViewById(R.id.rcvChooseImg)).getChildAt(0).findViewById(R.id.upLoadStatusView);
        // Two uploads are expected, the video and its cover. The status overlay of the first item
        // must also be gone. Up to 20 seconds are allowed.
        assertTrue(AppHost.waitFor(() -> uploads.size() == 2 && status.getVisibility() == View.GONE, 20000));
        ((EditText) publish.findViewById(R.id.etPublishContent)).setText("星海的日出，录了一段");
        AppHost.click(publish, R.id.tvRightTitle);
        assertTrue(AppHost.waitFor(publish::isFinishing, 10000));
        State.Post post = server.server().state().posts.get(server.server().state().posts.size() - 1);
        assertEquals(3, post.club);
        // The server names uploads in arrival order, so the video is upload1.mp4 and its cover is
        // upload2.jpg.
        assertEquals(server.server().baseUrl() + "/files/upload1.mp4", post.video.url);
        assertEquals(server.server().baseUrl() + "/files/upload2.jpg", post.video.thumb);
        // The whole file reached the server: 256 × 1024 = 262144 bytes.
        assertEquals(256 * 1024, uploads.get("upload1.mp4").length);
    }

    /** A picture file as the system picker would hand it over. */
    static File picture(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        // try-with-resources closes the stream once the PNG is written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Plays the system picker that the app's picker asks for: the user picks the file. */
    static void pick(Activity from, File file) throws Exception {
        // The app's own picker activity opens first and itself asks for a system activity for its
        // result.
        Activity picker = AppHost.startNext(from);
        ShadowActivity.IntentForResult asked = shadowOf(picker).getNextStartedActivityForResult();
        // Answers that request with RESULT_OK and the file's URI, as the system picker would.
        shadowOf(picker).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        answer(from, picker);
    }

    /** Hands the result of the finished activity to the one that asked for it. */
    static void answer(Activity asker, Activity answered) {
        // Only a finishing activity has a final result to hand over.
        assertTrue(answered.isFinishing());
        ShadowActivity shadow = shadowOf(answered);
        // The answered activity's own intent serves as the request. The result code and data are
        // those recorded on its shadow.
        shadowOf(asker).receiveResult(answered.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // Lets the asker handle the result before the test goes on.
        AppHost.idleFor(100);
    }
}
