/*
 * Robolectric tests that drive the forum screens against the stub server: the plate grid on the
 * index, a plate's article list, an article's detail with its comments, praises and pictures, the
 * comment editor, the user's own posts, and paging by a pull-up gesture. Each test builds
 * activities from the intents the app uses and waits with waitForServer so pending requests can
 * answer. It then reads views, toasts, dialogs and started activities through Robolectric shadows.
 * Tests that change server data, such as a praise, a comment or a deleted post, re-open a screen
 * to show the change was stored and not only drawn. The row, clickRight and pullUp helpers are
 * shared, and the shop tests reuse pullUp.
 */
package com.galberio.app.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.activity.activity.PictureShowActivity;
import com.galberio.app.activity.login.LoginActivity;
import com.galberio.app.common.cache.DataCache;
import com.galberio.app.common.cache.SysCache;
import com.galberio.app.http.bean.ArticleContentBean;
import com.galberio.app.http.request.ForumArticleSubmitRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumReadTest extends AppTestBase {

    /**
     * Measures and lays the list out at a fixed 480 by 4000 pixels so the adapter's rows exist as
     * children; without this, getChildAt finds nothing. With nothing scrolled, child i is adapter
     * row i, and the tall height keeps every row used here on screen. An id of 0 returns the whole
     * row, and any other id looks that view up inside it.
     */
    static View row(android.widget.AbsListView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getChildAt(position);
        return id == 0 ? row : row.findViewById(id);
    }

    /**
     * Treats the title bar's third child as its right-hand action. The visibility check comes
     * first because performClick runs a click listener even on a hidden view, so a hidden action
     * would otherwise pass unnoticed.
     */
    static void clickRight(Activity activity) {
        View right = ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
    }

    /**
     * setup() runs create, start and resume, and the wait lets the plate request answer before
     * callers read the grid.
     */
    private ForumIndexActivity openIndex() throws InterruptedException {
        ForumIndexActivity index = Robolectric.buildActivity(ForumIndexActivity.class,
                new Intent("activity.kjm.forumindexactivity")).setup().get();
        waitForServer();
        return index;
    }

    /**
     * Only the article varies between calls; the plate id and plate name extras are always those
     * of the first plate.
     */
    private ForumArticleDetailActivity openDetail(int articleId) throws InterruptedException {
        Intent intent = new Intent("activity.kjm.forumarticlefetailactivity").putExtra("articleId", articleId)
                .putExtra("plateId", 1).putExtra("plateName", "妆容交流");
        ForumArticleDetailActivity detail = Robolectric.buildActivity(ForumArticleDetailActivity.class, intent).setup().get();
        waitForServer();
        return detail;
    }

    @Test
    public void thePlatesAreListedAndCachedForTheEditor() throws Exception {
        loginAs("13800000001", "123456");
        ForumIndexActivity index = openIndex();
        GridView grid = (GridView) index.findViewById(R.id.plateList_gv);
        // The stub server provides three plates; row 0 shows the first plate's name and row 2
        // shows a post count of one.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("妆容交流", ((TextView) row(grid, 0, R.id.plate_name)).getText().toString());
        assertEquals("共1贴", ((TextView) row(grid, 2, R.id.plate_posts)).getText().toString());
        // Filling the index also stores the plate names in DataCache, so a plate name can be read
        // back without another request.
        assertTrue(DataCache.init(app).getPlateList().contains("行业资讯"));
        // The third plate opens MyArticleListActivity, whereas the first plate in the next test
        // opens the article list.
        grid.performItemClick(row(grid, 2, 0), 2, 2);
        follow(index, MyArticleListActivity.class);
    }

    @Test
    public void aPlateListsItsArticlesAndOpensOne() throws Exception {
        ForumIndexActivity index = openIndex();
        GridView grid = (GridView) index.findViewById(R.id.plateList_gv);
        grid.performItemClick(row(grid, 0, 0), 0, 0);
        ForumArticleListActivity list = follow(index, ForumArticleListActivity.class);
        // The list loads its plate's articles only after it starts, so the test waits again before
        // reading the description and rows.
        waitForServer();
        assertEquals("分享你的妆容心得", text(list, R.id.plate_desc));
        assertEquals(View.VISIBLE, list.findViewById(R.id.moderator_name).getVisibility());
        ListView articles = (ListView) list.findViewById(R.id.forum_article_lv);
        assertEquals(1, articles.getAdapter().getCount());
        assertEquals("新娘妆的三个要点", ((TextView) row(articles, 0, R.id.article_title)).getText().toString());
        articles.performItemClick(row(articles, 0, 0), 0, 0);
        ForumArticleDetailActivity detail = follow(list, ForumArticleDetailActivity.class);
        // The list hands the tapped article's id and its plate name to the detail through intent
        // extras.
        assertEquals(1, detail.getIntent().getIntExtra("articleId", 0));
        assertEquals("妆容交流", detail.getIntent().getStringExtra("plateName"));
    }

    @Test
    public void theDetailShowsTheArticleItsCommentsAndItsPictures() throws Exception {
        ForumArticleDetailActivity detail = openDetail(1);
        assertEquals("(共有1条)", text(detail, R.id.comment_numm));
        // The article layout's children come in order: the title, then the body text, then the
        // picture clicked below.
        ViewGroup article = (ViewGroup) detail.findViewById(R.id.article_layout);
        assertEquals("新娘妆的三个要点", ((TextView) article.getChildAt(0)).getText().toString());
        assertEquals("底妆要薄，眼妆要干净，唇色要持久。", ((TextView) article.getChildAt(1)).getText().toString());
        ListView comments = (ListView) detail.findViewById(R.id.my_item_lv);
        assertEquals("很实用，谢谢分享！", ((TextView) row(comments, 0, R.id.comment_content)).getText().toString());
        // a guest sees no delete button
        assertEquals(View.GONE, row(comments, 0, R.id.comment_del).getVisibility());

        // Tapping the picture opens PictureShowActivity with typeActivity set to 1.
        article.getChildAt(2).performClick();
        PictureShowActivity pictures = follow(detail, PictureShowActivity.class);
        assertEquals(1, pictures.getIntent().getIntExtra("typeActivity", 0));
    }

    @Test
    public void aPraiseCountsOnceAndIsKeptByTheServer() throws Exception {
        // The second account praises article 1, whose count starts at 1.
        loginAs("13800000002", "123456");
        ForumArticleDetailActivity detail = openDetail(1);
        assertEquals("1", text(detail, R.id.praise_num));
        detail.findViewById(R.id.praise_num).performClick();
        // The second click comes before waitForServer, so it can arrive while the first praise is
        // still pending. The count goes from 1 to 2, not 3, so the repeat is not counted.
        idle(0);
        detail.findViewById(R.id.praise_num).performClick();
        waitForServer();
        assertEquals("2", text(detail, R.id.praise_num));
        // A freshly opened detail also reads 2, which shows the praise was kept by the server.
        assertEquals("2", text(openDetail(1), R.id.praise_num));
    }

    @Test
    public void aCommentIsSentAndThenShown() throws Exception {
        loginAs("13800000002", "123456");
        // Article 2 starts with no comments, so its comment area is hidden.
        ForumArticleDetailActivity detail = openDetail(2);
        assertEquals(View.GONE, detail.findViewById(R.id.comment_layout).getVisibility());
        detail.findViewById(R.id.action_bution_send).performClick();
        // Send starts the editor for a result with request code 10. The test builds
        // ArticleCommentActivity from that same intent itself, because Robolectric records the
        // start but does not run it.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(10, asked.requestCode);
        ArticleCommentActivity comment = Robolectric.buildActivity(ArticleCommentActivity.class,
                new Intent(asked.intent)).setup().get();
        ((TextView) comment.findViewById(R.id.et_sendmessage)).setText("学到了");
        comment.findViewById(R.id.btn_send).performClick();
        waitForServer();
        // A successful send sets RESULT_OK and finishes the editor.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        assertTrue(comment.isFinishing());

        // Handing the result back to the detail makes it fetch again. After the wait, the count
        // reads one and the new comment is row 0.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, null);
        waitForServer();
        assertEquals("(共有1条)", text(detail, R.id.comment_numm));
        ListView comments = (ListView) detail.findViewById(R.id.my_item_lv);
        assertEquals("学到了", ((TextView) row(comments, 0, R.id.comment_content)).getText().toString());
    }

    @Test
    public void theCommentRulesAreCheckedBeforeSending() throws Exception {
        // The login is checked before the text: with no user, even an empty comment gets the
        // login-only toast.
        ArticleCommentActivity comment = Robolectric.buildActivity(ArticleCommentActivity.class,
                new Intent("activity.kjm.articlecommentactivity").putExtra("articleId", 1)).setup().get();
        comment.findViewById(R.id.btn_send).performClick();
        assertEquals("评论功能仅对登录用户开放", ShadowToast.getTextOfLatestToast());

        loginAs("13800000002", "123456");
        comment = Robolectric.buildActivity(ArticleCommentActivity.class,
                new Intent("activity.kjm.articlecommentactivity").putExtra("articleId", 1)).setup().get();
        comment.findViewById(R.id.btn_send).performClick();
        // Once logged in, an empty text gets the empty-content toast instead.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        idle(0);
        // 141 characters is one past the limit of 140 that the toast names.
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 141; i++) {
            tooLong.append('字');
        }
        ((TextView) comment.findViewById(R.id.et_sendmessage)).setText(tooLong);
        comment.findViewById(R.id.btn_send).performClick();
        assertEquals("评论内容不能超过140个字", ShadowToast.getTextOfLatestToast());
        // After the wait, the editor is still open and article 1 still counts one comment, so
        // neither rejected text reached the server.
        waitForServer();
        assertFalse(comment.isFinishing());
        assertEquals("(共有1条)", text(openDetail(1), R.id.comment_numm));
    }

    @Test
    public void onlyItsAuthorMayDeleteAComment() throws Exception {
        // The first account did not write article 1's only comment, so it sees no delete button;
        // the third account wrote it and does see one.
        loginAs("13800000001", "123456");
        ListView comments = (ListView) openDetail(1).findViewById(R.id.my_item_lv);
        assertEquals(View.GONE, row(comments, 0, R.id.comment_del).getVisibility());

        loginAs("13800000003", "123456");
        ForumArticleDetailActivity detail = openDetail(1);
        comments = (ListView) detail.findViewById(R.id.my_item_lv);
        View delete = row(comments, 0, R.id.comment_del);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
        assertEquals("(共有0条)", text(detail, R.id.comment_numm));
        // The row leaves the adapter at once, and a freshly opened detail also shows zero, so the
        // delete was stored.
        assertEquals(0, comments.getAdapter().getCount());
        assertEquals("(共有0条)", text(openDetail(1), R.id.comment_numm));
    }

    @Test
    public void myPostsAreListedAndOneIsDeleted() throws Exception {
        loginAs("13800000001", "123456");
        MyArticleListActivity mine = Robolectric.buildActivity(MyArticleListActivity.class,
                new Intent("activity.kjm.myarticlelistactivity")).setup().get();
        waitForServer();
        ListView articles = (ListView) mine.findViewById(R.id.forum_article_lv);
        // The first account owns one post, article 1, which a tap opens.
        assertEquals(1, articles.getAdapter().getCount());
        articles.performItemClick(row(articles, 0, 0), 0, 0);
        assertEquals(1, follow(mine, ForumArticleDetailActivity.class).getIntent().getIntExtra("articleId", 0));

        // A long press on the row asks to delete the post; confirming shows the success toast and
        // empties the list.
        row(articles, 0, 0).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitForServer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, articles.getAdapter().getCount());
        GridView grid = (GridView) openIndex().findViewById(R.id.plateList_gv);
        // A fresh index shows the first plate's post count dropped from one to zero.
        assertEquals("共0贴", ((TextView) row(grid, 0, R.id.plate_posts)).getText().toString());
    }

    @Test
    public void myPostsNeedALogin() {
        MyArticleListActivity mine = Robolectric.buildActivity(MyArticleListActivity.class,
                new Intent("activity.kjm.myarticlelistactivity")).setup().get();
        // Without a login, the screen finishes during setup and starts LoginActivity in its place.
        assertTrue(mine.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyVipsAreOfferedTheEditor() throws Exception {
        // The second account may not post: the index's right action only shows a toast, and the
        // detail's add button starts nothing either.
        loginAs("13800000002", "123456");
        ForumIndexActivity index = openIndex();
        clickRight(index);
        assertEquals("发帖功能仅对认证用户开放", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(index).getNextStartedActivity());
        ForumArticleDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.action_bution_add).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Drags the content up past the footer, as a finger would at the end of a list. */
    public static void pullUp(View frame) {
        // Lays the frame out 4000 pixels tall so touches near y 3900 land inside it.
        frame.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 480, 4000);
        // All four events share the down time t and are 10 ms apart at x 240, the middle of the
        // 480-pixel width. The finger goes down at y 3900, moves 50 pixels up, then jumps to 3000
        // and 2000, a drag of 1900 pixels upward, and lifts.
        long t = SystemClock.uptimeMillis();
        float[] ys = {3900, 3850, 3000, 2000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 240, ys[i], 0));
        }
    }

    @Test
    public void aLongPlateListLoadsItsNextPageOnAPullUp() throws Exception {
        loginAs("13800000001", "123456");
        // Eleven posts are added to plate 2 by building the preview screen with each draft and
        // pressing its right title action; each draft has one text block.
        for (int i = 0; i < 11; i++) {
            ForumArticleSubmitRequest draft = new ForumArticleSubmitRequest();
            draft.title = "第" + i + "帖";
            draft.plateId = 2;
            ArticleContentBean text = new ArticleContentBean(1);
            text.contentValue = "内容";
            draft.content = Collections.singletonList(text);
            clickRight(Robolectric.buildActivity(ForumArticlePreviewActivity.class,
                    new Intent("activity.kjm.forumarticlepreviewactivity").putExtra("request", draft)).setup().get());
        }
        waitForServer();
        ForumIndexActivity index = openIndex();
        GridView grid = (GridView) index.findViewById(R.id.plateList_gv);
        // Plate 2 now holds the 11 new posts plus one it already had, 12 in all, and its first
        // page shows 10.
        grid.performItemClick(row(grid, 1, 0), 1, 1);
        ForumArticleListActivity list = follow(index, ForumArticleListActivity.class);
        waitForServer();
        ListView articles = (ListView) list.findViewById(R.id.forum_article_lv);
        assertEquals(10, articles.getAdapter().getCount());
        // a pull that fails to reach the server leaves the next page to the next pull
        String url = SysCache.init(app).getFactoryUrl();
        SysCache.init(app).setFactoryUrl("http://127.0.0.1:1/app-service/interface/%s");
        pullUp(list.findViewById(R.id.ptr_frame));
        waitForServer();
        SysCache.init(app).setFactoryUrl(url);
        pullUp(list.findViewById(R.id.ptr_frame));
        waitForServer();
        // 10 rows from page one plus the remaining 2 make 12, and row 11 is the plate's older
        // post, listed after the new ones.
        assertEquals(12, articles.getAdapter().getCount());
        assertEquals("今年流行的发型", ((TextView) row(articles, 11, R.id.article_title)).getText().toString());
        // the last page leaves no more to load
        pullUp(list.findViewById(R.id.ptr_frame));
        waitForServer();
        // A third pull finds no further page, so the count stays at 12.
        assertEquals(12, articles.getAdapter().getCount());
    }
}
