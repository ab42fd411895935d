/*
 * Drives the community tab of the app end to end under Robolectric, against the in-process backend
 * from TestBackend, which each test resets to its seed data. Each test logs in, taps through real
 * activities and fragments, waits for the network results with idleUntil, then checks both the
 * screen and the backend's JSON tables through server.store(). The helpers below find fragments,
 * lists, rows and tabs by walking the view and fragment trees, play the device's part (gallery
 * picker, activity results) and read or arrange rows on the server's side. Tests share the static
 * default EventBus and the static Jzvd player, so setUp clears the bus and the one test that sets
 * the player clears it again.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.gpsFix;
import static com.zalnetro.cf.AppTestSupport.dragToEndOfflineThenOnline;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.find.ActivityDetailActivity;
import com.zalnetro.cf.activity.user.find.FindCommentDetailActivity;
import com.zalnetro.cf.activity.user.find.FindDetailActivity;
import com.zalnetro.cf.activity.user.find.NewsActivity;
import com.zalnetro.cf.activity.user.find.NowActivity;
import com.zalnetro.cf.activity.user.find.TopicActivity;
import com.zalnetro.cf.activity.user.find.TopicMainActivity;
import com.zalnetro.cf.activity.user.find.ViedeoDetailActivity;
import com.zalnetro.cf.activity.user.personal.QuestionnaireActivity;
import com.zalnetro.cf.backend.BackendServer;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.fragment.user.ActivityFragment;
import com.zalnetro.cf.fragment.user.AttentionFragment;
import com.zalnetro.cf.fragment.user.FindFragment;
import com.zalnetro.cf.fragment.user.InformationFragment;
import com.zalnetro.cf.fragment.user.NowFragment;
import com.zalnetro.cf.fragment.user.RecommendFragment;
import com.zalnetro.cf.fragment.user.TopicRemenFragment;
import com.zalnetro.cf.fragment.user.TopicShishiFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/** The community tab: the feeds, publishing, a post and its comments, topics, activities, news and videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a phone's height, so that a feed shows several posts at once
public class CommunityJobsTest {

    /**
     * The backend of the current test; TestBackend.fresh() hands back the same server every time,
     * reset to the seed, so rows added here never reach the next test.
     */
    private BackendServer server;

    /**
     * Order matters: the app is set up first, then the backend is reset, then the bus is cleared,
     * all before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // fresh() also sets cf.server on first use only, so every test in this JVM talks to the
        // same address.
        server = TestBackend.fresh();
        // the feeds of earlier tests stay subscribed to the default EventBus (a new post would make
        // them reload with their dropped tokens)
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling the static field makes EventBus.getDefault() build a new bus on its next call,
        // so fragments from earlier tests are no longer subscribers when a post is published here.
        bus.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Releases what setUpApp arranged, so the next test's login starts from a clean app.
        AppTestSupport.tearDownApp();
    }

    @Test
    public void feedTabsShowRecommendedLatestFollowedNewsAndActivities() throws Exception {
        setFollow(1001, 1003, true); // 大田农机手 follows 张师傅 (and whom else the seed says)
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        // The host fragment of the tabs; its toolbar_tab is what tab(find, ...) clicks.
        FindFragment find = fragment(home, FindFragment.class);

        // 推荐: the essence posts only
        RecyclerView recommended = list(home, RecommendFragment.class);
        // Waits for exactly the two essence posts before comparing, because contents() reads only
        // rows already laid out.
        assertTrue(idleUntil(() -> contents(recommended).size() == 2));
        assertEquals(Arrays.asList("#春耕#今天开始旋耕，704跑得很稳", "#农机保养#换季保养记得换机油滤清器"), contents(recommended));

        // 最新: every post, newest first
        tab(find, "最新");
        RecyclerView latest = list(home, NowFragment.class);
        // At least three, since only the newest three are compared and the feed may hold more.
        assertTrue(idleUntil(() -> contents(latest).size() >= 3));
        assertEquals(Arrays.asList("#春耕#帮乡亲们调好了播种机", "#春耕#今天开始旋耕，704跑得很稳", "新到一批904拖拉机，欢迎来店看车"),
                contents(latest).subList(0, 3));

        // 关注: the posts of the people the user follows, newest first
        List<String> expected = new ArrayList<>();
        // Builds the expected 关注 feed from the server's own tables: every post whose author has a
        // follow row from user 1001.
        for (JsonObject post : server.store().table("posts")) {
            if (followRow(1001, Store.number(post, "userId")) != null) {
                // The createTime is put in front so that sorting the strings sorts the posts by
                // time.
                expected.add(Store.text(post, "createTime") + Store.text(post, "content"));
            }
        }
        expected.sort(java.util.Collections.reverseOrder());
        // A createTime such as "2024-03-01 08:00:00" has 19 characters, so substring(19) cuts the
        // fixed-width time key and leaves the content; the reverse sort just before puts the
        // newest first.
        expected.replaceAll(row -> row.substring(19));
        assertTrue(expected.contains("#农机保养#换季保养记得换机油滤清器"));
        tab(find, "关注");
        RecyclerView followed = list(home, AttentionFragment.class);
        // Waiting on the exact size keeps the equality check from running on a half-loaded list.
        assertTrue(idleUntil(() -> contents(followed).size() == expected.size()));
        assertEquals(expected, contents(followed));
        // Rows of this tab carry the follow state of their author, shown as 已关注.
        assertTrue(texts(followed).contains("已关注"));

        // 资讯: the published news, newest first
        tab(find, "资讯");
        RecyclerView news = list(home, InformationFragment.class);
        assertTrue(idleUntil(() -> texts(news).contains("春耕农机安全操作要点")));
        // Order by index: the subsidy item must come before the safety item, i.e. it is newer.
        assertTrue(texts(news).indexOf("农机购置补贴政策解读") < texts(news).indexOf("春耕农机安全操作要点"));
        // The draft item is in the seed but must not be listed.
        assertFalse(texts(news).contains("草稿：夏收准备"));

        // 活动: every activity
        tab(find, "活动");
        RecyclerView activities = list(home, ActivityFragment.class);
        // A past activity still appears, so this tab does not filter by date.
        assertTrue(idleUntil(() -> texts(activities).contains("去年秋收机手交流会")));
        assertTrue(texts(activities).containsAll(Arrays.asList("春耕农机免费检修周", "农机驾驶技能培训班")));
    }

    @Test
    public void publishPostWithTopicsLocationAndPhotos_showsFirstInLatest() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindFragment find = fragment(home, FindFragment.class);
        // openPublish waits until the pinned topic "#春耕#" is in the text box, so the topic steps
        // below start from that text.
        NowActivity now = openPublish(home, find);
        // the device's position, once the user chooses to show it
        tap(now.findViewById(R.id.select_address));
        // Reads NowActivity's private location field by reflection; "0.0,0.0" is its value before
        // a fix, and idleUntil gets a bound of 30_000 and a GPS fix at 31.78, 119.95.
        assertTrue(idleUntil(() -> !"0.0,0.0".equals(field(now, "location")), 30_000, gpsFix(31.78, 119.95)));

        // a topic picked from the topic list joins the pinned one
        tap(now.findViewById(R.id.select_topic));
        // The topic list is started for a result, and its intent is kept to hand the result back.
        Intent pick = nextStarted(now);
        TopicActivity topics = AppTestSupport.<TopicActivity>follow(pick).get();
        RecyclerView topicList = topics.findViewById(R.id.mylistView);
        assertTrue(idleUntil(() -> texts(topicList).contains("农机保养")));
        // 二手农机 is a topic that must not be offered for picking.
        assertFalse(texts(topicList).contains("二手农机"));
        tap(row(topicList, texts(topicList).indexOf("农机保养")));
        // Tapping a topic row returns at once: the list finishes itself with a result.
        assertTrue(topics.isFinishing());
        // Robolectric does not pass a result from one activity to another, so the finished list's
        // result code and intent are handed to the publish screen by hand.
        shadowOf(now).receiveResult(pick, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        EditText text = now.findViewById(R.id.share_view);
        // The picked topic is appended after the pinned one, each in its own #...# pair.
        assertEquals("#春耕##农机保养#", text.getText().toString());

        // two photos from the gallery
        text.append("今天旋耕完成");
        // start_login opens the gallery picker for photos; pickMedia answers it with two PNGs.
        tap(now.findViewById(R.id.start_login));
        pickMedia(now, picture(now, "a.png"), picture(now, "b.png"));
        tap(now.findViewById(R.id.other));
        // Publishing is asynchronous; the screen finishes only once the server has answered.
        assertTrue(idleUntil(now::isFinishing));

        JsonObject post = last("posts");
        assertEquals("1001", Store.text(post, "userId"));
        assertEquals("#春耕##农机保养#今天旋耕完成", Store.text(post, "content"));
        // The topics travel as a JSON array of ids next to the content, not only inside the text.
        assertEquals("[1,2]", post.get("topicIds").toString());
        assertEquals(2, post.getAsJsonArray("filePath").size());
        // The post carries the same location string the screen held.
        assertEquals(field(now, "location"), Store.text(post, "location"));
        // the pictures are served back
        assertEquals(new File(picture(now, "a.png").getCompressPath()).length(),
                fetch(post.getAsJsonArray("filePath").get(0).getAsString()).length);

        // the latest tab (refreshed by the post) shows it first
        tab(find, "最新");
        RecyclerView latest = list(home, NowFragment.class);
        // The new post must be row 0, since 最新 lists newest first.
        assertTrue(idleUntil(() -> !contents(latest).isEmpty() && contents(latest).get(0).endsWith("今天旋耕完成")));
    }

    @Test
    public void readPost_commentLikeCollectAndFollowTheAuthor() throws Exception {
        // Starts from "not following" so the follow button below reads 关注.
        setFollow(1001, 1002, false);
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindDetailActivity detail = openPost(home);
        RecyclerView rows = detail.findViewById(R.id.myListview);
        // The detail list holds the post's topic, its text, each comment and the reply count of
        // the comment that has replies.
        assertTrue(texts(rows).containsAll(Arrays.asList("春耕", "有问题随时来店里", "旋耕深度调到15公分左右就行", "共1条回复")));
        TextView count = detail.findViewById(R.id.comment_num);
        // The seed has two comments on post 1.
        assertEquals("2", count.getText().toString());

        // comment
        ((EditText) detail.findViewById(R.id.edittext_pop_view)).setText("学到了，谢谢");
        tap(detail.findViewById(R.id.send_comment));
        // The count moving from 2 to 3 shows the server accepted the comment and the page
        // reloaded.
        assertTrue(idleUntil(() -> "3".equals(count.getText().toString())));
        assertEquals("评论成功", lastToast());
        // Row 0 is the post, so the new comment showing at row 1 means comments are listed newest
        // first.
        assertEquals("学到了，谢谢", contentOfRow(rows, 1));
        JsonObject reply = last("replies");
        assertEquals("1001", Store.text(reply, "userId"));
        assertEquals("1", Store.text(reply, "postId"));
        // A comment on the post is addressed to the post's author, 1002.
        assertEquals("1002", Store.text(reply, "repliedUserId"));

        // like the post
        JsonObject post = server.store().find("posts", "id", 1);
        tap(row(rows, 0).findViewById(R.id.thumbs_view));
        // Waits on the server's likedBy list, not on the screen, as the like's only checked
        // effect.
        assertTrue(idleUntil(() -> post.get("likedBy").toString().contains("1001")));

        // collect it from the share sheet
        tap(detail.findViewById(R.id.other));
        // The share sheet is a dialog; click() searches its whole window for a TextView with that
        // text.
        click(ShadowDialog.getLatestDialog(), "收藏");
        assertTrue(idleUntil(() -> "收藏成功".equals(lastToast())));
        // Exactly one collector: the logged-in user.
        assertEquals("[1001]", post.get("collectedBy").toString());

        // follow the author
        TextView followButton = row(rows, 0).findViewById(R.id.add_attention_view);
        assertEquals("关注", followButton.getText().toString());
        tap(followButton);
        assertTrue(idleUntil(() -> "关注成功".equals(lastToast())));
        // The button's text flips once the server confirms.
        assertEquals("已关注", followButton.getText().toString());
        // The follow row now exists on the server for 1001 following 1002.
        assertNotNull(followRow(1001, 1002));
    }

    @Test
    public void readCommentThread_replyAndLikeTheComment() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindDetailActivity detail = openPost(home);
        RecyclerView rows = detail.findViewById(R.id.myListview);
        // the older comment (张师傅's) is the second row; its "replies" opens its thread
        tap(row(rows, 2).findViewById(R.id.total_comment));
        FindCommentDetailActivity thread = AppTestSupport.<FindCommentDetailActivity>follow(nextStarted(detail)).get();
        RecyclerView list = thread.findViewById(R.id.myListView);
        assertTrue(idleUntil(() -> texts(list).contains("好的，谢谢张师傅")));
        assertTrue(texts(list).contains("旋耕深度调到15公分左右就行"));
        EditText input = thread.findViewById(R.id.edittext_pop_view);
        // The reply box names the comment's author; the text has two spaces before the name.
        assertEquals("回复  张师傅：", input.getHint().toString());

        input.setText("15公分够了吗");
        tap(thread.findViewById(R.id.send_comment));
        assertTrue(idleUntil(() -> texts(list).contains("15公分够了吗")));
        assertEquals("回复成功", lastToast());
        // The thread's count goes from the seed's one reply to two.
        assertEquals("2", ((TextView) thread.findViewById(R.id.comment_num)).getText().toString());
        JsonObject next = last("replyNexts");
        assertEquals("1", Store.text(next, "replyId"));
        assertEquals("1001", Store.text(next, "userId"));
        // The reply goes to the comment's author, 1003 (张师傅, per the first test's setup).
        assertEquals("1003", Store.text(next, "rUserId"));

        // like the comment itself
        tap(row(list, 0).findViewById(R.id.thumbs_view));
        // Comments are keyed by replyId, not id, in the replies table.
        JsonObject comment = server.store().find("replies", "replyId", 1);
        assertTrue(idleUntil(() -> comment.get("likedBy").toString().contains("1001")));
    }

    @Test
    public void topicPageShowsItsHotAndLatestPosts() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        RecyclerView recommended = list(home, RecommendFragment.class);
        assertTrue(idleUntil(() -> !contents(recommended).isEmpty()));
        // the topic in a post's text
        TextView content = row(recommended, 0).findViewById(R.id.content_view);
        // The topic in the text is a ClickableSpan, so the text must be a Spanned.
        Spanned spanned = (Spanned) content.getText();
        // A click on the TextView would not reach a span, so the first span's onClick is called
        // directly, as a touch on the topic would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(content);
        Intent open = nextStarted(home);
        // The topic travels as its full #...# text.
        assertEquals("#春耕#", open.getStringExtra("topic"));
        ActivityController<TopicMainActivity> page = AppTestSupport.follow(open);
        TopicMainActivity topic = page.get();
        // The header counts the topic's posts; 发帖：2 matches the two posts of 实时 below.
        assertTrue(idleUntil(() -> texts(topic.findViewById(R.id.app_bar)).contains("发帖：2")));
        assertTrue(texts(topic.findViewById(R.id.app_bar)).containsAll(Arrays.asList("#春耕#", "晒晒你的春耕现场")));

        // 热门: the essence posts of the topic; 实时: all of them, newest first
        RecyclerView hot = list(topic, TopicRemenFragment.class);
        assertTrue(idleUntil(() -> !contents(hot).isEmpty()));
        assertEquals(Arrays.asList("#春耕#今天开始旋耕，704跑得很稳"), contents(hot));
        // The topic page has its own SlidingTabLayout, so tab(View, ...) is used rather than the
        // FindFragment form.
        tab(topic.findViewById(R.id.sliding_tabs), "实时");
        RecyclerView latest = list(topic, TopicShishiFragment.class);
        assertTrue(idleUntil(() -> contents(latest).size() == 2));
        assertEquals(Arrays.asList("#春耕#帮乡亲们调好了播种机", "#春耕#今天开始旋耕，704跑得很稳"), contents(latest));

        // the phone turned: the pages come back restored, not made anew
        TopicMainActivity turned = page.recreate().get();
        RecyclerView again = list(turned, TopicShishiFragment.class);
        assertTrue(idleUntil(() -> contents(again).size() == 2));
    }

    @Test
    public void topicWithAnAmpersandInItsNameShowsItsPosts() throws Exception {
        // A copy of topic 3 keeps every other field the topic page reads; only id and name change.
        JsonObject topic = server.store().find("topics", "id", 3).deepCopy();
        topic.addProperty("id", 5);
        topic.addProperty("name", "春耕&秋收");
        server.store().table("topics").add(topic);
        JsonObject post = server.store().find("posts", "id", 1).deepCopy();
        post.addProperty("id", 6);
        post.addProperty("content", "#春耕&秋收#一年两季都靠它");
        // A new array replaces the copied topicIds, so post 6 belongs to topic 5 alone.
        post.add("topicIds", new JsonArray());
        post.getAsJsonArray("topicIds").add(5);
        server.store().table("posts").add(post);
        AppTestSupport.loginAs("13900000001", "123456").get();
        // The page is opened straight from an intent, since no feed row shows this topic's span.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicMainActivity.class).putExtra("topic", "#春耕&秋收#");
        TopicMainActivity page = Robolectric.buildActivity(TopicMainActivity.class, open).setup().get();
        // 发帖：1 shows the server matched the whole name "春耕&秋收", with the & kept inside it.
        assertTrue(idleUntil(() -> texts(page.findViewById(R.id.app_bar)).contains("发帖：1")));
        RecyclerView hot = list(page, TopicRemenFragment.class);
        assertTrue(idleUntil(() -> !contents(hot).isEmpty()));
        assertEquals(Arrays.asList("#春耕&秋收#一年两季都靠它"), contents(hot));
    }

    @Test
    public void activitySignUp_answerItsQuestionnaire_cancel() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        ActivityDetailActivity detail = openActivity(home, "春耕农机免费检修周");
        TextView signUp = detail.findViewById(R.id.bao_ming);
        assertEquals("报名", signUp.getText().toString());
        // The questionnaire entry is shown for this open activity (the closed one below hides it).
        assertEquals(View.VISIBLE, detail.findViewById(R.id.wenjuan_view).getVisibility());

        tap(signUp);
        assertTrue(idleUntil(() -> "取消报名".equals(signUp.getText().toString())));
        assertEquals("报名成功", lastToast());
        // Activity 1 now has a sign row for user 1001.
        assertNotNull(sign(1, "1001"));

        // the questionnaire: a single choice, a multiple choice and a text answer
        tap(detail.findViewById(R.id.wenjuan_view));
        Intent open = nextStarted(detail);
        QuestionnaireActivity questions = AppTestSupport.<QuestionnaireActivity>follow(open).get();
        View sheet = questions.findViewById(R.id.lly_test);
        assertTrue(idleUntil(() -> texts(sheet).contains("1.您对本次检修服务是否满意？")));
        // Each question is labelled with its kind: single, multiple or text.
        assertTrue(texts(sheet).containsAll(Arrays.asList("(单选)", "(多选)", "(问答)", "3.您还有什么建议？")));
        // option() taps the row holding the answer label; 配件优惠 and 操作培训 are both picks of the
        // multiple-choice question.
        option(sheet, "满意");
        option(sheet, "配件优惠");
        option(sheet, "操作培训");
        ((EditText) sheet.findViewById(R.id.answer_view)).setText("希望多办几次");
        tap(questions.findViewById(R.id.submit_view));
        assertTrue(idleUntil(questions::isFinishing));
        assertEquals("提交成功", lastToast());
        JsonObject answer = last("answers");
        assertEquals("1001", Store.text(answer, "pId"));
        assertEquals("1", Store.text(answer, "testId"));
        JsonArray answers = answer.getAsJsonArray("answers");
        // Choices are stored as letters: the single choice as one letter, the multiple choice as
        // letters joined by a comma ("B,C").
        assertEquals("B", Store.text(answers.get(0).getAsJsonObject(), "answer"));
        assertEquals("B,C", Store.text(answers.get(1).getAsJsonObject(), "answer"));
        assertEquals("希望多办几次", Store.text(answers.get(2).getAsJsonObject(), "answer"));

        // cancel the sign-up
        tap(signUp);
        // The same button cancels; its text goes back to 报名 once the server has removed the sign
        // row.
        assertTrue(idleUntil(() -> "报名".equals(signUp.getText().toString())));
        assertEquals("取消报名成功", lastToast());
        assertNull(sign(1, "1001"));
    }

    @Test
    public void newsTabOpensTheNewsItem() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        tab(fragment(home, FindFragment.class), "资讯");
        RecyclerView news = list(home, InformationFragment.class);
        assertTrue(idleUntil(() -> texts(news).contains("农机购置补贴政策解读")));
        // Row 0 is the newest item, 农机购置补贴政策解读.
        tap(row(news, 0));
        NewsActivity page = AppTestSupport.<NewsActivity>follow(nextStarted(home)).get();
        // The news screen loads the item's page in a WebView; the shadow records the URL it was
        // given.
        assertEquals("http://news.example/consults/2.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void publishVideoPost_itsVideoPlaysInTheFeedAndFullScreen() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindFragment find = fragment(home, FindFragment.class);
        NowActivity now = openPublish(home, find);
        ((EditText) now.findViewById(R.id.share_view)).append("试车视频");
        // start_register opens the picker for a video rather than photos.
        tap(now.findViewById(R.id.start_register));
        File clip = new File(now.getCacheDir(), "clip.mp4");
        // The content is never played here; only its length is compared after upload.
        Files.write(clip.toPath(), "not really a video, but bytes to upload".getBytes("UTF-8"));
        // A video needs no compressed copy, so no compress path is given.
        pickMedia(now, new LocalMedia(clip.getPath(), null, false));
        // The video preview shows once the pick is received.
        assertEquals(View.VISIBLE, now.findViewById(R.id.video_rl).getVisibility());
        tap(now.findViewById(R.id.other));
        assertTrue(idleUntil(now::isFinishing));

        JsonObject post = last("posts");
        String video = Store.text(post, "videoPath");
        // fetch() opens videoPath as a URL, so the server stores a full address the client can
        // load, and its length matches the clip.
        assertEquals(Files.size(clip.toPath()), fetch(video).length);
        // A video post has no photos.
        assertEquals(0, post.getAsJsonArray("filePath").size());

        // the feed row holds the player of that video
        tab(find, "最新");
        RecyclerView latest = list(home, NowFragment.class);
        assertTrue(idleUntil(() -> !contents(latest).isEmpty() && contents(latest).get(0).endsWith("试车视频")));
        View row = row(latest, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_ll).getVisibility());
        // The feed's player is bound to the same URL stored on the post.
        assertEquals(video, ((JzvdStd) row.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl().toString());

        // full screen: the video screen with the post's video (no code starts it; the host does)
        Intent full = new Intent(RuntimeEnvironment.getApplication(), ViedeoDetailActivity.class).putExtra("videoPath", video);
        // setup() runs create, start, resume and the visible step, so the player is bound by then.
        ViedeoDetailActivity player = Robolectric.buildActivity(ViedeoDetailActivity.class, full).setup().get();
        assertEquals(video, ((JzvdStd) player.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void emptyPostCommentAndReplyAreRefused() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        int posts = server.store().table("posts").size();
        NowActivity now = openPublish(home, fragment(home, FindFragment.class));
        ((EditText) now.findViewById(R.id.share_view)).setText("");
        tap(now.findViewById(R.id.other));
        assertEquals("请输入内容", lastToast());
        // The refusal keeps the screen open; finish() then closes it so the next screen starts
        // clean.
        assertFalse(now.isFinishing());
        now.finish();

        FindDetailActivity detail = openPost(home);
        // The comment box is still empty, so the send is refused before any request.
        tap(detail.findViewById(R.id.send_comment));
        assertEquals("请输入评论", lastToast());
        RecyclerView rows = detail.findViewById(R.id.myListview);
        tap(row(rows, 2).findViewById(R.id.total_comment));
        FindCommentDetailActivity thread = AppTestSupport.<FindCommentDetailActivity>follow(nextStarted(detail)).get();
        assertTrue(idleUntil(() -> texts(thread.findViewById(R.id.myListView)).contains("好的，谢谢张师傅")));
        tap(thread.findViewById(R.id.send_comment));
        assertEquals("请输入回复", lastToast());
        // The result is ignored: this only lets 500 of time pass so any stray request would have
        // reached the server before the counts below.
        idleUntil(() -> false, 500, null);
        assertEquals(posts, server.store().table("posts").size());
        // Two comments and one reply are the seed counts, matching the 2 and then the 1 seen on
        // the detail and thread screens.
        assertEquals(2, server.store().table("replies").size());
        assertEquals(1, server.store().table("replyNexts").size());
    }

    @Test
    public void listsPageByTen_noMoreAndEmptyListsShowSo() throws Exception {
        // 12 posts and 11 activities in all
        for (int i = 1; i <= 7; i++) {
            JsonObject post = server.store().find("posts", "id", 3).deepCopy();
            post.addProperty("id", 100 + i);
            post.addProperty("content", "旧帖" + i);
            post.addProperty("createTime", "2024-01-0" + i + " 08:00:00");
            server.store().table("posts").add(post);
        }
        // Eight copies of activity 2, dated 2020, bring the activities to eleven.
        for (int i = 1; i <= 8; i++) {
            JsonObject activity = server.store().find("activities", "activityId", 2).deepCopy();
            activity.addProperty("activityId", 100 + i);
            activity.addProperty("title", "往期活动" + i);
            activity.addProperty("startTime", "2020-01-0" + i + " 09:00:00");
            server.store().table("activities").add(activity);
        }
        // 春耕 follows nobody
        server.store().table("follows").removeIf(f -> Store.text(f, "userId").equals("1002"));
        UserMainActivity home = AppTestSupport.loginAs("13900000002", "123456").get();
        FindFragment find = fragment(home, FindFragment.class);

        tab(find, "最新");
        RecyclerView latest = list(home, NowFragment.class);
        // Ten rows per page plus the footer makes 11.
        assertTrue(idleUntil(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() == 11)); // 10 and the footer
        scrollToEnd(latest);
        // The second page adds the last two posts: 10 + 2 + footer = 13.
        assertTrue(idleUntil(() -> latest.getAdapter().getItemCount() == 13));
        scrollToEnd(latest);
        // A third load finds nothing, so only the toast shows and the count stays at 13.
        assertTrue(idleUntil(() -> "没有更多数据".equals(lastToast())));
        assertEquals(13, latest.getAdapter().getItemCount());

        tab(find, "活动");
        RecyclerView activities = list(home, ActivityFragment.class);
        assertTrue(idleUntil(() -> activities.getAdapter() != null && activities.getAdapter().getItemCount() == 11));
        scrollToEnd(activities);
        // Eleven activities: 10 + 1 + footer = 12.
        assertTrue(idleUntil(() -> activities.getAdapter().getItemCount() == 12));
        // The post list already left "没有更多数据" as the last toast; without this reset the wait below
        // would pass on that old toast.
        ShadowToast.reset();
        scrollToEnd(activities);
        assertTrue(idleUntil(() -> "没有更多数据".equals(lastToast()) && activities.getAdapter().getItemCount() == 12));
        View activityPage = fragment(home, ActivityFragment.class).getView();
        // A list that has rows keeps its empty-state view hidden.
        assertEquals(View.GONE, activityPage.findViewById(R.id.noData).getVisibility());

        tab(find, "关注");
        View followedPage = fragment(home, AttentionFragment.class).getView();
        // With no follows the empty-state view shows and the list has no post rows.
        assertTrue(idleUntil(() -> followedPage.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertTrue(contents(followedPage.findViewById(R.id.dispatchlist_view)).isEmpty());
    }

    @Test
    public void latestFeedLoadsItsNextPageAfterAnOfflineTry() throws Exception {
        // 12 posts in all: the last two on the second page
        for (int i = 1; i <= 7; i++) {
            JsonObject post = server.store().find("posts", "id", 3).deepCopy();
            post.addProperty("id", 100 + i);
            post.addProperty("content", "旧帖" + i);
            post.addProperty("createTime", "2024-01-0" + i + " 08:00:00");
            server.store().table("posts").add(post);
        }
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        tab(fragment(home, FindFragment.class), "最新");
        RecyclerView latest = list(home, NowFragment.class);
        assertTrue(idleUntil(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() == 11)); // 10 and the footer
        // The first load-more try happens without a network; the page must still arrive once the
        // network is back.
        dragToEndOfflineThenOnline(latest);
        assertTrue(idleUntil(() -> latest.getAdapter().getItemCount() == 13));
        // contents() reads only laid-out rows, so the list is moved to its last position first.
        latest.scrollToPosition(12);
        // 旧帖1 has the oldest createTime, 2024-01-01, so it sorts last and is on the second page.
        assertTrue(idleUntil(() -> contents(latest).contains("旧帖1")));
    }

    @Test
    public void collectAPostAfterReadingAnotherPostOfItsAuthor() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindDetailActivity detail = openPost(home);
        // the author's page, and a post opened from it, then back to the first post
        tap(row(detail.findViewById(R.id.myListview), 0).findViewById(R.id.machine_img_view));
        ActivityController<Activity> person = AppTestSupport.follow(nextStarted(detail));
        RecyclerView posts = person.get().findViewById(R.id.myListview);
        assertTrue(idleUntil(() -> texts(posts).contains("#春耕#今天开始旋耕，704跑得很稳")));
        // Row 1 of the author's list, another post of the same author.
        tap(row(posts, 1));
        ActivityController<FindDetailActivity> again = AppTestSupport.follow(nextStarted(person.get()));
        // 有问题随时来店里 is a comment of that other post.
        assertTrue(idleUntil(() -> texts(again.get().findViewById(R.id.myListview)).contains("有问题随时来店里")));
        // Both screens go through pause, stop and destroy, the way a back press would end them,
        // before the first post is used again.
        again.pause().stop().destroy();
        person.pause().stop().destroy();

        tap(detail.findViewById(R.id.other));
        click(ShadowDialog.getLatestDialog(), "收藏");
        assertTrue(idleUntil(() -> "收藏成功".equals(lastToast())));
        // The collect is recorded on post 1, the one first opened.
        assertEquals("[1001]", server.store().find("posts", "id", 1).get("collectedBy").toString());
    }

    @Test
    public void feedVideoPlaysOnWhileAnotherRowScrollsOff() throws Exception {
        // A relative video path on post 3 makes its row show a player.
        server.store().find("posts", "id", 3).addProperty("videoPath", "video/904.mp4"); // the third row of 最新
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        tab(fragment(home, FindFragment.class), "最新");
        RecyclerView latest = list(home, NowFragment.class);
        assertTrue(idleUntil(() -> contents(latest).size() >= 3));
        // the video of the third row plays (the device's part: no player runs here)
        assertEquals(View.VISIBLE, row(latest, 2).findViewById(R.id.video_ll).getVisibility());
        JzvdStd playing = row(latest, 2).findViewById(R.id.videoplayer);
        // Marks that row's player as the one playing; no real player runs under Robolectric.
        Jzvd.CURRENT_JZVD = playing;
        try {
            // One pixel more than the first row's height, so that row is fully off screen and its
            // holder let go.
            latest.scrollBy(0, row(latest, 0).getHeight() + 1); // the first row leaves the screen
            // Position 0 has no holder now, proving the row left.
            assertNull(latest.findViewHolderForAdapterPosition(0));
            // The row that left does not reset the player of another row.
            assertEquals(playing, Jzvd.CURRENT_JZVD);
        } finally {
            // CURRENT_JZVD is static; clearing it keeps a stale player out of later tests.
            Jzvd.CURRENT_JZVD = null;
        }
    }

    @Test
    public void commentThreadLoadsItsNextPage() throws Exception {
        // Eleven more replies under comment 1, timed 10:11 to 10:21, bring its thread to twelve.
        for (int i = 1; i <= 11; i++) {
            JsonObject next = server.store().find("replyNexts", "replyNextId", 1).deepCopy();
            next.addProperty("replyNextId", 100 + i);
            next.addProperty("content", "楼层" + i);
            next.addProperty("createTime", "2024-03-10 10:" + (10 + i) + ":00");
            server.store().table("replyNexts").add(next);
        }
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        FindDetailActivity detail = openPost(home);
        tap(row(detail.findViewById(R.id.myListview), 2).findViewById(R.id.total_comment));
        FindCommentDetailActivity thread = AppTestSupport.<FindCommentDetailActivity>follow(nextStarted(detail)).get();
        RecyclerView list = thread.findViewById(R.id.myListView);
        // The thread has a head row (the comment), ten replies and a footer: 12.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12)); // head, 10, footer
        scrollToEnd(list);
        // The second page adds the other two replies: 1 + 12 + 1 = 14.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 14)); // head, 12, footer
        list.scrollToPosition(13);
        // The seed reply only shows after the second page loads, so it sorts after all eleven
        // copies.
        assertTrue(idleUntil(() -> texts(list).contains("好的，谢谢张师傅")));
    }

    @Test
    public void closedSignUpIsRefused_questionnaireMustBeCompleteAndIsAnsweredOnce() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs("13900000001", "123456").get();
        ActivityDetailActivity closed = openActivity(home, "去年秋收机手交流会");
        // A closed activity hides the questionnaire entry.
        assertEquals(View.GONE, closed.findViewById(R.id.wenjuan_view).getVisibility());
        tap(closed.findViewById(R.id.bao_ming));
        // Signing up outside the sign-up period is refused with a toast, and the button keeps its
        // text.
        assertTrue(idleUntil(() -> "不在报名时间内".equals(lastToast())));
        assertEquals("报名", ((TextView) closed.findViewById(R.id.bao_ming)).getText().toString());
        // No sign row for activity 2 was made.
        assertNull(sign(2, "1001"));
        closed.finish();

        ActivityDetailActivity detail = openActivity(home, "春耕农机免费检修周");
        tap(detail.findViewById(R.id.wenjuan_view));
        QuestionnaireActivity questions = AppTestSupport.<QuestionnaireActivity>follow(nextStarted(detail)).get();
        View sheet = questions.findViewById(R.id.lly_test);
        assertTrue(idleUntil(() -> texts(sheet).contains("非常满意")));
        option(sheet, "非常满意");
        tap(questions.findViewById(R.id.submit_view));
        // With only question 1 answered the submit is refused naming question 2, and no request
        // reaches the server.
        assertEquals("您第2题没有答完", lastToast());
        option(sheet, "上门检修");
        ((EditText) sheet.findViewById(R.id.answer_view)).setText("无");
        tap(questions.findViewById(R.id.submit_view));
        assertTrue(idleUntil(questions::isFinishing));
        // The complete sheet is saved as the table's only row (the seed has none).
        assertEquals(1, server.store().table("answers").size());

        // a second sheet of the same user is refused
        tap(detail.findViewById(R.id.wenjuan_view));
        QuestionnaireActivity again = AppTestSupport.<QuestionnaireActivity>follow(nextStarted(detail)).get();
        View sheet2 = again.findViewById(R.id.lly_test);
        assertTrue(idleUntil(() -> texts(sheet2).contains("非常满意")));
        option(sheet2, "一般");
        option(sheet2, "夜间服务");
        ((EditText) sheet2.findViewById(R.id.answer_view)).setText("无");
        tap(again.findViewById(R.id.submit_view));
        // The server refuses a second sheet from the same user; the screen stays open.
        assertTrue(idleUntil(() -> "您已提交过该问卷".equals(lastToast())));
        assertFalse(again.isFinishing());
        assertEquals(1, server.store().table("answers").size());
    }

    // ---- navigation helpers

    /** The publish screen from the community tab's 发布, with its topics loaded (the pinned one inserted). */
    private static NowActivity openPublish(UserMainActivity home, FindFragment find) throws Exception {
        // 发布 opens the publish screen with no extras checked here.
        tap(find.getView().findViewById(R.id.publish_view));
        NowActivity now = AppTestSupport.<NowActivity>follow(nextStarted(home)).get();
        // The pinned topic's text in the box shows the topics have loaded.
        assertTrue(idleUntil(() -> ((EditText) now.findViewById(R.id.share_view)).getText().toString().equals("#春耕#")));
        return now;
    }

    /** Post 1 (春耕's) opened from the recommended feed. */
    private static FindDetailActivity openPost(UserMainActivity home) throws Exception {
        RecyclerView recommended = list(home, RecommendFragment.class);
        // The recommended feed must have rows before its first one can be tapped.
        assertTrue(idleUntil(() -> !contents(recommended).isEmpty()));
        tap(row(recommended, 0));
        Intent open = nextStarted(home);
        // Row 0 of 推荐 opens post 1; 0 is the default if the extra is missing.
        assertEquals(1, open.getIntExtra("postId", 0));
        FindDetailActivity detail = AppTestSupport.<FindDetailActivity>follow(open).get();
        // Returns only once the post's own text is shown in the detail list.
        assertTrue(idleUntil(() -> texts(detail.findViewById(R.id.myListview)).contains("#春耕#今天开始旋耕，704跑得很稳")));
        return detail;
    }

    /** An activity opened from the activities tab. */
    private static ActivityDetailActivity openActivity(UserMainActivity home, String title) throws Exception {
        // Switches FindFragment to its 活动 tab and waits for the title to be among the laid-out
        // rows.
        tab(fragment(home, FindFragment.class), "活动");
        RecyclerView activities = list(home, ActivityFragment.class);
        assertTrue(idleUntil(() -> texts(activities).contains(title)));
        // getChildAt covers only rows on screen, which is why the wait above is on texts of the
        // list.
        for (int i = 0; i < activities.getChildCount(); i++) {
            if (texts(activities.getChildAt(i)).contains(title)) {
                tap(activities.getChildAt(i));
            }
        }
        ActivityDetailActivity detail = AppTestSupport.<ActivityDetailActivity>follow(nextStarted(home)).get();
        // The detail screen's title is set only after its load.
        assertTrue(idleUntil(() -> title.equals(((TextView) detail.findViewById(R.id.activity_title)).getText().toString())));
        return detail;
    }

    /** A tap as a user makes it: not in the same frame as the last one (ButterKnife drops those). */
    private static void tap(View view) {
        // Running the pending main-looper work first lets the last tap's effects land before this
        // click.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    private static void tab(FindFragment find, String title) {
        tab(find.getView().findViewById(R.id.toolbar_tab), title);
    }

    /** Clicks the tab of that title in a SlidingTabLayout. */
    private static void tab(View tabLayout, String title) {
        // The SlidingTabLayout's first child is the strip that holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) tabLayout).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (texts(tabs.getChildAt(i)).contains(title)) {
                tap(tabs.getChildAt(i));
                return;
            }
        }
        // Fails the test when no tab holds that title.
        throw new AssertionError("no tab " + title);
    }

    /** The fragment of that class anywhere under the activity. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches the activity's fragments and, below them, each fragment's child fragments; a
        // missing fragment fails with its class name.
        T found = fragment(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /**
     * Depth-first: each fragment is checked before its children, and the first match wins; null
     * when none matches.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // Every feed page keeps its list under dispatchlist_view.
        return fragment(activity, page).getView().findViewById(R.id.dispatchlist_view);
    }

    /** The row at that adapter position (laid out). */
    private static View row(RecyclerView list, int position) {
        // A position not laid out has no holder, so the row must be on screen; the assert fails
        // otherwise.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The post texts of the rows laid out, in order. */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while the adapter is not set; rows that are off screen, the footer
        // and rows without content_view are skipped, so an index here is not an adapter position.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView content = holder == null ? null : holder.itemView.findViewById(R.id.content_view);
            if (content != null) {
                out.add(content.getText().toString());
            }
        }
        return out;
    }

    private static String contentOfRow(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.find_detail_view)).getText().toString();
    }

    /** Scrolls the list to its last row as a finger would, so it settles there (load more). */
    private static void scrollToEnd(RecyclerView list) throws InterruptedException {
        // smoothScrollToPosition moves like a fling, so the list settles on the last row, the
        // footer.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // The boolean result is ignored; this only waits, bounded by 5_000, for the scroll to
        // stop.
        idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, 5_000, null);
    }

    private static void option(View sheet, String answer) {
        for (View v : views(sheet)) {
            // Answers are matched by the label's exact text within txt_answer_item views.
            if (v.getId() == R.id.txt_answer_item && answer.equals(((TextView) v).getText().toString())) {
                // The tap goes to the label's parent, the answer row, rather than to the label.
                tap(((View) v.getParent()));
                return;
            }
        }
        throw new AssertionError("no answer " + answer);
    }

    private static void click(Dialog dialog, String text) {
        for (View v : views(dialog.getWindow().getDecorView())) {
            // Any TextView in the dialog's window whose text is exactly the given one.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static List<View> views(View root) {
        // Breadth-first: the root is first, then its children are appended level by level while
        // the same list is walked.
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int j = 0; j < g.getChildCount(); j++) {
                    out.add(g.getChildAt(j));
                }
            }
        }
        return out;
    }

    // ---- the device's part

    /** A compressed gallery picture, as the picker leaves it in the picture cache. */
    private static LocalMedia picture(Activity activity, String name) throws Exception {
        // The picture_cache directory under the activity's cache is created if absent.
        File dir = new File(activity.getCacheDir(), "picture_cache");
        dir.mkdirs();
        File file = new File(dir, name);
        // A file of that name is made once and reused, so a second call gives the same bytes.
        if (!file.exists()) {
            // A 40×30 bitmap filled with one colour and written as PNG.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4CAF50);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The same file serves as both the picture and its compressed copy.
        return new LocalMedia(file.getPath(), file.getPath(), true);
    }

    /** The picker the activity opened answers with the media. */
    private static void pickMedia(Activity activity, LocalMedia... media) {
        // The last started intent must be the picker; the assert checks its component's class.
        Intent picker = nextStarted(activity);
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", picker.getComponent().getClassName());
        // The result holds the media under PictureConfig.EXTRA_RESULT_SELECTION, as an ArrayList.
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
        // Delivered with RESULT_OK to the activity that started the picker.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
    }

    // ---- the server's side

    private JsonObject last(String table) {
        // The last row is the most recently added one, as the tests use it right after an action;
        // an empty table throws.
        List<JsonObject> rows = server.store().table(table);
        return rows.get(rows.size() - 1);
    }

    /** Arranges whether the user follows the person (the follows table of the personal part). */
    private void setFollow(int userId, int personId, boolean on) {
        // A follow row is added only when absent and removed only when present, so calling it
        // twice is harmless.
        JsonObject row = followRow(userId, personId);
        if (on && row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("fPersonId", personId);
            // A fixed createTime, since the row only needs to exist.
            row.addProperty("createTime", "2024-03-01 08:00:00");
            server.store().table("follows").add(row);
        } else if (!on && row != null) {
            server.store().table("follows").remove(row);
        }
    }

    private JsonObject followRow(int userId, int personId) {
        for (JsonObject f : server.store().findAll("follows", "userId", userId)) {
            // Compared as text: 1003 becomes "1003" and matches the row's fPersonId through
            // Store.text.
            if (Store.text(f, "fPersonId").equals(String.valueOf(personId))) {
                return f;
            }
        }
        return null;
    }

    private JsonObject sign(int activityId, String userId) {
        // Sign rows are looked up by aId, then by userId as text.
        for (JsonObject s : server.store().findAll("activitySigns", "aId", activityId)) {
            if (Store.text(s, "userId").equals(userId)) {
                return s;
            }
        }
        return null;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read() returns -1 at the end, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so a field declared in a
            // superclass is not found and ends up as an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
